/*
 * Handles a tap on one entry of the importable-file list, using which as an index into fileNames.
 * If the static useAsyncImport flag is set, it starts an ImportRemoteTask, which shows its own
 * progress dialog. Otherwise it shows a short progress toast and runs ImportRemoteRunnable on a
 * plain background thread.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

class ImportFileClickListener implements DialogInterface.OnClickListener {
    final ShowRemoteFilesDialogListener screen;
    final String[] fileNames;

    ImportFileClickListener(ShowRemoteFilesDialogListener screen, String[] fileNames){
        this.screen = screen;
        this.fileNames = fileNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MyRemoteCustomIRScreen.useAsyncImport) {
            // which must be a valid index into fileNames, so the list dialog has to be built from
            // this same array.
            new ImportRemoteTask(fileNames[which]).execute();
        } else {
            //Show progress toast
            Toast toast = Toast.makeText(MyRemoteCustomIRScreen.activity, screen.dat.getString(R.string.screen_my_custom_ir_dialog_load_progress), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            //Import file
            (new Thread(new ImportRemoteRunnable(this, which))).start();
        }
    }
}
