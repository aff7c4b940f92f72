/*
 * Click listener for a remote page that sends the code from getOrangeButton5Code through
 * RemoteBoxScreen.sendCommand on every tap.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class KeyEClickListener2 implements View.OnClickListener {
	final RemoteSectionFragment3 page;
	
	KeyEClickListener2( RemoteSectionFragment3 remotePage3 ) {
		page = remotePage3;
	}
	
	@Override
	public void onClick( View v ) {
		RemoteBoxScreen.sendCommand( RemoteBoxScreen.remoteSession.getOrangeButton5Code() );
	}
}
