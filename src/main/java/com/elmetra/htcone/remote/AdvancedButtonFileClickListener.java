/*
 * Completes single-button widget setup for an advanced remote once a button is tapped in the list
 * dialog. The tapped index selects a File from the list that RemoteButtonChoiceListener built. The
 * widget views are drawn from that file, and the choice is saved in the package's widgets
 * preferences under keys ending in the widget id. A click broadcast to WidgetSingleButton is
 * attached, and the configure activity returns RESULT_OK and closes.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.io.File;
import java.util.ArrayList;

class AdvancedButtonFileClickListener implements DialogInterface.OnClickListener {
	/**
	 * File objects in the same order as the dialog's labels, so the tapped index maps straight to
	 * its file.
	 */
	final ArrayList buttonFiles;
	final RemoteButtonChoiceListener parentListener;
	final String remoteName;

	AdvancedButtonFileClickListener(final RemoteButtonChoiceListener parentListener1,
			final ArrayList buttonFiles1, final String remoteName1) {
		parentListener = parentListener1;
		buttonFiles = buttonFiles1;
		remoteName = remoteName1;
	}

	public void onClick(final DialogInterface dialog1,
			final int button1) {
		final File buttonFile1 = (File) (buttonFiles
				.get(button1));// Set up the
		// widget.
		final AppWidgetManager appWidgetManager1 = AppWidgetManager
				.getInstance(parentListener.context);
		final RemoteViews views1 = new RemoteViews(
				parentListener.context.getPackageName(),
				R.layout.widget_single_button);
		parentListener.configureActivity.setUpAdvancedButtonViews(views1, buttonFile1);
		// Save the widget information.
		final SharedPreferences settings1 = parentListener.context
				.getSharedPreferences(parentListener.context.getPackageName()
						+ ".widgets", 0);
		final SharedPreferences.Editor editor1 = settings1.edit();
		// With widget id 42 the keys become widgetRemoteName42, widgetButtonFilePath42 and
		// widgetAdvancedRemote42, so each widget keeps its own entries.
		editor1.putString("widgetRemoteName" + parentListener.widgetId, remoteName);
		// The full path is stored, not just the name, because advanced button files sit in per-tab
		// subfolders.
		editor1.putString("widgetButtonFilePath" + parentListener.widgetId,
				buttonFile1.getPath());
		editor1.putBoolean("widgetAdvancedRemote" + parentListener.widgetId, true);
		editor1.commit();
		final Intent intent1 = new Intent(parentListener.context, WidgetSingleButton.class);
		// Appending the widget id makes each widget's action distinct, so getBroadcast with
		// request code 0 returns a separate PendingIntent per widget instead of reusing one.
		intent1.setAction("com.elmetra.htcone.remote.widgetSingleButtonClicked"
				+ parentListener.widgetId);
		final PendingIntent pendingIntent1 = PendingIntent
				.getBroadcast(parentListener.context, 0, intent1, 0);
		views1.setOnClickPendingIntent(R.id.widget_button, pendingIntent1);
		appWidgetManager1.updateAppWidget(parentListener.widgetId, views1);
		final Intent resultValue1 = new Intent();
		resultValue1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				parentListener.widgetId);
		// The widget is updated first; the RESULT_OK carrying the widget id then tells the host
		// that configuration succeeded.
		parentListener.configureActivity.setResult(Activity.RESULT_OK,
				resultValue1);
		parentListener.configureActivity.finish();
	}
}
