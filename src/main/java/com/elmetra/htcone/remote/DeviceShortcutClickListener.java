/*
 * Completes shortcut widget setup after a device is picked. The tapped index selects a device
 * name, and the shortcut views are drawn for it. The type "device" and that name are saved in the
 * package's widgets preferences. A click broadcast to WidgetShortcut is attached, and the
 * configure activity returns RESULT_OK.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

class DeviceShortcutClickListener implements DialogInterface.OnClickListener {
	final ShortcutTypeClickListener parentListener;
	/**
	 * The same sorted array the dialog shows, so the tapped index matches a name.
	 */
	final String[] deviceNames;

	DeviceShortcutClickListener(final ShortcutTypeClickListener parentListener1, final String[] deviceNames1) {
		parentListener = parentListener1;
		deviceNames = deviceNames1;
	}

	public void onClick(final DialogInterface dialog1,
			final int which1) {// Set the
								// shortcut
								// up.
		final String fileName1 = deviceNames[which1];
		final AppWidgetManager appWidgetManager1 = AppWidgetManager
				.getInstance(parentListener.context);
		final RemoteViews rv1 = new RemoteViews(
				parentListener.context.getPackageName(),
				R.layout.widget_shortcut);

		parentListener.configureActivity.setUpShortcutViews(rv1, parentListener.context,
				"device", fileName1);

		final SharedPreferences settings1 = parentListener.context
				.getSharedPreferences(parentListener.context.getPackageName()
						+ ".widgets", 0);
		final SharedPreferences.Editor editor1 = settings1.edit();
		// Keys end in the widget id, e.g. widgetShortcutType7 and widgetShortcutName7 for widget
		// 7, so each shortcut widget keeps its own pair.
		editor1.putString("widgetShortcutType" + parentListener.widgetId, "device");
		editor1.putString("widgetShortcutName" + parentListener.widgetId, fileName1);
		editor1.commit();

		final Intent intent1 = new Intent(parentListener.context, WidgetShortcut.class);
		// The per-widget action keeps PendingIntents for different widgets apart even though all
		// use request code 0.
		intent1.setAction("com.elmetra.htcone.remote.widgetShortcutClicked"
				+ parentListener.widgetId);
		final PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
				parentListener.context, 0,
				intent1, 0);
		// The click target is the whole widget_main view.
		rv1.setOnClickPendingIntent(R.id.widget_main, pendingIntent1);
		appWidgetManager1.updateAppWidget(parentListener.widgetId, rv1);
		final Intent resultValue1 = new Intent();
		resultValue1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				parentListener.widgetId);
		parentListener.configureActivity.setResult(Activity.RESULT_OK,
				resultValue1);
		parentListener.configureActivity.finish();
	}
}
