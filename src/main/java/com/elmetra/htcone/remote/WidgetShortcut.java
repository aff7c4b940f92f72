/*
 * Draws each shortcut widget from its per-widget keys in the widgets preferences and turns a tap
 * into a broadcast back to this provider, with the widget id carried in the action string. On that
 * broadcast openShortcut reads the keys again. It picks the screen class from the saved device
 * file's first line, or from which remote folder exists, and starts it with the extras those
 * screens read. Because the lookup happens at tap time, a target deleted after setup gives a toast
 * instead.
 */
package com.elmetra.htcone.remote;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;

/**
 * The shortcut widget: shows the saved device or remote its configure activity chose (the
 * "<package>.widgets" preferences) and, on a click, opens that device's screen or that remote, as
 * the My devices and My remotes lists do.
 */
public class WidgetShortcut extends AppWidgetProvider {
	/** The click broadcast's action; the widget id follows it. */
	static final String CLICKED = "com.elmetra.htcone.remote.widgetShortcutClicked";

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		// Example: action CLICKED + "17" opens widget 17's target. The suffix must be digits,
		// because parseInt throws on anything else. Any other action goes to the base class, so
		// update and delete broadcasts still reach onUpdate.
		if (action != null && action.startsWith(CLICKED)) {
			openShortcut(context.getApplicationContext(), Integer.parseInt(action.substring(CLICKED.length())));
		} else {
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// The file name and key names must match those openShortcut reads; mode 0 is MODE_PRIVATE.
		final SharedPreferences settings = context.getSharedPreferences(context.getPackageName() + ".widgets", 0);
		for (final int widgetId : appWidgetIds) {
			final String type = settings.getString("widgetShortcutType" + widgetId, null);
			// A widget whose configure activity saved nothing keeps its empty layout.
			if (type == null) {
				continue;
			}
			final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_shortcut);
			// A missing name key shows as an empty label rather than skipping the widget.
			WidgetShortcutConfigure.setUpShortcutViews(views, context, type,
					settings.getString("widgetShortcutName" + widgetId, ""));
			final Intent intent = new Intent(context, WidgetShortcut.class);
			// Putting the id in the action makes each widget's intent distinct. Otherwise
			// getBroadcast with request code 0 would hand every widget the same pending intent,
			// since extras do not count when intents are matched.
			intent.setAction(CLICKED + widgetId);
			views.setOnClickPendingIntent(R.id.widget_main, PendingIntent.getBroadcast(context, 0, intent, 0));
			appWidgetManager.updateAppWidget(widgetId, views);
		}
	}

	/** Opens the device screen or the remote saved for widgetId; a toast when it was deleted since. */
	static void openShortcut(Context context, int widgetId) {
		final SharedPreferences settings = context.getSharedPreferences(context.getPackageName() + ".widgets", 0);
		final String type = settings.getString("widgetShortcutType" + widgetId, null);
		final String name = settings.getString("widgetShortcutName" + widgetId, null);
		// A tap on a widget with no saved choice does nothing, not even a toast.
		if (type == null || name == null) {
			return;
		}
		Intent intent = null;
		if (type.equals("device")) {
			// Device file: device type, brand code and model file, one per line.
			final File deviceFile = new File(context.getDir("devices", 0), name);
			// readLine gives "" for a missing device file, which matches no type below, so a
			// deleted device ends in the toast rather than an exception.
			final String deviceType = WidgetSingleButtonConfigure.readLine(deviceFile, 0);
			Class<?> screen = null;
			if (deviceType.equals("n_vt")) {
				screen = RemoteTvScreen.class;
			} else if (deviceType.equals("n_bt")) {
				screen = RemoteBoxScreen.class;
			} else if (deviceType.equals("n_va") || deviceType.equals("n_ma")) {
				screen = RemoteAmplifierAVScreen.class;
			} else if (deviceType.equals("n_db")) {
				screen = RemoteDvdBdScreen.class;
			} else if (deviceType.equals("n_pm")) {
				screen = RemoteMediaScreen.class;
			} else if (deviceType.equals("n_ca")) {
				screen = RemoteAcScreen.class;
			} else if (deviceType.equals("n_rp")) {
				screen = RemoteProjectorScreen.class;
			} else if (deviceType.equals("n_rl")) {
				screen = RemoteDslrScreen.class;
			}
			// An unrecognised type also leaves screen null and shows the device-missing toast.
			if (screen != null) {
				intent = new Intent(context, screen);
				intent.putExtra("deviceType", deviceType);
				// The second and third lines of the device file supply the brand code and model
				// file; fromMyDevices is passed as the string "true", not a boolean.
				intent.putExtra("tvBrand", WidgetSingleButtonConfigure.readLine(deviceFile, 1));
				intent.putExtra("modelFile", WidgetSingleButtonConfigure.readLine(deviceFile, 2));
				intent.putExtra("modelName", name);
				intent.putExtra("fromMyDevices", "true");
			}
		} else {
			// A remote with a "remotes_new" folder is in the new format.
			if (new File(context.getDir("remotes_new", 0), name).exists()) {
				intent = new Intent(context, MyNewRemoteScreen.class);
			} else if (new File(context.getDir("remotes", 0), name).exists()) {
				intent = new Intent(context, MyRemoteScreen.class);
			}
			if (intent != null) {
				intent.putExtra("remoteName", name);
			}
		}
		if (intent == null) {
			// The message depends only on the saved type, so any type other than "device" gets the
			// remote-missing text.
			final Toast toast = Toast.makeText(context, context.getString(type.equals("device")
					? R.string.shortcut_device_missing : R.string.shortcut_remote_missing), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		// Started from outside an activity, the screen needs a task of its own.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
