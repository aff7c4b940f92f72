/*
 * Cancel handler for a screen dialog; its click does nothing, leaving the AlertDialog to dismiss
 * itself.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class ScreenCancelListener implements DialogInterface.OnClickListener{

	final RemoteEditorActivity editor;

	ScreenCancelListener(RemoteEditorActivity editor){
		this.editor = editor;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}

}
