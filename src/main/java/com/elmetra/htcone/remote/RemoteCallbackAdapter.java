/*
 * Implements IrBlasterCallback with empty status, ready, progress and error handlers, so each
 * callback from that interface is received and ignored.
 */
package com.elmetra.htcone.remote;

import com.c.a.irblaster.IrBlasterCallback;

class RemoteCallbackAdapter implements IrBlasterCallback {
    final RemoteAmplifierAVScreen screen;

    RemoteCallbackAdapter(RemoteAmplifierAVScreen pRemoteAmplifierAVScreen) {
        this.screen = pRemoteAmplifierAVScreen;
    }

    @Override
    public void onStatus(int p0) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onProgress(int p0) {
    }

    @Override
    public void onError(int p0) {
    }
}
