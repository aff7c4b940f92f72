/*
 * Lets the user pick what a new shortcut widget opens, through a list dialog whose choices go to
 * ShortcutTypeClickListener and whose cancel goes to ShortcutConfigureCancelListener.
 * setUpShortcutViews is also what WidgetShortcut.onUpdate draws with, so the widget looks the same
 * right after setup and on later redraws.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * Configure activity of the shortcut widget: the host starts it with the new widget's id. It asks
 * for the kind of shortcut (ShortcutTypeClickListener then asks for a saved device or remote);
 * the shortcut listeners save the choice to the "<package>.widgets" preferences and answer
 * RESULT_OK. Leaving any other way answers the default RESULT_CANCELED, and the host removes the
 * widget.
 */
public class WidgetShortcutConfigure extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An intent without the id gives INVALID_APPWIDGET_ID, which is passed to the listener
		// unchanged.
		final int widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.create_shortcut_type_title));
		builder.setCancelable(true);
		// Item 0 is a device, item 1 a remote.
		builder.setItems(getResources().getStringArray(R.array.widget_shortcut_types),
				new ShortcutTypeClickListener(this, this, widgetId));
		builder.setOnCancelListener(new ShortcutConfigureCancelListener(this));
		builder.create().show();
	}

	/** Shows the shortcut's name (type "device" or "remote") on the widget. */
	static void setUpShortcutViews(RemoteViews views, Context context, String type, String name) {
		// Both kinds look the same: only the name text is set, and type does not change it.
		views.setTextViewText(R.id.widget_main, name);
	}
}
