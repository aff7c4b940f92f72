/*
 * Forwards learning results and progress from the setup service to the blaster's callback. The
 * field is read anew on each call, so a callback that is set or cleared later takes effect at
 * once. With no callback the report is dropped.
 */
package com.c.a.irblaster;

import com.elvora.control.LearnIRStatusCallbackStub;

/**
 * Receives the IR learning status (ILearnIRStatusCallback) and passes it on to the IrBlaster's
 * callback unchanged.
 */
class SetupCallback extends LearnIRStatusCallbackStub {

    private final IrBlaster blaster;

    SetupCallback(IrBlaster blaster) {
        this.blaster = blaster;
    }

    @Override
    public void onResult(int resultcode) {
        IrBlasterCallback callback = blaster.callback;
        if(callback != null) {
            callback.onStatus(resultcode);
        }
    }

    @Override
    public void onProgress(int percentage) {
        IrBlasterCallback callback = blaster.callback;
        if(callback != null) {
            callback.onProgress(percentage);
        }
    }
}
