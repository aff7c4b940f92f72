/*
 * Cancel listener for the first delay dialog. It does nothing, so highPendingCount stays as it was
 * and no delayed click starts.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class FirstDelayCancelListener implements DialogInterface.OnClickListener
{        
	final FirstDelayDialogListener dialogListener; 
	FirstDelayCancelListener(FirstDelayDialogListener dd)
	{	dialogListener = dd; }		
    public void onClick(DialogInterface dialog, int choice)
    {}
};
