/*
 * Click handler for a screen dialog that does nothing, so pressing the button only dismisses the
 * AlertDialog.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class ScreenDismissListener implements DialogInterface.OnClickListener{

	final RemoteEditorActivity editor;

	ScreenDismissListener(RemoteEditorActivity editor){
		this.editor = editor;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}

}
