package com.elmetra.htcone.remote;

import android.view.View;

class ElementEKeyClickListener
	implements View.OnClickListener
{
	final RemoteButtonsFragment fragment;
	
	ElementEKeyClickListener(RemoteButtonsFragment remotebuttonsfragment)
	{
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View arg0)
	{
		// Sends the command returned by getTiming of the device config on each tap.
		RemoteTvScreen.sendCommand(RemoteTvScreen.deviceConfig.getTiming());
	}
}
