/*
 * Applies a chosen image file to a tab with a chosen placement, the last step of the tab options,
 * file list and position dialogs. The tab comes from the outer options listener, the file name
 * from the file list listener, and the placement from the clicked row. On success the remote
 * screen is relaunched on the same tab.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

class ApplyOptionDialogListener implements DialogInterface.OnClickListener 
{
	final SubOptionsDialogListener parent;
	/**
	 * Index of the chosen file within the parent listener's names array.
	 */
	final int position;
	
	ApplyOptionDialogListener(SubOptionsDialogListener suboptionsdialoglistener, int i)
	{
		super();
		parent = suboptionsdialoglistener;
		position = i;
	}
	public void onClick(DialogInterface dialog, int which) 
	{
		// which is the row picked from the remote_position list; a false result keeps the screen
		// as it is and shows a toast instead.
		if (MyNewRemoteScreen.remote.setTabBackgroundImage(parent.parent.position, parent.names[position], which))
		{
			Intent myIntent = new Intent(MyNewRemoteScreen.context, 
					MyNewRemoteScreen.class);        
			// CLEAR_TOP brings back the screen already in the stack, and with
			// overridePendingTransition(0,0) below the reload plays no animation.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);		
        	myIntent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
        	myIntent.putExtra("goToTab", parent.parent.position);
        	myIntent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
        	
        	this.parent.parent.screen.startActivity(myIntent);
        	this.parent.parent.screen.overridePendingTransition(0,0);
		}
		else
		{
			Toast toast = Toast.makeText(MyNewRemoteScreen.context, this.parent.parent.screen.getString(R.string.cannot_delete_latest_file), Toast.LENGTH_SHORT);
        	toast.setGravity(Gravity.CENTER, 0, 0);
        	toast.show();
		}
	}
}
