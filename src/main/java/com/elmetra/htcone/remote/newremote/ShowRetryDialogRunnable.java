/*
 * Replaces the second dialog with the third once learned data exists, and wires the third dialog's
 * neutral button to resend that data.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;

class ShowRetryDialogRunnable implements Runnable
{
	final DeviceConnectionListener listener;

	ShowRetryDialogRunnable(DeviceConnectionListener currentListener)
	{
		listener = currentListener;
	}

	@Override
	public void run()
	{
		RemoteEditorActivity.secondDialog.dismiss();
		
		if (!listener.remoteScreen.activity.isFinishing())
		{
			RemoteEditorActivity.thirdDialog.show();
			// The button is fetched after show, because an AlertDialog creates its buttons only
			// then.
			RemoteEditorActivity.thirdDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new RetryClickListener(this));
		}		
	}	
}
