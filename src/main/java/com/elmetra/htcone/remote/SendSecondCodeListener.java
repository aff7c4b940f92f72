/*
 * Sends the second code from irRemoteSender through RemoteDslrScreen.sendCommand each time its
 * button is clicked.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendSecondCodeListener implements View.OnClickListener
{
	final SectionFragment6 fragment; 
	SendSecondCodeListener(SectionFragment6 dd)
	{	fragment = dd;	}
	
	public void onClick(View v)
	{ RemoteDslrScreen.sendCommand(RemoteDslrScreen.irRemoteSender.getSecondCode());	}
};
