/*
 * Shows a long, centred toast from a string resource; TransmitIrTask posts it to the UI thread
 * when sending throws a RuntimeException.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ShowExceptionToastRunnable implements Runnable
{
	final TransmitIrTask task;
	
	ShowExceptionToastRunnable(TransmitIrTask currentTask)
	{
		task = currentTask;
	}
	
	@Override
	public void run()
	{
		Toast alertToast = Toast.makeText(RemoteMediaScreen.appContext, RemoteMediaScreen.appContext.getString(2131099831), Toast.LENGTH_LONG);
		alertToast.setGravity(Gravity.CENTER, 0, 0);
		alertToast.show();
	}	
}
