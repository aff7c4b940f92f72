/*
 * Handles device messages for irBlaster. Message 1 clears the learned data, stops IR and resyncs
 * devices. Message 2 checks the session. Other codes are ignored.
 */
package com.elmetra.htcone.remote.newremote;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

final class DeviceStateHandler extends Handler
{
	@Override
	public void handleMessage(Message msg)
	{
		int what = msg.what;

		switch (what)
		{
			case 1:
				RemoteEditorActivity.libIrRemote = null;
				RemoteEditorActivity.irBlaster.stopIr();

			    // A nonzero syncDevices result shows a long toast and dismisses the second dialog.
			    if (RemoteEditorActivity.irBlaster.syncDevices() != 0)
				{
					// The toast takes secondDialog's context, so secondDialog must already be set
					// when message 1 arrives.
					String message = RemoteEditorActivity.secondDialog.getContext().getResources().getString(2131099827);
					Toast alertToast = Toast.makeText(RemoteEditorActivity.secondDialog.getContext(), message, Toast.LENGTH_LONG);
					alertToast.setGravity(Gravity.CENTER, 0, 0);
					alertToast.show();
					RemoteEditorActivity.secondDialog.dismiss();
				}	

				break;

			// This is the only action for message 2; nothing is shown to the user.
			case 2:
				RemoteEditorActivity.irBlaster.checkSession();
				break;
				
			default:
				break;
		}
	}
}
