package com.elmetra.htcone.remote;

/**
 * Sends one comma-separated IR signal: a frequency, then durations counted in carrier cycles.
 */
final class SignalTransmitRunnable implements Runnable{
    final String data;

    SignalTransmitRunnable(String data){
        this.data = data;
    }

    @Override
    public void run() {
        try {
        String[] splitBuffer = data.split(",");
        int preLength = splitBuffer.length-1;
        int[] pattern = new int[preLength];
        int freq = Integer.parseInt(splitBuffer[0]);
        //Create the pattern by converting from carrier cycles to microseconds
        for (int i = 0; i < preLength; i++) {
            // Converts cycles to microseconds, rounded. At 38000 Hz, 342 cycles give 9000
            // microseconds.
            pattern[i] = (int) (1000000.0f * Integer.parseInt(splitBuffer[i + 1]) / freq + 0.5);
        }
        //Send it
        MyRemoteMacroScreen.irSender.sendIrPattern(freq, pattern);
        MyRemoteMacroScreen.irSender.stopIr();
        } finally {
        //Transmission complete, or parsing threw: the state is cleared either way
        MyRemoteMacroScreen.transmitState = 0;
        }
    }
}
