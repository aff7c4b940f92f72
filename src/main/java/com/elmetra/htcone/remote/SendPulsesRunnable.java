package com.elmetra.htcone.remote;

import android.app.Activity;

//Sends one button's IR code: the first value is the frequency,
//	the rest are the pulse lengths in cycles.
final class SendPulsesRunnable implements Runnable {
	//codes here is the set of codes corresponding to a
	//	button.
	final String codes;

	SendPulsesRunnable(String codes){
		this.codes = codes;
	}

	@Override
	public void run() {
		String[] values = codes.split(",");
		int valuesLen = values.length;
		// An input with only a frequency gives an empty pulse array; an empty string fails to
		// parse.
		int[] val = new int[valuesLen-1];
		int bestFreq = Integer.parseInt(values[0]);
		int k;
		for (k=0; k<valuesLen-1; k++){
			//Convert the cycle counts into microseconds.
			val[k] = (int)( (Integer.parseInt(values[k+1])*1000000F)/bestFreq + 0.5);
		}
		//Try to send.
		try{
			// A nonzero result is shown as a rejected send, but the step after still runs.
			if (RemoteProjectorScreen.irBlaster.sendIrPattern(bestFreq, val) != 0){
				//If there was an error, make a Toast on UI thread.
				((Activity)RemoteProjectorScreen.appContext).runOnUiThread(new ShowSendRejectedToastRunnable(this));
			}
			RemoteProjectorScreen.irBlaster.stopIr();
		}catch (RuntimeException e){
			//If there was an exception, make a Toast on UI thread.
			((Activity)RemoteProjectorScreen.appContext).runOnUiThread(new ShowSendExceptionToastRunnable(this));
		}
		// The busy flag is cleared on every path, including after an exception.
		RemoteProjectorScreen.sendBusy = 0;
	}
}
