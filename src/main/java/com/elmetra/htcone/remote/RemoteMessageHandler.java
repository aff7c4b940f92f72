/*
 * Reacts to two message codes by working on static fields of MyRemoteScreen; any other code is
 * ignored.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

final class RemoteMessageHandler extends Handler {

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			MyRemoteScreen.activeTask = null;
	        MyRemoteScreen.blaster.stopIr();
	        // Only a nonzero syncDevices result shows the long centered toast and dismisses
	        // learnFailedDialog.
	        if(MyRemoteScreen.blaster.syncDevices()!=0){
		    	  Toast toast;
		          toast = Toast.makeText(
		                  MyRemoteScreen.context,
		                  MyRemoteScreen.context.getResources().getString(
		                          2131099827), Toast.LENGTH_LONG);
		          toast.setGravity(Gravity.CENTER, 0, 0);
		          toast.show();
		          MyRemoteScreen.learnFailedDialog.dismiss();
		      }
			break;

		case 2:
			  MyRemoteScreen.blaster.checkSession();
			break;
		}
	}

}
