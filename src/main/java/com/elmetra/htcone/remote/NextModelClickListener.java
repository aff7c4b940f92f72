package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

//Loads the next model from the assets.
//If there's no more model in the assets, it will tell the user by making a
//	Toast and go back to the default model.
class NextModelClickListener implements View.OnClickListener{
	final RemoteSectionFragment fragment;

	NextModelClickListener(RemoteSectionFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//Try to load next model.
		int nextModel = Integer.parseInt(RemoteMediaScreen.modelFile) + 1;
		// The model file name must parse as an integer; "3" gives next model 4.
		if(RemoteMediaScreen.remoteController.hasAsset(nextModel)){
			//If there's another model, then restart the activity.
			RemoteMediaScreen.restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteMediaScreen.restartIntent.putExtra("deviceType", RemoteMediaScreen.deviceType);
			RemoteMediaScreen.restartIntent.putExtra("tvBrand", RemoteMediaScreen.tvBrand);
			RemoteMediaScreen.restartIntent.putExtra("modelFile", String.valueOf(nextModel));
			// The display name is the default name plus the number, for example the default name
			// followed by " 4".
			RemoteMediaScreen.restartIntent.putExtra("modelName", fragment.getString(R.string.default_tv_name) + " " + String.valueOf(nextModel));
			RemoteMediaScreen.restartIntent.putExtra("fromMyDevices", "false");
			// Flags and every extra are set again, so stale values from the last restart are
			// replaced.
			fragment.startActivity(RemoteMediaScreen.restartIntent);
		}else{
			//Here's the case where there are no more models.
			//Make a Toast and load the default model.
			Toast toast = Toast.makeText(RemoteMediaScreen.appContext, fragment.getString(R.string.no_more_models), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
			RemoteMediaScreen.restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteMediaScreen.restartIntent.putExtra("deviceType", RemoteMediaScreen.deviceType);
			RemoteMediaScreen.restartIntent.putExtra("tvBrand", RemoteMediaScreen.tvBrand);
			// With no next asset the list wraps back to model "0".
			RemoteMediaScreen.restartIntent.putExtra("modelFile", "0");
			RemoteMediaScreen.restartIntent.putExtra("modelName", fragment.getString(R.string.default_goxel_name));
			RemoteMediaScreen.restartIntent.putExtra("fromMyDevices", "false");
			fragment.startActivity(RemoteMediaScreen.restartIntent);
		}
	}

}
