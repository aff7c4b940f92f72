/*
 * Moves the remote to the next model number for the current brand by restarting the remote screen
 * through its shared intent with CLEAR_TOP. If the configuration has no model after the current
 * one, a toast is shown and the intent wraps back to model "0" with the default model name.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class NextModelClickListener2 implements View.OnClickListener {

	final RemoteButtonsFragment fragment;

	NextModelClickListener2(RemoteButtonsFragment remotebuttonsfragment) {
		super();
		fragment = remotebuttonsfragment;
	}

	@Override
	public void onClick(View v) {
		
		// modelFile holds a decimal string, e.g. "4" gives 5; a non-numeric value makes parseInt
		// throw NumberFormatException.
		int nextModel = Integer.parseInt(RemoteTvScreen.modelFile) + 1;
		if (!RemoteTvScreen.deviceConfig.hasModel(nextModel) )
		{
			Toast toast = Toast.makeText(RemoteTvScreen.activity, fragment.getString(R.string.remoteTvScreen_maxModelToast),
									Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
			RemoteTvScreen.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteTvScreen.intent.putExtra("deviceType", RemoteTvScreen.deviceType);
			RemoteTvScreen.intent.putExtra("tvBrand", RemoteTvScreen.tvBrand);
			RemoteTvScreen.intent.putExtra("modelFile", "0");
			RemoteTvScreen.intent.putExtra("modelName", fragment.getString(R.string.remoteButtonsFragment_defaultmodel));
			RemoteTvScreen.intent.putExtra("fromMyDevices", "false");

			fragment.startActivity(RemoteTvScreen.intent);			
		}
		else
		{
			RemoteTvScreen.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteTvScreen.intent.putExtra("deviceType", RemoteTvScreen.deviceType);
			RemoteTvScreen.intent.putExtra("tvBrand", RemoteTvScreen.tvBrand);
			RemoteTvScreen.intent.putExtra("modelFile", String.valueOf(nextModel));
			// The name is the localized model label, a space and the number, e.g. the label
			// followed by " 5".
			RemoteTvScreen.intent.putExtra("modelName", fragment.getString(R.string.scanResult_modelString)+" "+nextModel);
			RemoteTvScreen.intent.putExtra("fromMyDevices", "false");

			fragment.startActivity(RemoteTvScreen.intent);
		}
	}

}
