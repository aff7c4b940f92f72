/*
 * A retry button handler that resends the learned signal stored in libIrRemote through
 * irBlaster.sendLearnedData.
 */
package com.elmetra.htcone.remote.newremote;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
	final ShowRetryDialogRunnable runnable;
	
	RetryClickListener(ShowRetryDialogRunnable currentRunnable)
	{
		runnable = currentRunnable;
	}
	
	@Override
	public void onClick(View v)
	{
		RemoteEditorActivity.irBlaster.sendLearnedData(RemoteEditorActivity.libIrRemote.data, RemoteEditorActivity.libIrRemote.code, 200, true);		
	}	
}
