/*
 * Dialog click listener that does nothing, so its button only closes the dialog without other
 * effect.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class NoOpClickListener2 implements DialogInterface.OnClickListener
{
	final RemoteEditorActivity owner;
	
	NoOpClickListener2 (RemoteEditorActivity o)
	{
		owner = o;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int which) {};
}
