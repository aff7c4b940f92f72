/*
 * When its dialog button is pressed, asks the system to view the given file with any MIME type
 * allowed. It goes through an app chooser titled from a string resource and started via the
 * caller's dat object.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class OpenFileClickListener implements DialogInterface.OnClickListener {
    final ShowRemoteFilesDialogListener screen;
    final File file;

    OpenFileClickListener(ShowRemoteFilesDialogListener screen, File file){
        this.screen = screen;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Passes a file URI, so the receiving app sees a URI with the file scheme.
        intent.setDataAndType(Uri.fromFile(file), "*/*");
        screen.dat.startActivity(Intent.createChooser(intent, screen.dat.getString(R.string.screen_my_custom_ir_dialog_open_progress)));
    }
}
