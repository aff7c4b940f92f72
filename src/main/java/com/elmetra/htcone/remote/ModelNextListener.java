/*
 * Moves the remote screen to the next model number by restarting RemoteAcScreen's own intent with
 * updated extras. When the controller reports no resource for the next number, it shows a toast
 * and wraps around to model 0 with the guess-code title. Both paths set fromMyDevices to "false".
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class ModelNextListener implements View.OnClickListener{
	final SectionFragment4 fragment;

	ModelNextListener(SectionFragment4 parent) {
		fragment = parent;
	}

	@Override
	public void onClick(View v) {	
		// The current model name must parse as an integer; for example, "4" gives 5.
		int nextModel = Integer.parseInt(RemoteAcScreen.modelFile) + 1;	
		
		if (RemoteAcScreen.remoteController.hasResource(nextModel))
		{

			// FLAG_ACTIVITY_CLEAR_TOP reuses the existing screen in the task instead of stacking
			// another copy on top of it.
			RemoteAcScreen.selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteAcScreen.selfIntent.putExtra("deviceType", RemoteAcScreen.deviceType);
			RemoteAcScreen.selfIntent.putExtra("tvBrand", RemoteAcScreen.tvBrand);
			RemoteAcScreen.selfIntent.putExtra("modelFile", String.valueOf(nextModel));
			// The title is the localized model label plus the number, for example "<label> 5".
			RemoteAcScreen.selfIntent.putExtra("modelName", fragment.getString(R.string.action_model) + " " + String.valueOf(nextModel));
			RemoteAcScreen.selfIntent.putExtra("fromMyDevices", "false");
	        
	        fragment.startActivity(RemoteAcScreen.selfIntent);
		}
		else{
			// No next model exists: the user is told, then the screen restarts at model "0".
			Toast toast = Toast.makeText(RemoteAcScreen.appContext, fragment.getString(R.string.toast_no_more_models), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
		
			RemoteAcScreen.selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteAcScreen.selfIntent.putExtra("deviceType", RemoteAcScreen.deviceType);
			RemoteAcScreen.selfIntent.putExtra("tvBrand", RemoteAcScreen.tvBrand);
			RemoteAcScreen.selfIntent.putExtra("modelFile", "0");
			RemoteAcScreen.selfIntent.putExtra("modelName", fragment.getString(R.string.action_guess_code));
			RemoteAcScreen.selfIntent.putExtra("fromMyDevices", "false");
	        
	        fragment.startActivity(RemoteAcScreen.selfIntent);			
		}
	}
}
