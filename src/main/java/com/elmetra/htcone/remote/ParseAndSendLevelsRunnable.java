/*
 * Turns a comma-separated IR pattern into microsecond durations and sends it through the shared
 * device. The first field is the carrier frequency and the remaining fields are cycle counts. A
 * nonzero reply or a runtime error shows a toast on the UI thread, and the in-progress flag is
 * cleared afterwards.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;

final class ParseAndSendLevelsRunnable implements Runnable {

	final String data;
	
	ParseAndSendLevelsRunnable(final String data2){
		data=data2;
	}
	
	@Override
	public void run() {
		String[] levelStr = data.split(",");
		int levels[]=new int[levelStr.length-1];
		int frequency = Integer.parseInt(levelStr[0]);
		// For example, "38000,10,20" gives 10 cycles → 263 µs and 20 → 526 µs; the +0.5 rounds to
		// the nearest microsecond.
		for (int i = 0; i < levels.length; i++) {
        	// convert carrier cycle counts to microseconds
        	levels[i] = (int) ((Integer.parseInt(levelStr[i + 1]) * 1000000f / frequency) + 0.5);
        }
		try {
			int response = RemoteTvScreen.device.sendIrPattern(frequency, levels);
	
			if (response != 0) {
				((Activity)RemoteTvScreen.activity).runOnUiThread(new ToastNoticeTask(this));
			}
			RemoteTvScreen.device.stopIr();
		}
		catch (RuntimeException ex) {
			((Activity)RemoteTvScreen.activity).runOnUiThread(new ToastNoticeRetryTask(this));
		}
		RemoteTvScreen.sendInProgress=0;
	}

}
