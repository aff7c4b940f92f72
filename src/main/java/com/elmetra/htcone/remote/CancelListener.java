/*
 * Dialog button listener for RemoteTvScreen whose onClick takes no action on any button press.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final RemoteTvScreen owner;
	
	CancelListener(RemoteTvScreen owner) {
		this.owner = owner;
	}
	
    public void onClick(DialogInterface dialog, int which) {
        }
}
