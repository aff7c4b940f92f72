/*
 * Appends each scan result from the message bundle: its text to the shared list adapter, and its
 * brand and model to parallel lists.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ScanResultHandler
	extends Handler
{
	
	@Override
	public void handleMessage(Message msg)
	{
		Bundle b = msg.getData();
		ScanModeScreen.listAdapter.add(b.getString("listitem"));
		ScanModeScreen.listAdapter.notifyDataSetChanged();
		ScanModeScreen.brandList.add(b.getString("brand"));
		ScanModeScreen.modelList.add(b.getInt("model"));
	}
}
