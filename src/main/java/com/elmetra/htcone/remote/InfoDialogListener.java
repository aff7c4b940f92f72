/*
 * Shows an information dialog from the neutral button of the file list dialog, with a single OK
 * button that only closes it.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class InfoDialogListener implements DialogInterface.OnClickListener
{
	final RemoteOptionsDialogListener parent;
	
	InfoDialogListener(RemoteOptionsDialogListener remoteoptionsdialoglistener)
	{
		super();
		parent = remoteoptionsdialoglistener;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(MyNewRemoteScreen.context); 
		// Reuses the delete_file title of the file list dialog, while the body is the
		// information_file_manager text.
		builder.setTitle(parent.screen.getString(R.string.delete_file)); 
		builder.setCancelable(true);
		                                    		    		 		    		    		
		builder.setMessage(parent.screen.getString(R.string.information_file_manager));
		builder.setPositiveButton(parent.screen.getString(R.string.okay), new InfoNoOpListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
	}
}
