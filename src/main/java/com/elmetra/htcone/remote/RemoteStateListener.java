/*
 * Receives IR blaster callbacks and turns status codes into toasts or dialogs posted to the
 * screen's UI thread; progress, ready and error events do nothing.
 */
package com.elmetra.htcone.remote;

import com.c.a.irblaster.IrBlasterCallback;

class RemoteStateListener implements IrBlasterCallback
{
	final com.elmetra.htcone.remote.MyRemoteScreen screen;

	RemoteStateListener(final com.elmetra.htcone.remote.MyRemoteScreen remoteScreen)
	{
		this.screen = remoteScreen;
	}

	@Override
	public void onProgress(int value)
	{
	}

	@Override
	public void onReady()
	{
	}

	/**
	 * Status 13 posts the offline toast, 12 posts another toast runnable, and any other code
	 * except 0 is ignored.
	 */
	@Override
	public void onStatus(int label)
	{
		// status 0: look up the target; without one only a toast is shown, otherwise the retry dialog
		if (label == 0)
		{
			// The result goes into a static field so the retry button can resend it later.
			com.elmetra.htcone.remote.MyRemoteScreen.learnInfo = com.elmetra.htcone.remote.MyRemoteScreen.blaster.getLearnedData();
			if (com.elmetra.htcone.remote.MyRemoteScreen.learnInfo == null)
				screen.runOnUiThread(new ConnectToast(this));
			else
				screen.runOnUiThread(new ShowRetryDialog(this));
		}
		else if (label == 13)
			screen.runOnUiThread(new DisconnectToast(this));
		else if (label == 12)
			screen.runOnUiThread(new ToastRunnable(this));
	}

	@Override
	public void onError(int code)
	{
	}
}
