package com.elmetra.htcone.remote;

import com.htc.htcircontrol.HtcIrData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 * Plays a macro in order on a worker thread, sending each command through whichever IR backend is
 * enabled.
 */
final class MacroPlaybackRunnable implements Runnable {
    final ArrayList<String> commands;

    MacroPlaybackRunnable(ArrayList<String> commands) {
        this.commands = commands;
    }

    @Override
    public void run() {
        //Find command count
        int cmdLength = commands.size();
        //Execute all commands from the macro outputting their signal
        for (int i = 0; i < cmdLength; i++) {
            //Fetch the command
            String command = commands.get(i);
            //Check if empty
            if (!command.equals("")) {
                // A "d" prefix marks a delay in seconds, which may be fractional: "d1.5" sleeps
                // 1500 ms.
                if (command.charAt(0) == 'd') {//Sleep for the delay in seconds given by substring(1).
                    request_sleep:
                    {
                        //Extract delay time in ms.
                        long sleepTime = (int) (Double.parseDouble(command.substring(1)) * 1000);
                        //sleep
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            // An interrupted delay is cut short and playback goes on with the next
                            // command.
                            e.printStackTrace();
                        }
                    }
                } else {//Command is IR signal
                    // Backends are tried in fixed priority: IrManager, HtcIrData, the transmit
                    // method, then the IrSender fallback.
                    if (MyRemoteMacroScreen.useIrManager) { //Use IrManager
                        send_with_irManager:
                        {
                            //Split the command into comma-separated values and
                            //convert them to integer data type
                            String[] splitBuffer = command.split(",");
                            int preLength = splitBuffer.length - 1;
                            int[] pattern = new int[preLength];
                            int freq = Integer.parseInt(splitBuffer[0]);
                            //Depending on useMicroseconds, convert the pattern or not
                            if (!MyRemoteMacroScreen.useMicroseconds) {//Use the values as they are
                                for (int j = 0; j < preLength; j++) {
                                    pattern[j] = Integer.parseInt(splitBuffer[j + 1]);
                                }
                            } else {//Create the pattern by converting from carrier cycles to microseconds
                                for (int j = 0; j < preLength; j++) {
                                    // Example: at 40000 Hz, 20 cycles become 500 microseconds.
                                    pattern[j] = (int) (1000000.0f * Integer.parseInt(splitBuffer[j + 1]) / freq + 0.5);
                                }
                            }
                            //Send with irManager
                            try {
                                // Transmit failures are ignored so the rest of the macro still
                                // plays.
                                MyRemoteMacroScreen.irManager.transmit(freq, pattern);
                            } catch (IllegalArgumentException e) {
                            } catch (SecurityException e) {
                            }
                        }
                    } else if (MyRemoteMacroScreen.useHtcIrData) {//Use HtcIrData
                        send_with_HtcIrData:
                        {
                            //Split command to manageable bits
                            String[] freqAndPattern = command.split(",");
                            //Find array length and freq
                            int patternLength = freqAndPattern.length - 1;
                            int[] pat = new int[patternLength];
                            int waveFreq = Integer.parseInt(freqAndPattern[0]);
                            //Use the values as they are
                            for (int j = 0; j < patternLength; j++) {
                                pat[j] = Integer.parseInt(freqAndPattern[j + 1]);
                            }
                            //Create IrCommand
                            HtcIrData irData = null;
                            try{
                                // If the pattern is rejected by the constructor, this command is
                                // skipped.
                                irData = new HtcIrData(1, waveFreq, pat);
                            }catch(RuntimeException e){}
                            if(irData != null) {
                                //Send it with htcIrControl
                                MyRemoteMacroScreen.htcIrControl.transmitIRCmd(irData, false);
                            }
                        }
                    } else if (!MyRemoteMacroScreen.useReflection) {//Use transmit method
                        send_with_irBlaster:
                        {
                            //Send command string through the transmit method
                            try {
                                // Passes the raw command string unparsed; the target does its own
                                // parsing.
                                MyRemoteMacroScreen.transmitMethod.invoke(MyRemoteMacroScreen.transmitTarget, command);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {//Use IrSender Fallback
                        //Check if signal is a preloaded one
                        if (command.charAt(0) == 'l'){
                            send_preloaded_signal:
                            {
                                //Abstract the slot and command from the signal identifier
                                int commaIndex = command.indexOf("_");
                                // Assumes the slot number starts at the eighth character, so the
                                // prefix is exactly seven characters long.
                                int slot = Integer.parseInt(command.substring(7, commaIndex));
                                String commandString = command.substring(commaIndex+1);
                                // Removes the surrounding brackets before splitting, as produced
                                // by Arrays.toString on a byte array.
                                String[] prepCmdSplit = commandString.substring(1, commandString.length() - 1).split(", ");
                                byte[] signalString = new byte[prepCmdSplit.length];
                                for (int j = 0; j < signalString.length; j++) {
                                    signalString[j] = Byte.parseByte(prepCmdSplit[j]);
                                }
                                //Send preloaded signal
                                MyRemoteMacroScreen.irSender.sendLearnedData(signalString, slot, 200, true);
                            }
                        }else {//Signal is not preloaded
                            send_with_irSender:
                            {
                                //Split the command into comma-separated values and
                                //convert them to integer data type
                                String[] splitBuffer = command.split(",");
                                int preLength = splitBuffer.length - 1;
                                int[] pattern = new int[preLength];
                                int freq = Integer.parseInt(splitBuffer[0]);
                                //Create the pattern by converting from carrier cycles to microseconds
                                for (int j = 0; j < preLength; j++) {
                                    pattern[j] = (int) (1000000.0f * Integer.parseInt(splitBuffer[j + 1]) / freq + 0.5);
                                }
                                //Send it
                                MyRemoteMacroScreen.irSender.sendIrPattern(freq, pattern);
                                // Each signal is flushed before the next command, so delays fall
                                // between transmissions.
                                MyRemoteMacroScreen.irSender.stopIr();
                            }
                        }
                    }
                }
            }
        }
        //Signal transmission complete, allow other commands from user
        MyRemoteMacroScreen.macroRunning = 0;
    }
}
