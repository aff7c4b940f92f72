/*
 * Sends a comma-separated code through the HTC IR API. The first field is the carrier and the rest
 * are pattern values that are passed on unchanged. Afterwards it clears
 * MyRemoteCustomIRScreen.transmitBusy.
 */
package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

final class HtcIrTransmitTask implements Runnable {
        String command;

        HtcIrTransmitTask(final String cmd) {
            command = cmd;
        }

        @Override
        public void run() {
            String[] splitData = command.split(",");
            // For example, "38000,10,20" gives carrier 38000 and the array [10, 20]. A non-numeric
            // field throws before transmitBusy is cleared.
            int[] carrierStuff = new int[splitData.length-1];
            int carrier = Integer.parseInt(splitData[0]);
            HtcIrData irDataObject;
            for (int a1 = 0; a1 < carrierStuff.length; a1++) {
                carrierStuff[a1] = Integer.parseInt(splitData[a1+1]);
            }

            try {
                irDataObject = new HtcIrData(1, carrier, carrierStuff);
            }
            catch (RuntimeException e) {irDataObject = null;}

            if (irDataObject != null) MyRemoteCustomIRScreen.htcIrControl.transmitIRCmd(irDataObject, false);
            
            MyRemoteCustomIRScreen.transmitBusy = 0;
        }
    }
