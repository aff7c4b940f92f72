/*
 * Logs each control service notice when IrBlaster.DEBUG is on and does nothing else; the
 * constructor takes the blaster but keeps no reference to it.
 */
package com.c.a.irblaster;

import android.util.Log;

import com.elvora.control.ControlCallbackStub;

/**
 * Listener registered at the control service (IControlCallback). The notice carries no data and
 * IrBlaster keeps nothing that it would make stale, so it is only logged.
 */
class ControlListener extends ControlCallbackStub {

    ControlListener(IrBlaster blaster) {
    }

    @Override
    public void onNotify() {
        if(IrBlaster.DEBUG) {
            Log.d("IRBlaster", "control service notice");
        }
    }
}
