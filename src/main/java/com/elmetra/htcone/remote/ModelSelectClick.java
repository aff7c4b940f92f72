/*
 * Restarts the remote screen on the next model of the same brand, using the static state of
 * RemoteDvdBdScreen. The current model number is read and incremented, then sent back through that
 * screen's own stored intent. When remoteController.hasAsset rejects the next number, model 0
 * opens and a toast is shown.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the next model of the brand, or model 0 with a toast once there is no next model file.
 */
class ModelSelectClick implements View.OnClickListener {
	final RemoteSectionFragment4 fragment;
	ModelSelectClick(RemoteSectionFragment4 f){
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		// modelFile holds a decimal number as text, so "3" gives 4; a value that is not a number
		// throws NumberFormatException here.
		int nextModel = Integer.parseInt(RemoteDvdBdScreen.modelFile) + 1;
		Intent intent = RemoteDvdBdScreen.selfIntent;
		// The stored Intent object itself is changed, so each putExtra replaces the value of that
		// key left by an earlier click.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("deviceType", RemoteDvdBdScreen.deviceType);
		intent.putExtra("tvBrand", RemoteDvdBdScreen.tvBrand);
		intent.putExtra("fromMyDevices", "false");
		// Only the model extras differ between the two branches; deviceType, tvBrand and
		// fromMyDevices are already set.
		if (RemoteDvdBdScreen.remoteController.hasAsset(nextModel)) {
			intent.putExtra("modelFile", String.valueOf(nextModel));
			intent.putExtra("modelName", fragment.getString(R.string.scanResult_modelString) + " " + nextModel);
		} else {
			Toast toast = Toast.makeText(RemoteDvdBdScreen.appContext, fragment.getString(R.string.remoteTvScreen_maxModelToast), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
			intent.putExtra("modelFile", "0");
			intent.putExtra("modelName", fragment.getString(R.string.rdio_multi_button_remote));
		}
		fragment.startActivity(intent);
	}
}
