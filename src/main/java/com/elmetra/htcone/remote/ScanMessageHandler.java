/*
 * Filters scan messages; any code outside the three ignored ones goes to Handler.handleMessage,
 * which does nothing by default.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class ScanMessageHandler
	extends Handler
{
	
	@Override
	public void handleMessage(Message msg)
	{
		// Codes 1, 2 and 6 are consumed without further action
		switch (msg.what)
		{
			case 1:
				break;
			case 2:
				break;
			case 6:
				break;
			default:
				super.handleMessage(msg);
		}
	}
}
