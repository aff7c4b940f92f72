/*
 * Drops messages whose what code is 1, 2 or 6; every other message goes to the base Handler.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class IgnoreMessageHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
			case 2:
			case 6:
				break;
			default:
				super.handleMessage(msg);
		}
	}
}
