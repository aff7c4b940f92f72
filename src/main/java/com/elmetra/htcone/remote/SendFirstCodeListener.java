/*
 * Sends the first code from irRemoteSender through RemoteDslrScreen.sendCommand each time its
 * button is clicked.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class SendFirstCodeListener implements View.OnClickListener
{
	final SectionFragment6 fragment; 
	SendFirstCodeListener(SectionFragment6 dd)
	{	fragment = dd;	}
	
	public void onClick(View v)
	{	RemoteDslrScreen.sendCommand(RemoteDslrScreen.irRemoteSender.getFirstCode());	}		
};
