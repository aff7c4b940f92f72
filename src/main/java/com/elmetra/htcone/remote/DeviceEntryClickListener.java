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

/**
 * Handler for the selection of a saved device entry. Reads the entry's file
 * from the "devices" directory and shows the list of commands for its device
 * type. Commands without a code are dimmed and disabled.
 * 
 * Choosing an option from the list saves the command to the current button.
 */

class DeviceEntryClickListener implements DialogInterface.OnClickListener {

	final ButtonOptionsListener owner;
	final String[] items;

	/**
	 * Prepare the new DeviceEntryClickListener object by setting the parent
	 * listener.
	 * 
	 * @param owner
	 *            the parent listener
	 */
	DeviceEntryClickListener(ButtonOptionsListener owner, String[] items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is an index into items, the list of saved entry names shown in the dialog.
		String clickedItem = items[which];
		File remoteFile = new File(
				owner.context.getDir("devices", Context.MODE_PRIVATE),
				clickedItem);
		String remote = "";
		String remoteCode = "";
		String[] options = null;
		String extraData = "";
		try {
			FileInputStream fis = new FileInputStream(remoteFile);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			// Line 1 is the device type, line 2 the remote code and line 3 extra data. A short
			// file gives null here, and remote.equals then throws.
			remote = br.readLine();
			remoteCode = br.readLine();
			extraData = br.readLine();
			// Do not read the next lines; we don't use them.
			br.close();
			fis.close();

			// Get available options from resources.
			if (remote.equals("n_vt")) {
				options = owner.context.getResources().getStringArray(
						R.array.tv_signals3);
			} else if (remote.equals("n_bt")) {
				options = owner.context.getResources().getStringArray(
						R.array.tv_signals_2);
			} else if (remote.equals("n_va") || remote.equals("n_ma")) {
				options = owner.context.getResources().getStringArray(
						R.array.tv_signals);
			} else if (remote.equals("n_db")) {
				options = owner.context.getResources().getStringArray(
						R.array.tv_signals_4);
			} else if (remote.equals("n_pm")) {
				options = owner.context.getResources().getStringArray(
						R.array.tv_signals_5);
			} else if (remote.equals("n_ca")) {
				options = owner.context.getResources().getStringArray(
						R.array.tv_signals_dvd);
			} else if (remote.equals("n_rp")) {
				options = owner.context.getResources().getStringArray(
						R.array.tv_signals_6);
			} else if (remote.equals("n_rl")) {
				options = owner.context.getResources().getStringArray(
						R.array.tv_signals_7);
			}

		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		AlertDialog.Builder adb = new AlertDialog.Builder(MyRemoteScreen.context);
		adb.setTitle(owner.context.getResources().getString(
				R.string.remote_code_header)
				+ " (" + clickedItem + ")");
		adb.setCancelable(true);

		// The commands which are enabled are chosen based on checking the
		// commands which are available in the RemoteConfig object.
		char classNumber = remoteCode.charAt(remoteCode.length() - 2);
		int remoteNumber = remoteCode.charAt(remoteCode.length() - 1);
		int codeNumber = remoteCode.charAt(0);
		char checksumNumber = remoteCode.charAt(1);
		String configId = "";
		configId += classNumber + "" + classNumber + "" + remoteNumber + ""
				+ codeNumber + "" + checksumNumber + "" + checksumNumber;
		RemoteConfig config = new RemoteConfig(owner.context, remote, configId,
				extraData);

		// Set the labels for unimplemented functions to low alpha.
		int optionCount = options.length;
		boolean[] checkedItems = new boolean[optionCount];
		for (int i = 0; i < optionCount; i++) {
			// An empty tag means no code for that command, so its flag is true and the item is
			// dimmed and disabled.
			String tag = config.getTagText(remote, i);
			if (tag.length() != 0) {
				checkedItems[i] = false;
			} else {
				checkedItems[i] = true;
			}
		}

		ListAdapter adapter = null;
		// Both adapters read true in checkedItems as disabled.
		if (!MyRemoteScreen.dividedList) {
			adapter = new DisabledItemArrayAdapter(this, owner.context,
					android.R.layout.simple_list_item_1, options, checkedItems,
					options);
		} else {
			// Using DividedItemAdapter (StringListAdapter) instead of
			// DisabledItemArrayAdapter.
			adapter = new DividedItemAdapter(this, owner.context, options,
					checkedItems, optionCount);
		}
		adb.setAdapter(adapter, new SaveSelectedOptionListener(this, options,
				config, remote, clickedItem));
		AlertDialog dlg = adb.create();
		if (MyRemoteScreen.dividedList) {
			// DividedItemAdapter draws its own dividers, so the list's dividers are turned off to
			// avoid doubling them.
			dlg.getListView().setDivider(null);
		}
		dlg.show();
	}
}
