/*
 * Cancel button handler for the file list dialog that does nothing, so the dialog just closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RemoteOptionsCancelListener implements DialogInterface.OnClickListener 
{
	final RemoteOptionsDialogListener parent;
	
	RemoteOptionsCancelListener(RemoteOptionsDialogListener remoteoptionsdialoglistener)
	{
		super();
		parent = remoteoptionsdialoglistener;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{		    	    
		return;    		            
	}
}
