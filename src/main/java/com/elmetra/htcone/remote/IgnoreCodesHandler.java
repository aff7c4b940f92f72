/*
 * Drops messages whose what is 1, 2 or 6 without action and hands every other message to
 * Handler.handleMessage.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class IgnoreCodesHandler extends Handler {
	
	IgnoreCodesHandler() {
	}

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
