/*
 * Shows the service error string as a long, centered toast. SendSequenceRunnable posts it with
 * runOnUiThread after a non-zero transmit result.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ShowErrorToastRunnable implements Runnable {
    final SendSequenceRunnable owner;

    ShowErrorToastRunnable(SendSequenceRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        Toast toast = Toast.makeText(RemoteDslrScreen.appContext, RemoteDslrScreen.appContext.getString(R.string.service_error), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
