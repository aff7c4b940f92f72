/*
 * Steps to the next model file for the current device type and brand. It adds one to the current
 * model number. If irCodes has an asset for that number, it reopens modelIntent with it; otherwise
 * it shows a toast and reopens modelIntent on model 0 with the default-codes name.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class ModelNextClickListener implements View.OnClickListener {
	final SectionFragment5 screen;
	
	ModelNextClickListener(final SectionFragment5 param) {
		super();
		this.screen = param;
	}

	@Override
	public void onClick(View v) {
		// modelFile is held as a string, so it is parsed and incremented; for example "3" gives 4.
		// A non-numeric value makes parseInt throw NumberFormatException.
		int modelNumber = Integer.parseInt(RemoteAmplifierAVScreen.modelFile) + 1;
		if (RemoteAmplifierAVScreen.irCodes.hasAsset(modelNumber)) 
		{
			// CLEAR_TOP closes any activities above an existing instance of the target, so
			// stepping through models does not keep growing the back stack.
			RemoteAmplifierAVScreen.modelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteAmplifierAVScreen.modelIntent.putExtra("deviceType", RemoteAmplifierAVScreen.deviceType);
			RemoteAmplifierAVScreen.modelIntent.putExtra("tvBrand", RemoteAmplifierAVScreen.tvBrand);
			RemoteAmplifierAVScreen.modelIntent.putExtra("modelFile", String.valueOf(modelNumber));
			RemoteAmplifierAVScreen.modelIntent.putExtra("modelName", screen.getString(R.string.modelNumber) + " " +  modelNumber);
			RemoteAmplifierAVScreen.modelIntent.putExtra("fromMyDevices", "false");
			screen.startActivity(RemoteAmplifierAVScreen.modelIntent);
		} 
		else 
		{
			Toast savedWarningToast = Toast.makeText(RemoteAmplifierAVScreen.context, screen.getString(R.string.allModelsTested), Toast.LENGTH_SHORT);
			savedWarningToast.setGravity(Gravity.BOTTOM, 0, 0);
			savedWarningToast.show();
			
			RemoteAmplifierAVScreen.modelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteAmplifierAVScreen.modelIntent.putExtra("deviceType", RemoteAmplifierAVScreen.deviceType);
			RemoteAmplifierAVScreen.modelIntent.putExtra("tvBrand", RemoteAmplifierAVScreen.tvBrand);
			//We go to model 0 (Default model)
			RemoteAmplifierAVScreen.modelIntent.putExtra("modelFile", "0");
			RemoteAmplifierAVScreen.modelIntent.putExtra("modelName", screen.getString(R.string.defaultCodes));
			RemoteAmplifierAVScreen.modelIntent.putExtra("fromMyDevices", "false");
			screen.startActivity(RemoteAmplifierAVScreen.modelIntent);
		}
	}
}
