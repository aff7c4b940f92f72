/*
 * Parses a comma-separated IR command and sends it through the platform ConsumerIrManager. The
 * pattern is converted to microseconds when irMethodEnabled is set, and the shared send state is
 * reset afterwards.
 */
package com.elmetra.htcone.remote;

final class IrSendTask2 implements Runnable {
    final String command;

    IrSendTask2(String command) {
        this.command = command;
    }

    public void run() {
        String timings[] = command.split(",");
        int length = timings.length;			
        int patternLength = length - 1;
        int pattern[] = new int[patternLength];
        int frequency = Integer.parseInt(timings[0]);
        
        // With irMethodEnabled, frequency 38000 and a value of 342 give 342*1e6/38000+0.5 =
        // 9000.5, which truncates to 9000; otherwise 342 is sent as it is.
        if (!RemoteAcScreen.irMethodEnabled){
            for (int i = 0; i < patternLength; i++)
                pattern[i] = Integer.parseInt(timings[i + 1]);
        }
        else{
            // Convert cycle counts to microseconds
            for (int i = 0; i < patternLength; i++)
                pattern[i] = (int)(((float)Integer.parseInt(timings[i + 1]) * 1E+06F) / (float)frequency + 0.5D);
        }
        
        // Invalid-argument and permission errors from transmit are swallowed, so sendState is
        // still reset after them.
        try{
            RemoteAcScreen.consumerIrManager.transmit(frequency, pattern);
        }
        catch (IllegalArgumentException e){

        }
        catch (SecurityException e){	
        }
        RemoteAcScreen.sendState = 0;
    }

}
