/*
 * Shows a long, centred toast with the ir_busy text. DvdSendRunnable posts it through
 * runOnUiThread when sendIrPattern returns nonzero, so the toast is made on the UI thread and not
 * on the sending thread.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

class ShowTransmitErrorToast implements Runnable {
	final DvdSendRunnable sendRunnable;
	
	ShowTransmitErrorToast(DvdSendRunnable dd)
	{	sendRunnable = dd;	}
	
	public void run() {        			
		Context context = RemoteDvdBdScreen.appContext;
		int duration = Toast.LENGTH_LONG;
		String name = context.getString(R.string.ir_busy);
		Toast toast = Toast.makeText(context, name, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
    }
}
