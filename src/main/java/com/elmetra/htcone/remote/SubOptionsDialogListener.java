/*
 * After a file is tapped in the file list, opens a second dialog asking where the image goes on
 * the tab. The tapped file index is kept and passed on to ApplyOptionDialogListener, which joins
 * it with the chosen placement.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class SubOptionsDialogListener implements DialogInterface.OnClickListener 
{
	final RemoteOptionsDialogListener parent;
	/**
	 * Sorted file names from the parent; a tapped row index indexes into this array.
	 */
	final String names[];
	
	SubOptionsDialogListener(RemoteOptionsDialogListener remoteoptionsdialoglistener, String as[])
	{
		super();
		parent = remoteoptionsdialoglistener;
		names = as;
	}
	
	public void onClick(DialogInterface dialog, final int which) 
	{                                                                		                                        		                                           		                                            		                                        	                                            		                                            		                                                		                                        	
		AlertDialog.Builder builder = new AlertDialog.Builder(MyNewRemoteScreen.context); 
		builder.setTitle(this.parent.screen.getString(R.string.remote_position)); 
		builder.setCancelable(true);

		// Placement labels; the index of the tapped label is what ApplyOptionDialogListener
		// receives as its which.
		String positions[] = this.parent.screen.getResources().getStringArray(R.array.remote_position);
		builder.setNegativeButton(this.parent.screen.getString(R.string.cancel), new SubOptionsCancelListener(this));		    	        
		        
		// which is the file row from the first dialog, handed on so the second click can look up
		// the file name.
		builder.setItems(positions, new ApplyOptionDialogListener(this, which));    				    	        
		
		AlertDialog alert = builder.create();
		alert.show();		
	}
}
