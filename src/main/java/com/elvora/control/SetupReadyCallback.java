/*
 * Binder interface with one callback, onSetupReady, that carries a single int state.
 */
package com.elvora.control;

import android.os.IInterface;
import android.os.RemoteException;

public interface SetupReadyCallback extends IInterface
{
    public void onSetupReady(int init_state) throws RemoteException;
}
