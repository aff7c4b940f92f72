/*
 * Creates a new user remote from the name typed into the dialog's EditText. A valid, unused name
 * gets a directory under "remotes" and a matching directory under "remotes_new" holding an empty
 * "only_advanced" marker file. It then rebuilds MainScreen's shared list adapter, swaps it into
 * the list view and opens MyNewRemoteScreen for the name. Invalid or duplicate names only produce
 * a centred toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CreateRemoteClickListener implements DialogInterface.OnClickListener {


	final RemoteListClickListener parent;

	/**
	 * The dialog's text field, read when the button is pressed rather than when the listener is
	 * built.
	 */
	final EditText input;

	CreateRemoteClickListener(final RemoteListClickListener parent, final EditText input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		String name = input.getText().toString();
		// Make sure the name is valid
		if (name != null && !name.equals("") && !name.equals(" ") && !name.equals(parent.fragment.getString(R.string.rdio_add_simple_remote)) && !name.contains("\\") && !name.contains("/")) {
			File file = MainScreen.instance.getDir("remotes", 0);
			File newRemoteDir = new File(file, name);
			// Duplicates are detected only by an existing directory of the same name under
			// "remotes".
			if (!newRemoteDir.exists()) {
				newRemoteDir.mkdir();
				// A directory of the same name under "remotes_new" is what later makes
				// RemoteListClickListener open MyNewRemoteScreen instead of MyRemoteScreen.
				File file2 = MainScreen.instance.getDir("remotes_new", 0);
				File newSimpleRemoteDir = new File(file2, name);
				newSimpleRemoteDir.mkdir();
				File onlyAdvancedfile = new File(newSimpleRemoteDir, "only_advanced");
				try {
					onlyAdvancedfile.createNewFile();
				} catch (IOException e1) {
					// A failure to create the marker file is only printed, and creation continues.
					e1.printStackTrace();
				}
				File myDevicesDir = MainScreen.instance.getDir("remotes", 0);
				String remotesArray[] = myDevicesDir.list();
				// Arrays.sort uses case-sensitive String order, so "Zeta" sorts before "alpha".
				Arrays.sort(remotesArray);
				List<String> allRemotes = new ArrayList<String>(Arrays.asList(remotesArray));
				MainScreen.myRemotesAdapter = new ArrayAdapter<String>(MainScreen.instance, R.layout.longgreytextview, allRemotes);
				// The add entry is appended after sorting, so it always stays the last row.
				MainScreen.myRemotesAdapter.add(parent.fragment.getString(R.string.rdio_add_simple_remote));
				// The static adapter is replaced as well as set here, so the section 1 list also
				// picks it up when it is created again.
				parent.listView.setAdapter(MainScreen.myRemotesAdapter);
				// Pass a value to the next activity and load the new
				// remote
				Intent intent = new Intent(MainScreen.instance, MyNewRemoteScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("remoteName", name);
				parent.fragment.startActivity(intent);
			} else {
				Toast toast = Toast.makeText(MainScreen.instance, parent.fragment.getString(R.string.remote_name_exists), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else {
			Toast toast = Toast.makeText(MainScreen.instance, parent.fragment.getString(R.string.no_remote_name), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
