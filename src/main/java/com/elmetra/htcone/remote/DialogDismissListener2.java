/*
 * Dialog button listener whose onClick body is empty, so a press runs no code of its own.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener{
	final RemoteDvdBdScreen	screen;
	
	DialogDismissListener2(RemoteDvdBdScreen s){
		screen = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}

}
