/*
 * Receives the IrBlaster library's status, ready, progress and error events for a
 * RemoteMediaScreen and ignores each one; the stored screen is never read here.
 */
package com.elmetra.htcone.remote;

import com.c.a.irblaster.IrBlasterCallback;

/**
 * Callback of the media screen's IrBlaster; like the other screens' it ignores every event.
 */
class PurchaseListener implements IrBlasterCallback {
    final RemoteMediaScreen screen;

    PurchaseListener(RemoteMediaScreen pRemoteMediaScreen) {
        this.screen = pRemoteMediaScreen;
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
