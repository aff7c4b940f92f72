/*
 * Lets the user open the remote's external files folder in another app, chosen from a system
 * chooser, from the file list dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ShareFileDialogListener implements DialogInterface.OnClickListener 
{
	final RemoteOptionsDialogListener parent;
	
	ShareFileDialogListener(RemoteOptionsDialogListener remoteoptionsdialoglistener)
	{
		super();
		parent = remoteoptionsdialoglistener;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);	    				    				
	    // The MIME type is left as any type so every app that can view a file URI is offered.
	    intent.setDataAndType(Uri.fromFile(MyNewRemoteScreen.remote.getExternalDir()), "*/*");	    	    				    			
	    
	    parent.screen.startActivity(Intent.createChooser(intent, this.parent.screen.getString(R.string.select_viewer)));        
	}
}
