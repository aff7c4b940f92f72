/*
 * Lets the user open the update download link in another app picked from a chooser, from the
 * update result dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ShareLinkDialogListener implements DialogInterface.OnClickListener 
{
	final UpdateCheckTask task;	
	
	ShareLinkDialogListener(UpdateCheckTask task)
	{
		super();
		this.task = task;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);	    				    				
	    // The link comes from the task's model, as set by the update check.
	    intent.setDataAndType(Uri.parse(task.model.getDownloadUrl()), "*/*");	    	    				    			
	    
	    MainScreen.instance.startActivity(Intent.createChooser(intent, MainScreen.instance.getString(R.string.select_viewer)));
	}
}
