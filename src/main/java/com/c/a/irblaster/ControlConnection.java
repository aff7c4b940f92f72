/*
 * Tracks the control service binding for IrBlaster. On connect it wraps the binder in a new proxy,
 * marks it bound and registers the blaster's control listener. On disconnect it clears the flag
 * and drops the proxy.
 */
package com.c.a.irblaster;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.elvora.control.ControlProxy;

/**
 * Connection to the control service (action com.elvora.control.IControl). Sending needs both the
 * proxy and the bound flag, see IrBlaster.isReady.
 */
class ControlConnection implements ServiceConnection {

    private final IrBlaster blaster;

    ControlConnection(IrBlaster blaster) {
        this.blaster = blaster;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Each reconnect replaces any earlier proxy with a fresh one for the new binder.
        blaster.control = new ControlProxy(service);
        blaster.controlBound = true;
        // The listener is registered only after the proxy and flag are set, and again on every
        // reconnect.
        blaster.addControlListener(blaster.controlListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        blaster.controlBound = false;
        blaster.control = null;
    }
}
