/*
 * Transmits one IR pattern given as a comma-separated string. The first value is the carrier
 * frequency; the rest are cycle counts turned into durations. Failures post an error toast to the
 * UI thread, and the shared sending state is reset at the end.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;

final class SendSequenceRunnable implements Runnable {
    final String command;

    SendSequenceRunnable(String command) {
        this.command = command;
    }

    public void run() {
        String[] values = command.split(",");
        int commFreq = Integer.parseInt(values[0]);
        int[] intArray = new int[values.length - 1];
        float onMicroString = 1000000.0F;

        // Convert carrier cycle counts into microseconds, rounded
        for (int i = 0; i < intArray.length; ++i) {
            float toInt = Integer.parseInt(values[i + 1]) * onMicroString / (float) commFreq;
            // Adding 0.5 before truncating rounds to the nearest value: 10 cycles at 38000 Hz is
            // 263.16, stored as 263.
            intArray[i] = (int) (toInt + 0.5);
        }

        try {
            int transmitResult = RemoteDslrScreen.billingHelper.sendIrPattern(commFreq, intArray);

            // Any non-zero result counts as a failure; stopIr still runs afterwards.
            if (transmitResult != 0) {
                ((Activity) RemoteDslrScreen.appContext).runOnUiThread(new ShowErrorToastRunnable(this));
            }

            RemoteDslrScreen.billingHelper.stopIr();
        } catch (RuntimeException e) {
            ((Activity) RemoteDslrScreen.appContext).runOnUiThread(new ShowErrorToastRunnable2(this));
        }

        // Reached after the try, both when it succeeds and when a RuntimeException was caught.
        RemoteDslrScreen.sendingState = 0;
    }
}
