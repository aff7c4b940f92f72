/*
 * Turns the setup service's ready report into IrBlaster state and then a callback call. The ready
 * flag is written before the callback runs, so a callback that checks readiness already sees the
 * new value.
 */
package com.c.a.irblaster;

import com.elvora.control.SetupReadyCallbackStub;

/**
 * Receives the setup service's ready state (ISetupReadyCallback): 0 means ready, any other value
 * is passed on as an error.
 */
class ControlCallback extends SetupReadyCallbackStub {

    private final IrBlaster blaster;

    ControlCallback(IrBlaster blaster) {
        this.blaster = blaster;
    }

    @Override
    public void onSetupReady(int init_state) {
        // Any nonzero state, negative ones included, clears ready; a later report of 0 sets it
        // again.
        blaster.ready = init_state == 0;

        IrBlasterCallback callback = blaster.callback;
        if(callback != null) {
            if(blaster.ready) {
                callback.onReady();
            } else {
                callback.onError(init_state);
            }
        }
    }
}
