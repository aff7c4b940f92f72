/*
 * Dialog button listener for the DVD/BD screen whose onClick is empty, so the button changes no
 * app state.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener
{        
	final RemoteDvdBdScreen screen; 
	CancelDialogListener2(RemoteDvdBdScreen dd)
	{	screen = dd;	}
	
    public void onClick(DialogInterface dialog, int choice)
    {}
};
