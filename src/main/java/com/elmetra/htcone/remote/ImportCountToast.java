/*
 * Runnable posted to the UI thread after a failed background import. It shows a centred long toast
 * joining the load-failure text and the count it was given, which is the line number where reading
 * stopped.
 */
package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

class ImportCountToast implements Runnable {
    final ImportRemoteRunnable parent;
    final int count;

    ImportCountToast(ImportRemoteRunnable parent, int count){
        this.parent = parent;
        this.count = count;
    }

    @Override
    public void run(){
        Toast toast = Toast.makeText(MyRemoteCustomIRScreen.activity, parent.parent.screen.dat.getString(R.string.screen_my_custom_ir_dialog_load_failure) + " " + count, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
