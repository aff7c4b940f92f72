/*
 * Cancel button handler for the position dialog that does nothing, so the dialog just closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class SubOptionsCancelListener implements DialogInterface.OnClickListener 
{
	final SubOptionsDialogListener parent;
	
	SubOptionsCancelListener(SubOptionsDialogListener suboptionsdialoglistener)
	{
		super();
		parent = suboptionsdialoglistener;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{		    	    
		return;    		            
    }
}
