/*
 * Dialog button listener for RemoteTvScreen whose onClick ignores the press, whichever button or
 * dialog it comes from.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final RemoteTvScreen owner;
	
	DismissListener(RemoteTvScreen owner) {
		this.owner = owner;
	}
	
    public void onClick(DialogInterface dialog, int which) { 
              // do nothing
    }
}
