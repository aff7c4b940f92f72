/*
 * Swallows messages whose what code is 1, 2 or 6; any other code falls through to Handler's
 * default handling.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class BoxMessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
			case 2:
			case 6:
				break;
			default:
				super.handleMessage(msg);
				break;
		}

	}

}
