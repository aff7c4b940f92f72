/*
 * Dialog click listener that does nothing; the button it is attached to just dismisses the dialog.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class NoOpClickListenerC implements DialogInterface.OnClickListener
{
	final RemoteEditorActivity owner;
	
	NoOpClickListenerC (RemoteEditorActivity o)
	{
		owner = o;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int which) {};
}
