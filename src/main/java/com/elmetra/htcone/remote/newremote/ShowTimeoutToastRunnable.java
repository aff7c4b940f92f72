/*
 * Runs on the UI thread for status 12. It shows a short, centred toast, then replaces any pending
 * message 1 on the shared handler with one sent without delay.
 */
package com.elmetra.htcone.remote.newremote;

import android.view.Gravity;
import android.widget.Toast;

class ShowTimeoutToastRunnable implements Runnable
{
	final DeviceConnectionListener listener;
	
	ShowTimeoutToastRunnable(DeviceConnectionListener currentListener)
	{
		listener = currentListener;
	}
	
	@Override
	public void run()
	{
		Toast alertToast = Toast.makeText(listener.remoteScreen.context, listener.remoteScreen.context.getString(2131099821), Toast.LENGTH_SHORT);
		alertToast.setGravity(Gravity.CENTER, 0, 0);
		alertToast.show();
		// Removing first keeps at most one message 1 queued.
		RemoteEditorActivity.handler.removeMessages(1);
		RemoteEditorActivity.handler.sendMessageDelayed(RemoteEditorActivity.handler.obtainMessage(1), 0);
	}	
}
