/*
 * Callback for an IR blaster library that ignores all four notifications: ready, status, progress
 * and error.
 */
package com.elmetra.htcone.remote;

import com.c.a.irblaster.IrBlasterCallback;

class MacroCallbackAdapter implements IrBlasterCallback {
    final MyRemoteMacroScreen screen;

    MacroCallbackAdapter(MyRemoteMacroScreen screen){
        this.screen = screen;
    }

    @Override
    public void onReady() {}

    @Override
    public void onStatus(int value) {}

    @Override
    public void onProgress(int value) {}

    @Override
    public void onError(int value) {}
}
