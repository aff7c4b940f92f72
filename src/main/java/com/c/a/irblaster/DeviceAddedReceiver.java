/*
 * Logs the device id from each device-added broadcast when debugging is on. It changes no state
 * and keeps no reference to the blaster it is built with.
 */
package com.c.a.irblaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives com.lge.qremote.action.DeviceAdded, sent when a device was added in the QuickSet UI.
 * The callback has no call for it, so the new device id is only logged; getDevices reads the
 * device list anew on every call.
 */
class DeviceAddedReceiver extends BroadcastReceiver {

    DeviceAddedReceiver(IrBlaster blaster) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra yields -1, which is logged as is.
        int deviceId = intent.getIntExtra(IrBlaster.SDK_DEVICE_ID_EXTRA, -1);
        if(IrBlaster.DEBUG) {
            Log.d("IRBlaster", "device added: " + deviceId);
        }
    }
}
