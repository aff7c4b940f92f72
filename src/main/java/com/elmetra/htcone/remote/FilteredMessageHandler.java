package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

/** A ```Handler``` that swallows messages 1, 2 and 6.
 * All other messages go to the default ```Handler``` handling. */
final class FilteredMessageHandler extends Handler {

	@Override
	public void handleMessage(final Message msg1) {
		// Messages with what equal to 1, 2 or 6 are dropped. All others go to the default Handler
		// handling.
		switch (msg1.what) {
			case 1:
			case 2:
			case 6:
				break;
			default:
				super.handleMessage(msg1);
		}
	}

}
