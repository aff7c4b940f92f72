/*
 * Shows the same long, centered IR failure toast as FirstErrorToast; it is posted to the UI thread
 * when sendIrPattern or stopIr throws.
 */
package com.elmetra.htcone.remote;

import android.widget.Toast;

class SecondErrorToast implements Runnable {
    final ScaledIrTransmitTask task;

    SecondErrorToast(ScaledIrTransmitTask task) {
        this.task = task;
    }

    public void run() {
        Toast myToast = Toast.makeText(RemoteAcScreen.appContext, RemoteAcScreen.appContext.getString(R.string.ir_fail), Toast.LENGTH_LONG);
        myToast.setGravity(17, 0, 0);
        myToast.show();
    }

}
