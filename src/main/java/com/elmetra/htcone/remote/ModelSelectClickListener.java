/*
 * Moves the remote on to the next model number. If the controller has an asset for that model, the
 * screen is relaunched on it. Otherwise a short toast appears and the screen is relaunched on the
 * standard model "0". Both branches reuse one static intent and set the same five extras.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class ModelSelectClickListener implements View.OnClickListener {

	final RemoteFragment fragment;

	ModelSelectClickListener(final RemoteFragment fragment2){
		fragment=fragment2;
	}

	public void onClick(View v) {

		Toast toast;
		// The shared intent is changed in place, and each launch rewrites all five extras, so
		// values from the previous launch never carry over.
		Intent myIntent = RemoteProjectorScreen.selfIntent;
		// For modelFile "3" this gives "4". modelFile must parse as an integer.
		String nextModel = String.valueOf(Integer.parseInt(RemoteProjectorScreen.modelFile)+1);
		if (RemoteProjectorScreen.remoteController.hasAsset(Integer.parseInt(nextModel))) {
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			myIntent.putExtra("deviceType", RemoteProjectorScreen.deviceType);
			myIntent.putExtra("tvBrand",RemoteProjectorScreen.tvBrand);
			myIntent.putExtra("modelFile",nextModel);
			myIntent.putExtra("modelName",fragment.getString(R.string.modelC) + " " + nextModel);
			myIntent.putExtra("fromMyDevices","false");
			fragment.startActivity(myIntent);
		}
		else {
			toast = Toast.makeText(RemoteProjectorScreen.appContext, fragment.getString(R.string.noModel), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			myIntent.putExtra("deviceType", RemoteProjectorScreen.deviceType);
			myIntent.putExtra("tvBrand",RemoteProjectorScreen.tvBrand);
			myIntent.putExtra("modelFile","0");
			myIntent.putExtra("modelName",fragment.getString(R.string.stdModelText));
			myIntent.putExtra("fromMyDevices","false");
			fragment.startActivity(myIntent);
		}
	}
}
