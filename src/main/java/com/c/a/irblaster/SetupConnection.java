/*
 * Tracks the setup service binding. On connect it stores a new proxy, marks it bound and starts
 * initialization. On disconnect it clears bound, initialized and ready and drops the proxy.
 */
package com.c.a.irblaster;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.elvora.control.SetupProxy;

/**
 * Connection to the setup service (action com.elvora.control.ISetup). Once it is connected the
 * session is initialized on its own thread.
 */
class SetupConnection implements ServiceConnection {

    private final IrBlaster blaster;

    SetupConnection(IrBlaster blaster) {
        this.blaster = blaster;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        blaster.setup = new SetupProxy(service);
        blaster.setupBound = true;
        // The proxy must be stored before this call, because InitThread returns at once while
        // setup is null.
        blaster.startInit();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        blaster.setupBound = false;
        blaster.initialized = false;
        blaster.ready = false;
        // Ready and initialized are reset as well, so a reconnect repeats the whole registration
        // and waits for a new ready report.
        blaster.setup = null;
    }
}
