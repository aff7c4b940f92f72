/*
 * Click listener for a remote page that sends the code from getXButton2Code through
 * RemoteBoxScreen.sendCommand on every tap.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class KeyHClickListener implements View.OnClickListener {
	final RemoteSectionFragment3 page;
	
	KeyHClickListener( RemoteSectionFragment3 groupsFragment3 ) {
		page = groupsFragment3;
	}
	
	@Override
	public void onClick( View v ) {
		RemoteBoxScreen.sendCommand( RemoteBoxScreen.remoteSession.getXButton2Code() );
	}
}
