/*
 * Any message received sets the scan state to 3, using the scan list's context.
 */
package com.elmetra.htcone.remote;

import android.os.Handler;
import android.os.Message;

final class ScanErrorHandler
	extends Handler
{
	
	@Override
	public void handleMessage(Message msg)
	{
		ScanModeScreen.setScanState(3, ScanModeScreen.scanList.getContext());
	}
}
