/*
 * Handler that swallows messages whose what is 1, 2 or 6 and hands all others to Handler's default
 * handleMessage.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class IgnoreMessageHandler2 extends Handler {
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
