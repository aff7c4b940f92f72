/*
 * Click handler for a confirmation button that does nothing, so the dialog just closes.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;

class ConfirmNoOpListener implements DialogInterface.OnClickListener
{
	final MyNewRemoteScreen screen;
	
	ConfirmNoOpListener(MyNewRemoteScreen mynewremotescreen)
	{
		super();
		screen = mynewremotescreen;
	}
	
    public void onClick(DialogInterface dialog, int which) 
    {
        return;
    }
}
