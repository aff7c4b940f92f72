package com.elmetra.htcone.remote;

import android.view.View;

//This class defines the action to be run on a quick press and release of a key
class KeyEClickListener implements View.OnClickListener {
	final RemoteFragment fragment;
	
	KeyEClickListener(final RemoteFragment fragment2){
		fragment=fragment2;
	}
	
	/**
	 * A single tap sends the command once; repeats come from the touch listener.
	 */
	@Override
	public void onClick(View v){
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyECode());
	}
}
