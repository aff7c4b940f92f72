/*
 * Parses a comma-separated code string into a frequency and a timing array, wraps them in
 * HtcIrData, transmits through the static htcIrControl, then clears sendingState.
 */
package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

final class IrCodeTransmitter implements Runnable {
    final String codeString;

    IrCodeTransmitter(String pString) {
        this.codeString = pString;
    }

    @Override
    public void run() {
        String[] templateArray = this.codeString.split(",");
        int[] csl = new int[templateArray.length - 1];
        // first element is frequency
        int freq = Integer.parseInt(templateArray[0]);
        for (int i = 0; i < csl.length; i++) {
            csl[i] = Integer.parseInt(templateArray[i + 1]);
        }
        HtcIrData mHtcIrData = null;
        try {
            // If the constructor throws a RuntimeException, mHtcIrData stays null, nothing is
            // sent, and sendingState is still reset.
            mHtcIrData = new HtcIrData(1, freq, csl);
        } catch (RuntimeException e) {
        }
        if (mHtcIrData != null) {
            RemoteAmplifierAVScreen.htcIrControl.transmitIRCmd(mHtcIrData, false);
        }
        RemoteAmplifierAVScreen.sendingState = 0;
    }
}
