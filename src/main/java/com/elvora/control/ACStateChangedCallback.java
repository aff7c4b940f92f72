/*
 * Binder interface whose one callback delivers a change type together with updated air-con states
 * and widget statuses.
 */
package com.elvora.control;

import android.os.IInterface;
import android.os.RemoteException;

public interface ACStateChangedCallback extends IInterface
{
    public void onStateChanged(int changeType, AirConState[] updatedStates, AirConWidgetStatus[] widgetStatus) throws RemoteException;
}
