/*
 * Runs on the UI thread to report the remote as offline with a short centered toast, then hands
 * message 1 to the shared learn handler immediately.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class DisconnectToast implements Runnable
{
	final RemoteStateListener parent;

	DisconnectToast(final RemoteStateListener remote)
	{
		this.parent = remote;
	}

	@Override
	public void run()
	{
		final Toast toast = Toast.makeText(parent.screen, parent.screen.getString(R.string.OFFLINE),
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// Clearing pending message 1 first keeps only one copy queued.
		MyRemoteScreen.learnHandler.removeMessages(1);
		MyRemoteScreen.learnHandler.sendMessageDelayed(MyRemoteScreen.learnHandler.obtainMessage(1), 0L);
	}
}
