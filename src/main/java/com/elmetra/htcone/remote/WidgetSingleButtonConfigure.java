/*
 * Starts the single-button widget's setup by listing remote folders in a dialog, and holds the
 * file helpers the widgets use to draw and send buttons. readLine underlies the old format: a
 * button is a plain text file read line by line, with its label on the first line, and
 * readTabCount and getButtonLabel are thin uses of it. New-format buttons are read through
 * ButtonConfig instead.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * Configure activity of the single-button widget: the host starts it with the new widget's id.
 * It asks for a remote (RemoteButtonChoiceListener then asks for one of its buttons); the button
 * listeners save the choice to the "<package>.widgets" preferences and answer RESULT_OK. Leaving
 * any other way answers the default RESULT_CANCELED, and the host removes the widget.
 */
public class WidgetSingleButtonConfigure extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID);
		// Every remote, old or new format, has a folder under "remotes".
		final String[] remoteNames = getDir("remotes", 0).list();
		// The same sorted array goes to RemoteButtonChoiceListener, so a clicked index maps to the
		// name shown. String ordering is by character code, so "TV" sorts before "amp".
		Arrays.sort(remoteNames);
		if (remoteNames.length == 0) {
			final Toast toast = Toast.makeText(this, getString(R.string.aRemoteMustExist), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();
			finish();
			return;
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.selectRemote2));
		builder.setCancelable(true);
		builder.setItems(remoteNames, new RemoteButtonChoiceListener(this, remoteNames, this, widgetId));
		builder.setOnCancelListener(new SingleButtonConfigureCancelListener(this));
		builder.create().show();
	}

	/** The tab count in a "tabnum" file; 3 (the default) when it cannot be read. */
	static int readTabCount(File tabnum) {
		try {
			// trim tolerates surrounding spaces, so " 4 " gives 4. An empty or unreadable file
			// gives "", which parseInt rejects, so the default applies.
			return Integer.parseInt(readLine(tabnum, 0).trim());
		} catch (NumberFormatException e) {
			return 3;
		}
	}

	/** An old-format button file's label (its first line). */
	static String getButtonLabel(File oldButtonFile) {
		return readLine(oldButtonFile, 0);
	}

	/** Shows an old-format button's label on the widget. */
	static void setUpButtonViews(RemoteViews views, File buttonFile) {
		views.setTextViewText(R.id.widget_button, getButtonLabel(buttonFile));
	}

	/** Shows a new-format button's label on the widget. */
	static void setUpAdvancedButtonViews(RemoteViews views, File xmlButtonFile) {
		views.setTextViewText(R.id.widget_button, new ButtonConfig(xmlButtonFile).getLabel());
	}

	/** Line index of a text file, or "" when the file is shorter or cannot be read. */
	static String readLine(File file, int index) {
		String line = null;
		try {
			// Decodes with the platform default charset.
			final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			// Reads index + 1 lines and keeps the last. After the end of the file readLine returns
			// null, so index 4 on a three-line file yields "".
			for (int i = 0; i <= index; i++) {
				line = reader.readLine();
			}
			reader.close();
		} catch (IOException e) {
			// Read failures, a missing file among them, are printed and turned into "" below, so
			// callers get "" instead of an IOException.
			e.printStackTrace();
		}
		return line == null ? "" : line;
	}
}
