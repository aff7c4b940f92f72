/*
 * Converts each pattern value of a comma-separated IR command to microseconds, sends it through
 * the external IR helper and then stops the helper. A nonzero return or a RuntimeException posts
 * the failure toast to the UI thread, and the shared send state is reset afterwards.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;

final class ScaledIrTransmitTask implements Runnable {
    final String command;

    ScaledIrTransmitTask(String command) {
        this.command = command;
    }

    public void run() {
        String timings[] = command.split(",");
        int length = timings.length;
        int patternLength = length - 1;
        int pattern[] = new int[patternLength];
        // Example: "40000,20" gives 20*1e6/40000+0.5 = 500.5, which truncates to 500 microseconds.
        int frequency = Integer.parseInt(timings[0]);
        // Convert cycle counts to microseconds
        for (int i = 0; i < patternLength; i++)
            pattern[i] = (int)(((float)Integer.parseInt(timings[i + 1]) * 1E+06F) / (float)frequency + 0.5D);

        try {
            // appContext must be an Activity for the casts below to succeed; runOnUiThread posts
            // each toast to the UI thread.
            int error = RemoteAcScreen.externalIrHelper.sendIrPattern(frequency, pattern);
            if (error != 0)
                ((Activity)RemoteAcScreen.appContext).runOnUiThread(new FirstErrorToast(this));
            // stopIr is skipped if sendIrPattern throws.
            RemoteAcScreen.externalIrHelper.stopIr();
        } catch (RuntimeException e) {
            ((Activity)RemoteAcScreen.appContext).runOnUiThread(new SecondErrorToast(this));			
        }
        // Reached after either the success path or the caught exception, so sendState returns to 0
        // in both.
        RemoteAcScreen.sendState = 0;		
    }

}
