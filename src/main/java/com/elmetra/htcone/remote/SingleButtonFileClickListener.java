/*
 * Completes single-button widget setup for a plain remote once a button is picked. The tapped
 * index selects a File from the parent's list, and the views are drawn from it. The remote name
 * and the button file name are saved under widget-id keys. A click broadcast to WidgetSingleButton
 * is attached, and the activity returns RESULT_OK.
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

class SingleButtonFileClickListener implements DialogInterface.OnClickListener {
	/**
	 * File objects in dialog order, so the tapped index picks the matching file.
	 */
	final ArrayList buttonFiles;
	final RemoteButtonChoiceListener parentListener;
	final String remoteName;
	
	SingleButtonFileClickListener(final RemoteButtonChoiceListener parentListener1,
			final ArrayList buttonFiles1, final String remoteName1) {
		parentListener = parentListener1;
		buttonFiles = buttonFiles1;
		remoteName = remoteName1;
	}
	
	public void onClick(final DialogInterface dialog1,
			final int button1) {
		final File buttonFile1 = (File) (buttonFiles.get(button1));// Set up the
																// widget.
		final AppWidgetManager appWidgetManager1 = AppWidgetManager
				.getInstance(parentListener.context);
		final RemoteViews views1 = new RemoteViews(
				parentListener.context.getPackageName(), R.layout.widget_single_button);
		parentListener.configureActivity.setUpButtonViews(views1, buttonFile1);
		// Save the widget information.
		final SharedPreferences settings1 = parentListener.context
				.getSharedPreferences(parentListener.context.getPackageName()
						+ ".widgets", 0);
		final SharedPreferences.Editor editor1 = settings1.edit();
		editor1.putString("widgetRemoteName" + parentListener.widgetId, remoteName);
		// Only the file name, e.g. button107, is kept here; the advanced listener instead stores a
		// full path under widgetButtonFilePath.
		editor1.putString("widgetButtonFile" + parentListener.widgetId, buttonFile1.getName());
		editor1.commit();
		final Intent intent1 = new Intent(parentListener.context, WidgetSingleButton.class);
		// A per-widget action keeps each widget's PendingIntent separate under request code 0.
		intent1.setAction("com.elmetra.htcone.remote.widgetSingleButtonClicked"
				+ parentListener.widgetId);
		final PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
				parentListener.context, 0, intent1, 0);
		views1.setOnClickPendingIntent(R.id.widget_button, pendingIntent1);
		appWidgetManager1.updateAppWidget(parentListener.widgetId, views1);
		final Intent resultValue1 = new Intent();
		resultValue1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				parentListener.widgetId);
		// Set only after the widget is updated, so the host gets RESULT_OK for a widget that
		// already has views.
		parentListener.configureActivity.setResult(Activity.RESULT_OK,
				resultValue1);
		parentListener.configureActivity.finish();
	}
}
