/*
 * Checks for an app update on a background thread behind an indeterminate progress dialog. A true
 * result opens a dialog with the update info plus OK and share link buttons; a false result shows
 * the cannot_connect_to_net message as a toast.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

class UpdateCheckTask extends AsyncTask 
{

	/**
	 * Created in onPreExecute and dismissed in showResult, so the task must run through execute
	 * for this order to hold.
	 */
	ProgressDialog progressDialog;
	MainDialogHelper model;
	
	public UpdateCheckTask(MainDialogHelper model)
	{
		this.model = model;
	}
	
	protected Boolean runCheck(Void... voids)
	{
		return model.checkForUpdate();
	}	
	
	protected void showResult(Boolean result) 
	{
		progressDialog.dismiss();
		if (result)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(MainScreen.instance);
    		builder.setTitle(MainScreen.instance.getString(R.string.app_update));
    		// Uses model.getUpdateInfo, so the check must have filled it before this runs.
    		builder.setMessage(MainScreen.instance.getString(R.string.compat_available)+"\n"+model.getUpdateInfo()+"\n\n"+MainScreen.instance.getString(R.string.use_button_to_update));
    		builder.setCancelable(true);
    		builder.setPositiveButton(MainScreen.instance.getString(R.string.okay), new ResultDialogNoOpListener(this));
    		builder.setNeutralButton(MainScreen.instance.getString(R.string.share_download_link), new ShareLinkDialogListener(this));
    		
    		AlertDialog alert = builder.create();
    		// Skips showing the dialog if the main screen is finishing, since a dialog cannot
    		// attach to a closing activity's window.
    		if (!((Activity)MainScreen.instance).isFinishing())
    		{    			   		    		    		
    			alert.show();    			
            }   	                            		
		}
		else
		{
			// Duration 1 is Toast.LENGTH_LONG, and gravity 17 below is Gravity.CENTER.
			Toast toast = Toast.makeText(MainScreen.instance, MainScreen.instance.getString(R.string.cannot_connect_to_net), 1);
	        toast.setGravity(17, 0, 0);
	        toast.show();
		}
	}
	
	@Override
	protected Object doInBackground(Object[] params) 
	{
		return runCheck();
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		// The cast holds because doInBackground always returns the Boolean from runCheck.
		showResult((Boolean)result);
	}

	@Override
	protected void onPreExecute() 
	{
		progressDialog = ProgressDialog.show(MainScreen.instance, null, MainScreen.instance.getString(R.string.checking_update), true);
	}
}
