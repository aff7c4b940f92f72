/*
 * Runs on the UI thread to announce a connection with a short centered toast, then hands message 1
 * to the shared learn handler for immediate handling.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ConnectToast implements Runnable
{
	final RemoteStateListener parent;

	ConnectToast(final RemoteStateListener remote)
	{
		this.parent = remote;
	}

	@Override
	public void run()
	{
		final Toast toast = Toast.makeText(parent.screen, parent.screen.getString(R.string.CONNECTED),
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// Clearing pending message 1 first keeps only one copy queued.
		MyRemoteScreen.learnHandler.removeMessages(1);
		MyRemoteScreen.learnHandler.sendMessageDelayed(MyRemoteScreen.learnHandler.obtainMessage(1), 0L);
	}
}
