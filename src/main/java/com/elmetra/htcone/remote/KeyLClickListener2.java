/*
 * Each click sends key L's infrared code, taken from the shared remote controller, through the
 * projector screen.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class KeyLClickListener2 implements View.OnClickListener {
	final RemoteFragment fragment;

	KeyLClickListener2(final RemoteFragment fragment2){
		fragment = fragment2;
	}

	@Override
	public void onClick(View v){
		RemoteProjectorScreen.sendIrCommand(RemoteProjectorScreen.remoteController.getKeyLCode());
	}
}
