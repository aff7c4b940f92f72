/*
 * Binder callback interface carrying a single argument-free notification, onNotify.
 */
package com.elvora.control;

import android.os.IInterface;
import android.os.RemoteException;

public interface ControlCallback extends IInterface {
	public void onNotify() throws RemoteException;
}
