package com.elmetra.htcone.remote;

import android.content.DialogInterface;

/**
 * A dialog click handler whose onClick is empty, for a button that needs no action beyond the
 * dialog's own handling.
 */
class CancelClickListener5 implements DialogInterface.OnClickListener
{
	final RemoteMediaScreen screen;
	
	CancelClickListener5(RemoteMediaScreen currentScreen)
	{
		screen = currentScreen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
