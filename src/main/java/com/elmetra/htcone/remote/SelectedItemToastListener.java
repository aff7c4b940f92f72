/*
 * Stores the tapped item as the remote's start tab, confirms the choice with a toast and closes
 * the dialog.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

class SelectedItemToastListener implements DialogInterface.OnClickListener
{
	/**
	 * Item labels in the same order as the dialog rows, so which indexes into it directly.
	 */
	final String names[];
	final MyNewRemoteScreen screen;
	
	SelectedItemToastListener(MyNewRemoteScreen mynewremotescreen, String as[])
	{
		super();
		screen = mynewremotescreen;
		names = as;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{									                    	                                    					                    	                                       		                         
		MyNewRemoteScreen.remote.setStartTab(which);					                                       		                                        	
	    Toast toast = Toast.makeText(MyNewRemoteScreen.context, this.screen.getString(R.string.selected_item) + " " + names[which], Toast.LENGTH_SHORT);
	    toast.setGravity(Gravity.CENTER, 0, 0);
	    toast.show();

	    // Dismissed here because tapping a list item does not always close the dialog by itself.
	    dialog.dismiss();
	}
}
