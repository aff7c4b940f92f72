/*
 * Parses a comma-separated IR command, with the carrier frequency first and the pattern values
 * passed on unchanged, and transmits it through the HTC IR control. It then resets the shared send
 * state.
 */
package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

final class HtcIrSendTask implements Runnable {
    final String command;
    
    HtcIrSendTask(String command) {
        this.command = command;
    }
        
    public void run(){
        String timings[] = command.split(",");
        int length = timings.length;			
        int patternLength = length - 1;
        int pattern[] = new int[patternLength];
        // Example: "38000,342,171,21" gives frequency 38000 and pattern {342,171,21}.
        int frequency = Integer.parseInt(timings[0]);
        
        for (int i = 0; i < patternLength; i++)
            pattern[i] = Integer.parseInt(timings[i + 1]);
        
        HtcIrData xTx = null;

        try{
            xTx = new HtcIrData(1, frequency, pattern);
        }
        catch (RuntimeException e){	
        }
        
        // If the HtcIrData constructor threw, nothing is sent, but sendState is still reset below.
        if (xTx != null)
            RemoteAcScreen.cirControl.transmitIRCmd(xTx, false);
            
        // Resetting the shared static sendState to 0 marks the send as finished for code that
        // reads it.
        RemoteAcScreen.sendState = 0;
    }
	
}
