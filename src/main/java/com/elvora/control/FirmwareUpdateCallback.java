/*
 * Binder callback interface reporting update progress and a final result code as ints.
 */
package com.elvora.control;

import android.os.IInterface;
import android.os.RemoteException;

public interface FirmwareUpdateCallback extends IInterface {
	public void onProgress(int percentage) throws RemoteException;
	public void onResult(int resultcode) throws RemoteException;
}
