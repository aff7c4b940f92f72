/*
 * Runnable posted to the UI thread by the background import to show its finished results message
 * as a centred long toast.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class MessageToast implements Runnable {
    final ImportRemoteRunnable parent;
    final String message;

    MessageToast(ImportRemoteRunnable parent, String message){
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run(){
        Toast toast = Toast.makeText(MyRemoteCustomIRScreen.activity, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
