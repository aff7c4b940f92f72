/*
 * Parses a comma-separated frequency-then-timings string, converts timings from carrier cycles to
 * microseconds when convertCycles is set, sends them through the static irManager and clears
 * sendingState.
 */
package com.elmetra.htcone.remote;

final class RawTimingTransmitter implements Runnable {
    final String timings;

    RawTimingTransmitter(String pString) {
        this.timings = pString;
    }

    @Override
    public void run() {
        String[] timingsArray = this.timings.split(",");
        int[] csl = new int[timingsArray.length - 1];
        // first element is frequency
        int freq = Integer.parseInt(timingsArray[0]);
        if (RemoteAmplifierAVScreen.convertCycles) {
            // convert carrier cycle counts to microseconds
            for (int i = 0; i < csl.length; i++) {
                // Example: freq 38000 and a count of 10 give 1000000*10/38000 = 263.16; adding 0.5
                // before the int cast rounds this to 263.
                csl[i] = ((int) ((1000000f * Integer.parseInt(timingsArray[i + 1]) / freq) + 0.5));
            }
        } else {
            for (int i = 0; i < csl.length; i++) {
                csl[i] = Integer.parseInt(timingsArray[i + 1]);
            }
        }
        try {
            RemoteAmplifierAVScreen.irManager.transmit(freq, csl);
        } catch (IllegalArgumentException e) {
        } catch (SecurityException e) {
        }
        RemoteAmplifierAVScreen.sendingState = 0;
    }
}
