/*
 * Cancel listener for the second delay dialog. It does nothing, so highPendingIndex stays as it
 * was and no delayed click starts.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class SecondDelayCancelListener implements DialogInterface.OnClickListener
{        
	final SecondDelayDialogListener dialogListener; 
	SecondDelayCancelListener(SecondDelayDialogListener dd)
	{	dialogListener = dd; }		
    public void onClick(DialogInterface dialog, int choice)
    {}
};
