/*
 * Restores saved settings and then devices on a background thread, behind an indeterminate
 * progress dialog. onPreExecute opens the dialog, doInBackground runs the restore, and
 * onPostExecute closes the dialog, reports the result in a toast and relaunches the main screen.
 */
package com.elmetra.htcone.remote;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

class RestoreDataTask extends AsyncTask 
{
	/**
	 * Created in onPreExecute and dismissed in onRestored, so the task must run through execute
	 * for this order to hold.
	 */
	ProgressDialog progressDialog;
	MainDialogHelper model;
	
	public RestoreDataTask(MainDialogHelper model)
	{
		this.model = model;
	}
	
	protected Boolean restoreData(Void... voids)
	{
		// Settings go first; only the device restore decides the result.
		model.restoreSettings();
		
		// False when the devices and remotes could not be restored.
		return model.restoreDevices();
	}
	
	protected void onRestored(Boolean result)
	{
		progressDialog.dismiss();
		Toast toast = Toast.makeText(MainScreen.instance,
				MainScreen.instance.getString(result ? R.string.restore_completed : R.string.restore_failed), 1);
		toast.setGravity(17, 0, 0);
		toast.show();		
				
		Intent myIntent = new Intent(MainScreen.instance, MainScreen.class);        
        // Relaunching the main screen with CLEAR_TOP makes it reload and show the restored
        // devices.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainScreen.instance.startActivity(myIntent);		
	}

	@Override
	protected Object doInBackground(Object[] params) 
	{
		return restoreData();
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		// The cast holds because doInBackground always returns the Boolean from restoreData.
		onRestored((Boolean)result);
	}

	@Override
	protected void onPreExecute() 
	{
		progressDialog = ProgressDialog.show(MainScreen.instance, null, MainScreen.instance.getString(R.string.running_restore), true);
	}
}
