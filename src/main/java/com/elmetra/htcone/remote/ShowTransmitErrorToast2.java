/*
 * Shows the same long, centred ir_busy toast as ShowTransmitErrorToast. DvdSendRunnable posts this
 * one on the UI thread when sending throws a RuntimeException, rather than when it returns a
 * nonzero result.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

class ShowTransmitErrorToast2 implements Runnable {
	final DvdSendRunnable sendRunnable;
	
	ShowTransmitErrorToast2(DvdSendRunnable dd)
	{	sendRunnable = dd;	}
	
	public void run() {        			
		Context context = RemoteDvdBdScreen.appContext;
		int duration = Toast.LENGTH_LONG;
		String name = context.getString(R.string.ir_busy);
		Toast toast2 = Toast.makeText(context, name, duration);
		toast2.setGravity(Gravity.CENTER, 0, 0);
		toast2.show();
    }
}
