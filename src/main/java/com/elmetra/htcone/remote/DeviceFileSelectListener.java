/*
 * Opens the saved device file picked from the import list and shows that device's buttons for
 * picking. The file holds three lines in a fixed order: a remote type code, a clock string and a
 * hex string. The type code selects the tag array of button labels, and all three values build a
 * RemoteConfig. A tag whose config text is empty is marked disabled, and the chosen adapter greys
 * it out and blocks it. A pick goes to ActionPickListener, which receives the same tags array, the
 * config, the type and the device name.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class DeviceFileSelectListener implements DialogInterface.OnClickListener {
	
	DeviceFileSelectListener(final ImportExportChoiceListener parent, final String[] devices_list) {
		this.parent = parent;
		this.devices_list = devices_list;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		
		// Read the saved device file
		final String device_name = devices_list[which];
		String remoteType = "";
		String hexstring = "";
		String clockstring = "";
		String[] tags = null;
		// Device files sit in the app-private devices directory, one file per device, named as
		// listed.
		final File deviceFile = new File(MyRemoteMacroScreen.context.getDir("devices", Context.MODE_PRIVATE), device_name); 
		try {
			final FileInputStream fis = new FileInputStream(deviceFile);
			final BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
			remoteType = reader.readLine();
			clockstring = reader.readLine();
			hexstring = reader.readLine();
			reader.close();
			fis.close();
			
			// Each known type code selects its own tag array; two aircon codes share one array,
			// and any other code leaves tags unset.
			if ( remoteType.equals("n_vt") ) {
				tags = MyRemoteMacroScreen.context.getResources().getStringArray(R.array.universal_tags);
			} else if ( remoteType.equals("n_bt") ) {
				tags = MyRemoteMacroScreen.context.getResources().getStringArray(R.array.binary_tags);
			} else if ( remoteType.equals("n_va") || remoteType.equals("n_ma") ) {
				tags = MyRemoteMacroScreen.context.getResources().getStringArray(R.array.aircon_binary_tags);
			} else if ( remoteType.equals("n_db") ) {
				tags = MyRemoteMacroScreen.context.getResources().getStringArray(R.array.df_binary_tags);
			} else if ( remoteType.equals("n_pm") ) {
				tags = MyRemoteMacroScreen.context.getResources().getStringArray(R.array.philips_binary_tags);
			} else if ( remoteType.equals("n_ca") ) {
				tags = MyRemoteMacroScreen.context.getResources().getStringArray(R.array.cannon_binary_tags);
			} else if ( remoteType.equals("n_rp") ) {
				tags = MyRemoteMacroScreen.context.getResources().getStringArray(R.array.rp5_binary_tags);
			} else if ( remoteType.equals("n_rl") ) {
				tags = MyRemoteMacroScreen.context.getResources().getStringArray(R.array.rc6_binary_tags);
			}

		} catch (FileNotFoundException e) {
			tags = null;
			e.printStackTrace();
		} catch (IOException e) {
			tags = null;
			e.printStackTrace();
		}
		
		// Display a menu listing the device's buttons
		final AlertDialog.Builder devicePicker = new AlertDialog.Builder(MyRemoteMacroScreen.context);
		// The title names the device, e.g. a file named TV gives the title text followed by "
		// (TV)".
		devicePicker.setTitle(MyRemoteMacroScreen.context.getResources().getString(R.string.select_buttons_dialogtitle) + " (" + device_name + ")");
		devicePicker.setCancelable(true);
		
		// Build the configuration string from characters of the second line of the device file
		final int clockLength = clockstring.length();
		// Characters are taken by position: the second-to-last twice, then the last and the first
		// as decimal character codes because of the int casts, then the second twice. For example,
		// "abcd" gives "cc" + "100" + "97" + "bb", which is "cc10097bb".
		final String freqstring = "" + clockstring.charAt(clockLength - 2) + clockstring.charAt(clockLength - 2) + (int)clockstring.charAt(clockLength - 1) + (int)clockstring.charAt(0) + clockstring.charAt(1) + clockstring.charAt(1);
		final RemoteConfig allremotes = new RemoteConfig(MyRemoteMacroScreen.context, remoteType, freqstring, hexstring);
		final int tags_length = tags.length;
		// One flag per tag; true marks a button with no code in the config.
		final boolean[] button_disabled_array = new boolean[tags_length];
		for (int i = 0; i < tags_length; i++ ) {
			// The tag index i is passed straight to getTagText, so each flag lines up with the
			// label at the same position.
			if ( allremotes.getTagText(remoteType, i).length() != 0 ) {
				button_disabled_array[i] = false;
			} else {
				button_disabled_array[i] = true;
			}
		}
			
		// Buttons without a code are shown disabled; the adapter used depends on the list style flag
		final ListAdapter arrayadapter = MyRemoteMacroScreen.useSimpleListItems ? 
				new LabelledArrayAdapter(this, MyRemoteMacroScreen.context, android.R.layout.simple_list_item_1, tags, button_disabled_array, tags) :
				new DividedListAdapter(this, MyRemoteMacroScreen.context, tags, button_disabled_array, tags_length);
		// Both adapters and ActionPickListener receive the same tags array, so a picked position
		// maps to the same label.
		devicePicker.setAdapter(arrayadapter, new ActionPickListener(this, tags, allremotes, remoteType, device_name));
		final AlertDialog devicePickerDialog = devicePicker.create();	
		
		// With the DividedListAdapter we need to remove the divider or it messes up the layout
		if ( !MyRemoteMacroScreen.useSimpleListItems ) {
			devicePickerDialog.getListView().setDivider(null);
		}
		devicePickerDialog.show();
	}
	
	final ImportExportChoiceListener parent;
	/**
	 * The sorted device names as shown in the import dialog.
	 */
	final String[] devices_list;
}
