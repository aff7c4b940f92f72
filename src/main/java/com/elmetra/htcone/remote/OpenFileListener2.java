/*
 * Opens a chooser of apps that can view the remote's external directory, using the wildcard MIME
 * type so that any viewer or file manager accepting a file URI can appear in the list.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenFileListener2 implements DialogInterface.OnClickListener {
	
	final TabOptionsListener parent;
	
	OpenFileListener2(TabOptionsListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(
				Uri.fromFile(NewInstanceMyNewRemoteScreen.remote.getExternalDir()),
				"*/*"); // we get the choose list
		parent.screen.startActivity(Intent.createChooser(intent, parent.screen.getString(R.string.choosefilemanager)));
	}
}
