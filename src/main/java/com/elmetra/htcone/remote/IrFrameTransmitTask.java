/*
 * Parses a comma-separated code into a carrier and carrier cycle counts and converts each count to
 * microseconds. It sends the pattern through irBlaster, stops the blaster, and then clears
 * transmitBusy.
 */
package com.elmetra.htcone.remote;

final class IrFrameTransmitTask implements Runnable {
        String command;

        IrFrameTransmitTask(String cmd) {
        	super();
            command = cmd;
        }

        @Override
        public void run() {
            String[] splitData = command.split(",");
            int[] carrierStuff = new int[splitData.length-1];

            int carrier = Integer.parseInt(splitData[0]);
            // Convert carrier cycle counts to microseconds.
            for (int a1 = 0; a1 < carrierStuff.length; a1++) {
                // Each count is multiplied by 1000000 and divided by the carrier, and the +0.5
                // rounds to nearest. For example, carrier 38000 and count 38 give 1000 µs.
                carrierStuff[a1] = (int) (1000000.0f*Integer.parseInt(splitData[a1+1])/carrier + 0.5);
            }
            
        	MyRemoteCustomIRScreen.irBlaster.sendIrPattern(carrier, carrierStuff);
        	MyRemoteCustomIRScreen.irBlaster.stopIr();
            
            MyRemoteCustomIRScreen.transmitBusy = 0;
        }
    }
