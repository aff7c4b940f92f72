/*
 * OK button handler for the update result dialog that does nothing, so the dialog just closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class ResultDialogNoOpListener implements DialogInterface.OnClickListener 
{
	final UpdateCheckTask task;

	ResultDialogNoOpListener(UpdateCheckTask task)
	{
		this.task = task;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
		return;		
	}		
}
