/*
 * Runs the one-time setup registration for an IrBlaster. It registers the control callback, then
 * the setup listener. The blaster is marked initialized only when both calls return without a
 * RemoteException.
 */
package com.c.a.irblaster;

import android.os.RemoteException;
import android.util.Log;

/**
 * Registers the setup callbacks of an IrBlaster, off the calling thread because hasValidSession
 * may wait and retry.
 */
class InitThread extends Thread {

    private final IrBlaster blaster;

    InitThread(IrBlaster blaster) {
        this.blaster = blaster;
    }

    @Override
    public void run() {
        // Without a setup connection there is nothing to do: SetupConnection starts this thread
        // again when the service connects.
        if(blaster.setup == null) {
            return;
        }

        try {
            blaster.registerSetupCallback(blaster.controlCallback);
            blaster.registerSetupListener();
            // Reached only when both registrations succeeded; if the second one fails, the first
            // stays registered while initialized stays false.
            blaster.initialized = true;
        } catch (RemoteException e) {
            Log.e("IRBlaster", "init failed: " + e.getMessage());
            IrBlasterCallback callback = blaster.callback;
            if(callback != null) {
                // Every remote failure is reported as SDK_NOT_READY whatever its cause; the
                // exception message goes only to the log.
                callback.onError(ErrorCodes.SDK_NOT_READY);
            }
        }
    }
}
