/*
 * Moves to the next remote model by relaunching the screen through selfIntent. If an asset exists
 * for modelFile plus one, that model opens; otherwise a toast is shown and the screen wraps round
 * to model "0". Both branches carry deviceType and tvBrand over and mark the launch as not from My
 * Devices.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class OpenModelListener implements View.OnClickListener
{
	final SectionFragment6 fragment; 
	OpenModelListener(SectionFragment6 dd)
	{	fragment = dd;	}
	
	public void onClick(View v)
	{
		// modelFile must hold a decimal integer, or parseInt throws. For example, "3" leads to a
		// check for asset 4.
		int currentModelNumber = Integer.parseInt(RemoteDslrScreen.modelFile);
		int nextModelNumber = currentModelNumber + 1;
		if (RemoteDslrScreen.irRemoteSender.assetExists(nextModelNumber))
		{
			// CLEAR_TOP removes activities above the target, so repeated presses do not stack
			// screens.
			RemoteDslrScreen.selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);    		
			RemoteDslrScreen.selfIntent.putExtra("deviceType", RemoteDslrScreen.deviceType);
			RemoteDslrScreen.selfIntent.putExtra("tvBrand", RemoteDslrScreen.tvBrand);
			RemoteDslrScreen.selfIntent.putExtra("modelFile", String.valueOf(nextModelNumber));
			// The label is the remote_model text, a space and the number, e.g. the label followed
			// by " 4".
			RemoteDslrScreen.selfIntent.putExtra("modelName", fragment.getString(R.string.remote_model) + " " + nextModelNumber);
			RemoteDslrScreen.selfIntent.putExtra("fromMyDevices", "false");		
			fragment.startActivity(RemoteDslrScreen.selfIntent);
		}
		else
		{
			Context context = RemoteDslrScreen.appContext;
			Toast toast = Toast.makeText(context, fragment.getString(R.string.no_more_remote_models), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
			RemoteDslrScreen.selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);    		
			RemoteDslrScreen.selfIntent.putExtra("deviceType", RemoteDslrScreen.deviceType);
			RemoteDslrScreen.selfIntent.putExtra("tvBrand", RemoteDslrScreen.tvBrand);
			// Wraps round to model file "0" with the first-model label, whatever number was
			// current.
			RemoteDslrScreen.selfIntent.putExtra("modelFile", "0");			
			RemoteDslrScreen.selfIntent.putExtra("modelName", fragment.getString(R.string.remote_model_1));
			RemoteDslrScreen.selfIntent.putExtra("fromMyDevices", "false");		
			fragment.startActivity(RemoteDslrScreen.selfIntent);
		}
	}
};
