/*
 * Completes shortcut widget setup after a remote is picked. The tapped index selects a remote
 * name, and the shortcut views are drawn for it. The type "remote" and the name are saved in the
 * package's widgets preferences. A click broadcast to WidgetShortcut is attached, and the
 * configure activity returns RESULT_OK and closes.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

class RemoteShortcutClickListener implements DialogInterface.OnClickListener {
	final ShortcutTypeClickListener parentListener;
	/**
	 * Same sorted array as the dialog items, so which1 indexes the tapped remote.
	 */
	final String[] remoteNames;

	RemoteShortcutClickListener(final ShortcutTypeClickListener parentListener1, final String[] remoteNames1) {
		parentListener = parentListener1;
		remoteNames = remoteNames1;
	}
	
	public void onClick(final DialogInterface dialog1,
			final int which1) {// Set up the shortcut.
		final String fileName1 = remoteNames[which1];
		final AppWidgetManager appWidgetManager1 = AppWidgetManager
				.getInstance(parentListener.context);
		final RemoteViews rv1 = new RemoteViews(
				parentListener.context.getPackageName(),
				R.layout.widget_shortcut);

		parentListener.configureActivity.setUpShortcutViews(rv1, parentListener.context,
				"remote", fileName1);
		final SharedPreferences settings1 = parentListener.context
				.getSharedPreferences(parentListener.context.getPackageName()
						+ ".widgets", 0);
		final SharedPreferences.Editor editor1 = settings1.edit();
		// For widget 3 the keys are widgetShortcutType3 and widgetShortcutName3, matching the
		// device listener's keys apart from the stored type.
		editor1.putString("widgetShortcutType" + parentListener.widgetId, "remote");
		editor1.putString("widgetShortcutName" + parentListener.widgetId, fileName1);
		editor1.commit();

		final Intent intent1 = new Intent(parentListener.context, WidgetShortcut.class);
		// The widget id in the action makes the PendingIntent unique per widget despite request
		// code 0.
		intent1.setAction("com.elmetra.htcone.remote.widgetShortcutClicked"
				+ parentListener.widgetId);
		final PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
				parentListener.context, 0,
				intent1, 0);
		rv1.setOnClickPendingIntent(R.id.widget_main, pendingIntent1);
		// The views are pushed to the widget before the result is set and the activity finishes.
		appWidgetManager1.updateAppWidget(parentListener.widgetId, rv1);
		final Intent resultValue1 = new Intent();
		resultValue1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				parentListener.widgetId);
		parentListener.configureActivity.setResult(Activity.RESULT_OK,
				resultValue1);
		parentListener.configureActivity.finish();
	}
}
