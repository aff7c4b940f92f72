package com.elmetra.htcone.remote;

import android.view.View;

//This class defines the action to be run on a quick press and release of a key
class KeyOClickListener2 implements View.OnClickListener {
	final RemoteFragment fragment;
	
	KeyOClickListener2(final RemoteFragment fragment2){
		fragment=fragment2;
	}
	
	/**
	 * A single tap sends the command once; this key has no hold-to-repeat listener here.
	 */
	@Override
	public void onClick(View v){
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyOCode());
	}
}
