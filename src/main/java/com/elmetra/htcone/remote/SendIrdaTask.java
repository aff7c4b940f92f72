/*
 * Runs on its own thread to hand one code string to the service object RemoteAcScreen keeps,
 * through its reflected write method, then sets RemoteAcScreen's sendState back to 0.
 */
package com.elmetra.htcone.remote;

import java.lang.reflect.InvocationTargetException;

/**
 * Sends a pattern through the "irda" service, which takes the code string unchanged.
 */
final class SendIrdaTask implements Runnable {
    final String command;

    SendIrdaTask(String command) {
        this.command = command;
    }

    public void run() {
        try{
            RemoteAcScreen.writeIrsendMethod.invoke(RemoteAcScreen.irdaService, command);
        }
        catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        catch (IllegalAccessException e){
            e.printStackTrace();
        }
        catch (InvocationTargetException e){
            e.printStackTrace();
        }
        // Reached after success or any of the three caught failures, so one failed send still lets
        // the screen start the next one.
        RemoteAcScreen.sendState = 0;
    }

}
