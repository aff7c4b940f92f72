package com.elmetra.htcone.remote;

import com.c.a.irblaster.n;

/**
 * Empty implementation of the n callback, so every event from it is ignored.
 */
class RemoteCallbackAdapter implements n {
    final RemoteAmplifierAVScreen screen;

    RemoteCallbackAdapter(RemoteAmplifierAVScreen pRemoteAmplifierAVScreen) {
        this.screen = pRemoteAmplifierAVScreen;
    }

    @Override
    public void a(int p0) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b(int p0) {
    }

    @Override
    public void c(int p0) {
    }
}
