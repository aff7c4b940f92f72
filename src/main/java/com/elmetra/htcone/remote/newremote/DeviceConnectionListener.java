/*
 * Turns irBlaster status callbacks into UI work on the editor's activity. Status 0 fetches the
 * learned data and shows a retry dialog if there is any, or a retry toast if there is none.
 * Statuses 13 and 12 each show their own toast. Progress, error and ready callbacks are ignored.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.Activity;

import com.c.a.irblaster.IrBlasterCallback;

class DeviceConnectionListener implements IrBlasterCallback
{
	final RemoteEditorActivity remoteScreen;
	
	DeviceConnectionListener(RemoteEditorActivity currentRemoteScreen)
	{
		remoteScreen = currentRemoteScreen;
	}

	@Override
	public void onProgress(int progress) {}

	@Override
	public void onError(int errorCode) {}

	@Override
	public void onStatus(int state)
	{
		if (state == 0)
		{
			// libIrRemote is shared static state; RetryClickListener later reads its data and code
			// to resend the learned signal.
			RemoteEditorActivity.libIrRemote = RemoteEditorActivity.irBlaster.getLearnedData();
			
			if (RemoteEditorActivity.libIrRemote == null)
			{
				((Activity)remoteScreen.context).runOnUiThread(new ShowRetryToastRunnable(this));
			}

			else
			{
				((Activity)remoteScreen.context).runOnUiThread(new ShowRetryDialogRunnable(this));
			}
		}
		
		else if (state == 13)
		{
			((Activity)remoteScreen.context).runOnUiThread(new ShowNotFoundToastRunnable(this));			
		}

		else if (state == 12)
		{
			((Activity)remoteScreen.context).runOnUiThread(new ShowTimeoutToastRunnable(this));			
		}
	}

	@Override
	public void onReady() {}	
}
