/*
 * Declares progress and result notifications with the same signatures as FirmwareUpdateCallback,
 * but as a distinct IInterface type, so implementing one does not implement the other.
 */
package com.elvora.control;

import android.os.IInterface;
import android.os.RemoteException;

public interface FirmwareUpdateObserver extends IInterface {

	public void onProgress(int percentage) throws RemoteException;
	public void onResult(int resultcode) throws RemoteException;

}
