/*
 * Offers a chooser of apps that can view the backup location given by host.helper.getBackupUri(),
 * with the chooser titled by the open-with string.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenWithClickListener implements DialogInterface.OnClickListener {

	final ConfirmDialogClickListener host;

	OpenWithClickListener(final ConfirmDialogClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(host.helper.getBackupUri()), "*/*");
		host.screen.startActivity(Intent.createChooser(intent, host.screen.getString(R.string.rdio_open_with)));
	}
}
