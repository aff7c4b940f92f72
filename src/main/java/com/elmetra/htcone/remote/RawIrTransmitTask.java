/*
 * Parses a comma-separated code whose first field is the carrier. It converts the remaining values
 * from cycle counts to microseconds only when MyRemoteCustomIRScreen.convertToMicroseconds is set.
 * It transmits through irManager and then clears transmitBusy. The busy flag is cleared even when
 * transmit throws IllegalArgumentException or SecurityException.
 */
package com.elmetra.htcone.remote;

final class RawIrTransmitTask implements Runnable {
        String command;

        RawIrTransmitTask(final String cmd) {
            command = cmd;
        }

        @Override
        public void run() {
            String[] splitData = command.split(",");
            int[] rawIrData = new int[splitData.length - 1];
        	int carrier;
        	carrier = Integer.parseInt(splitData[0]);

            // With the flag off, the values are sent exactly as typed.
            if (!MyRemoteCustomIRScreen.convertToMicroseconds) {
                for (int a1 = 0; a1 < rawIrData.length; a1++) {
                    rawIrData[a1] = Integer.parseInt(splitData[a1 + 1]);
                }
            } else {
                // Convert carrier cycle counts to microseconds.
                for (int a1 = 0; a1 < rawIrData.length; a1++) {
                    // For example, carrier 40000 and count 20 give 1000000×20/40000 = 500 µs.
                    rawIrData[a1] = (int) (1000000.0f*Integer.parseInt(splitData[a1+1])/carrier + 0.5);
                }
            }

            try {
                MyRemoteCustomIRScreen.irManager.transmit(carrier, rawIrData);
            } catch (IllegalArgumentException | SecurityException e) {}
            MyRemoteCustomIRScreen.transmitBusy = 0;
        }
    }
