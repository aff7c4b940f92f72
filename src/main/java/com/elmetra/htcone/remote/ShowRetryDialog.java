/*
 * Replaces the learn-failed dialog with the hint dialog and wires the hint dialog's neutral button
 * to resend the learned data.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.widget.Button;

class ShowRetryDialog implements Runnable
{
	final RemoteStateListener parent;

	ShowRetryDialog(final com.elmetra.htcone.remote.RemoteStateListener listener)
	{
		this.parent = listener;
	}

	@Override
	public void run()
	{
		MyRemoteScreen.learnFailedDialog.dismiss();
		MyRemoteScreen.learnHintDialog.show();
		// The button is fetched after show() because an AlertDialog creates its buttons only then;
		// a listener set directly on it replaces the default dismiss-on-click.
		final Button button = MyRemoteScreen.learnHintDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		button.setOnClickListener(new RetryClickListener2(this));
	}
}
