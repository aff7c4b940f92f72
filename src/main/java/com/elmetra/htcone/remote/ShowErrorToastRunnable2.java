/*
 * Shows the same long, centered service error toast. SendSequenceRunnable posts it with
 * runOnUiThread when sending throws a RuntimeException.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ShowErrorToastRunnable2 implements Runnable {
    final SendSequenceRunnable owner;

    ShowErrorToastRunnable2(SendSequenceRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        Toast toast = Toast.makeText(RemoteDslrScreen.appContext, RemoteDslrScreen.appContext.getString(R.string.service_error), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
