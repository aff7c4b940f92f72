/*
 * On OK, reads the typed number of seconds into highPendingCount and starts a
 * DelayedFirstClickTask, which waits that long before clicking the first button.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.widget.EditText;

class FirstDelayConfirmListener implements DialogInterface.OnClickListener
{        
	final FirstDelayDialogListener dialogListener; 
	final EditText input;
	FirstDelayConfirmListener(FirstDelayDialogListener dd, EditText et)
	{	dialogListener = dd; input = et; }		
    public void onClick(DialogInterface dialog, int choice)
    {
    	try
        {
        	RemoteDslrScreen.highPendingCount = Integer.parseInt(input.getText().toString());	              
        }      
        catch(NumberFormatException nfe)
        {    RemoteDslrScreen.highPendingCount = 0; }
    	new DelayedFirstClickTask().execute();
    } 
};
