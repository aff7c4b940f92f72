/*
 * Draws each single-button widget from its saved keys and, on a tap broadcast whose action carries
 * the widget id, sends that button's IR. sendButton works out what to send, either from a
 * new-format button read through ButtonConfig or from an old-format text button with an optional
 * codes file. send then picks a back end by probing the phone on every call. Every path uses the
 * application context, because the senders start threads that outlive the broadcast.
 */
package com.elmetra.htcone.remote;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.widget.RemoteViews;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.File;

/**
 * The single-button widget: shows the button its configure activity saved in the
 * "<package>.widgets" preferences and, on a click, plays it: one code, or a macro (an old-format
 * "codes" file or a new-format button's action codes).
 */
public class WidgetSingleButton extends AppWidgetProvider {
	/** The click broadcast's action; the widget id follows it. */
	static final String CLICKED = "com.elmetra.htcone.remote.widgetSingleButtonClicked";

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		// Example: action CLICKED + "5" sends widget 5's button; a non-numeric suffix makes
		// parseInt throw.
		if (action != null && action.startsWith(CLICKED)) {
			sendButton(context.getApplicationContext(), Integer.parseInt(action.substring(CLICKED.length())));
		} else {
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		final SharedPreferences settings = context.getSharedPreferences(context.getPackageName() + ".widgets", 0);
		for (final int widgetId : appWidgetIds) {
			final String remoteName = settings.getString("widgetRemoteName" + widgetId, null);
			// A widget whose configure activity saved nothing keeps its empty layout.
			if (remoteName == null) {
				continue;
			}
			final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_single_button);
			// The flag selects the format. When it is true, widgetButtonFilePath holds a full path
			// to a new-format button; when it is false, widgetButtonFile names an entry inside the
			// remote's folder under "remotes".
			if (settings.getBoolean("widgetAdvancedRemote" + widgetId, false)) {
				final File file = new File(settings.getString("widgetButtonFilePath" + widgetId, ""));
				// The button may have been deleted in the editor since.
				if (file.exists()) {
					WidgetSingleButtonConfigure.setUpAdvancedButtonViews(views, file);
				}
			} else {
				WidgetSingleButtonConfigure.setUpButtonViews(views, new File(new File(context.getDir("remotes", 0),
						remoteName), settings.getString("widgetButtonFile" + widgetId, "")));
			}
			// The click intent is attached even when no label could be drawn; sendButton then
			// returns early on the missing file.
			final Intent intent = new Intent(context, WidgetSingleButton.class);
			intent.setAction(CLICKED + widgetId);
			views.setOnClickPendingIntent(R.id.widget_button, PendingIntent.getBroadcast(context, 0, intent, 0));
			appWidgetManager.updateAppWidget(widgetId, views);
		}
		// The IrBlaster binds its service when it is made: made with the widgets, it is ready for
		// the first click.
		if (!WidgetHtcIR.start(context) && !hasBuiltInIr(context.getApplicationContext())) {
			new WidgetLGIR(context);
		}
	}

	/** Plays the button saved for widgetId. */
	static void sendButton(Context context, int widgetId) {
		final SharedPreferences settings = context.getSharedPreferences(context.getPackageName() + ".widgets", 0);
		final String remoteName = settings.getString("widgetRemoteName" + widgetId, null);
		if (remoteName == null) {
			return;
		}
		if (settings.getBoolean("widgetAdvancedRemote" + widgetId, false)) {
			final File file = new File(settings.getString("widgetButtonFilePath" + widgetId, ""));
			if (!file.exists()) {
				return;
			}
			final ButtonConfig config = new ButtonConfig(file);
			final String type = config.getType();
			if (type.equals("macro")) {
				// Action codes go as irText, which every back end handles as macro text.
				send(context, null, null, null, config.getActionCodes());
			} else if (type.equals("custom_IR_code")) {
				send(context, config.getCustomIr(), null, null, null);
			} else {
				// Any type other than "macro" or "custom_IR_code" is sent as its plain IR code.
				send(context, config.getIrCode(), null, null, null);
			}
		} else {
			final File remoteDir = new File(context.getDir("remotes", 0), remoteName);
			final String buttonFile = settings.getString("widgetButtonFile" + widgetId, "");
			// A macro button keeps its steps in a "codes" file beside it; any other button has
			// its code on line 5.
			if (new File(remoteDir, buttonFile + "codes").exists()) {
				// Example: for button file "b3", an existing "b3codes" is sent as a macro file.
				// Otherwise readLine index 4 supplies the code, or "" when the file is shorter.
				send(context, null, remoteDir, buttonFile + "codes", null);
			} else {
				send(context, WidgetSingleButtonConfigure.readLine(new File(remoteDir, buttonFile), 4), null, null, null);
			}
		}
	}

	/**
	 * Sends one code, a macro file (fileName in dir) or a macro text on the first back end the
	 * phone has, in the screens' order: HTC's CIR service, then the "irda" service or an IR
	 * emitter (IrController), then LG's IrBlaster. A code learned by the IrBlaster ("l...") only
	 * goes out through it.
	 */
	static void send(Context context, String code, File dir, String fileName, String irText) {
		// Example: "l12" counts as learned. A null code, as in a macro call, never does. Only the
		// IrBlaster branch sends learned codes; the other two skip them without notice.
		final boolean learnedCode = code != null && code.startsWith("l");
		// On success start leaves cirControl set, so later calls return true without creating
		// another controller.
		if (WidgetHtcIR.start(context)) {
			final WidgetHtcIR sender = new WidgetHtcIR(context);
			// The inputs take priority in this order: irText, then fileName, then code, so callers
			// pass exactly one and leave the others null.
			if (irText != null) {
				sender.sendIrText(irText);
			} else if (fileName != null) {
				sender.sendIrFile(dir, fileName);
			} else if (!learnedCode) {
				sender.sendIrCommands(code);
			}
		} else if (hasBuiltInIr(context)) {
			final IrController sender = new IrController(context);
			if (irText != null) {
				sender.sendIrText(irText);
			} else if (fileName != null) {
				sender.sendIrFile(dir, fileName);
			} else if (!learnedCode) {
				sender.sendIrCommands(code);
			}
		} else {
			// The constructor is what tries to create the driver, so it must run before the null
			// check below.
			final WidgetLGIR sender = new WidgetLGIR(context);
			// Without the IR service installed there is no driver (the download was asked for).
			if (WidgetLGIR.irDriver == null) {
				return;
			}
			if (irText != null) {
				sender.sendIrText(irText);
			} else if (fileName != null) {
				sender.sendIrFile(dir, fileName);
			} else {
				sender.sendIrCommands(code);
			}
		}
	}

	/** True when the phone has the "irda" service or an IR emitter (ConsumerIrManager). */
	static boolean hasBuiltInIr(Context context) {
		final ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
		// getSystemService returns null when the phone lacks the service, hence the check before
		// hasIrEmitter.
		return context.getSystemService("irda") != null || (manager != null && manager.hasIrEmitter());
	}
}
