/*
 * Cancel listener for the rename dialog. It does nothing, so no device file is written.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class RenameCancelListener4 implements DialogInterface.OnClickListener
{        
	final RenameDialogListener dialogListener; 
	RenameCancelListener4(RenameDialogListener dd)
	{	dialogListener = dd; }
	
    public void onClick(DialogInterface dialog, int choice)
    {}	
};
