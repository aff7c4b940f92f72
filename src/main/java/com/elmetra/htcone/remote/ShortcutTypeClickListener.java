/*
 * Handles the first step of shortcut widget setup. Index 0 lists the devices folder and any other
 * index lists the remotes folder, each sorted. The chosen list is shown as a second dialog whose
 * tap and cancel listeners receive this object, so they can read its context, configure activity
 * and widget id. An empty folder ends setup with a toast.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Arrays;

class ShortcutTypeClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final WidgetShortcutConfigure configureActivity;
	/**
	 * App widget id being configured; the child listeners use it in preference keys and intent
	 * actions.
	 */
	final int widgetId;
	
	ShortcutTypeClickListener(final WidgetShortcutConfigure configureActivity1,
			final Context context1, final int widgetId1) {
		configureActivity = configureActivity1;
		context = context1;
		widgetId = widgetId1;
	}
	
	public void onClick(final DialogInterface dialog1, final int which1) {
		if(which1 == 0) {
			final AlertDialog.Builder builder1 = new AlertDialog.Builder(
					context);
			builder1.setTitle(configureActivity
					.getString(R.string.selectDevice2));
			builder1.setCancelable(true);
			final String[] fileNamesTemp1 = configureActivity.getDir(
					"devices", 0).list();
			// Names are sorted alphabetically, and the same sorted array is passed to the child
			// listener, so the shown order and the indexed order match.
			Arrays.sort(fileNamesTemp1);
			// With no devices, a long toast is shown, the activity finishes, and the return skips
			// building the dialog.
			if(fileNamesTemp1.length == 0) {
				final Toast toast1 = Toast.makeText(context,
						configureActivity
								.getString(R.string.aDeviceMustExist),
						Toast.LENGTH_LONG);
				toast1.setGravity(
						Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL,
						0, 0);
				toast1.show();
				configureActivity.finish();
				return;
			}
			// Device picks go to DeviceShortcutClickListener, which saves type "device".
			builder1.setItems(fileNamesTemp1, new DeviceShortcutClickListener(this, fileNamesTemp1));
			builder1.setOnCancelListener(new DeviceShortcutCancelListener(this));
			final AlertDialog alert1 = builder1.create();
			alert1.show();
		} else {
			final AlertDialog.Builder builder1 = new AlertDialog.Builder(
					context);
			builder1.setTitle(configureActivity
					.getString(R.string.selectRemote2));
			builder1.setCancelable(true);
			final String[] fileNamesTemp1 = configureActivity.getDir(
					"remotes", 0).list();
			Arrays.sort(fileNamesTemp1);
			// Same empty-folder exit as for devices, with the remote message.
			if(fileNamesTemp1.length == 0) {
				final Toast toast1 = Toast.makeText(context,
						configureActivity
								.getString(R.string.aRemoteMustExist),
						Toast.LENGTH_LONG);
				toast1.setGravity(
						Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL,
						0, 0);
				toast1.show();
				configureActivity.finish();
				return;
			}
			builder1.setItems(fileNamesTemp1, new RemoteShortcutClickListener(this, fileNamesTemp1));
			builder1.setOnCancelListener(new RemoteShortcutCancelListener(this));
			final AlertDialog alert1 = builder1.create();
			alert1.show();
		}
	}
}
