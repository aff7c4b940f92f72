package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Arrays;

/**
 * Index 0 imports from a saved device; any other index exports to a remote.
 */
class ImportExportChoiceListener implements DialogInterface.OnClickListener {
	
	ImportExportChoiceListener(final ImportExportClickListener parent) { this.parent = parent; }
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		// Selected the import device option
		if ( which == 0 ) {
			
			final AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteMacroScreen.context);
			builder.setTitle(MyRemoteMacroScreen.context.getResources().getString(R.string.select_saved_device_dialogtitle));
			builder.setCancelable(true);

			// Get a list of saved devices - if it's empty we just say so, otherwise we'll offer to import from the list....
			final String[] devices_list = MyRemoteMacroScreen.context.getDir("devices", Context.MODE_PRIVATE).list();
			if ( devices_list.length == 0 ) {
				
				// Tell the user there are no saved devices
				builder.setMessage(MyRemoteMacroScreen.context.getResources().getString(R.string.devices_list_empty));
				builder.setPositiveButton(MyRemoteMacroScreen.context.getResources().getString(R.string.update_macro_dialog_ok_button), new EmptyDeviceDialogOkListener(this));
			
			} else {
				
				// Sort the list of saved devices and offer it as a selection list
				Arrays.sort(devices_list);
				builder.setItems(devices_list, new DeviceFileSelectListener(this, devices_list));
			}
			
			final AlertDialog alert = builder.create();
			alert.show();
			
		// Selected the export device option
		} else {
			
			// Display a list of remote configurations...
			final AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteMacroScreen.context);
			builder.setTitle(MyRemoteMacroScreen.context.getString(R.string.macro_add_dialog_title));
			builder.setCancelable(true);
			// Unlike the import branch, no empty check is made here.
			final String[] remoteList = MyRemoteMacroScreen.context.getDir("remotes", Context.MODE_PRIVATE).list();
			
			// Sort the list of remotes
			Arrays.sort(remoteList);
			builder.setItems(remoteList, new ButtonListDialogListener(this, remoteList));
			final AlertDialog alert = builder.create();
			alert.show();
		}
	}
	
	final ImportExportClickListener parent;
}
