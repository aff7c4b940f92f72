/*
 * Click handler for the OK button of the information dialog that does nothing, so the dialog just
 * closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class InfoNoOpListener implements DialogInterface.OnClickListener
{
	final InfoDialogListener parent;
	
	InfoNoOpListener(InfoDialogListener infodialoglistener)
	{
		super();
		parent = infodialoglistener;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{		    	    
		return;                            		        		                                        		                        
    }
}
