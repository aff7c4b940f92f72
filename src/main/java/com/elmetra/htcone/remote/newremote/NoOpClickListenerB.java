/*
 * Dialog click listener with an empty body; pressing its button has no effect beyond closing the
 * dialog.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class NoOpClickListenerB implements DialogInterface.OnClickListener
{
	final RemoteEditorActivity owner;
	
	NoOpClickListenerB (RemoteEditorActivity o)
	{
		owner = o;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int which) {};
}
