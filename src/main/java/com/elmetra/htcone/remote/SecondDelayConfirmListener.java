/*
 * On OK, reads the typed number of seconds into highPendingIndex and starts a
 * DelayedSecondClickTask, which waits that long before clicking the second button.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.widget.EditText;

class SecondDelayConfirmListener implements DialogInterface.OnClickListener
{        
	final SecondDelayDialogListener dialogListener; 
	final EditText input;
	SecondDelayConfirmListener(SecondDelayDialogListener dd, EditText et)
	{	dialogListener = dd; input = et; }		
    public void onClick(DialogInterface dialog, int choice)
    {
    	try
        {
        	RemoteDslrScreen.highPendingIndex = Integer.parseInt(input.getText().toString());	              
        }      
        catch(NumberFormatException nfe)
        {    RemoteDslrScreen.highPendingIndex = 0; }
    	new DelayedSecondClickTask().execute();
    } 
};
