/*
 * Dialog button listener for MainScreen whose onClick ignores every press and changes no state.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DismissMainListener implements DialogInterface.OnClickListener {
	final MainScreen owner;
	
	DismissMainListener(MainScreen owner) {
		this.owner = owner;
	}
	
    public void onClick(DialogInterface dialog, int which) {
    }
}
