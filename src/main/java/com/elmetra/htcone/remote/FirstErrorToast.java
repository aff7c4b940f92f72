/*
 * Posted to the UI thread to show a long, centered IR failure toast when a scaled transmission
 * returns a nonzero error code.
 */
package com.elmetra.htcone.remote;

import android.widget.Toast;

class FirstErrorToast implements Runnable {
    final ScaledIrTransmitTask task;

    FirstErrorToast(ScaledIrTransmitTask task) {
        this.task = task;
    }

    public void run() {
        Toast myToast = Toast.makeText(RemoteAcScreen.appContext, RemoteAcScreen.appContext.getString(R.string.ir_fail), Toast.LENGTH_LONG);
        // Gravity value 17 is the constant Gravity.CENTER.
        myToast.setGravity(17, 0, 0);
        myToast.show();
    }

}
