/*
 * Handles the positive button of the tab image list. It asks the system to open the app's external
 * files folder, where background images are looked for. The request goes through a chooser titled
 * with a string resource.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class OpenFileListener implements DialogInterface.OnClickListener {

    final TabBackgroundChoiceListener parent;
    final File file;

    OpenFileListener(TabBackgroundChoiceListener parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        // The wildcard MIME type leaves it to the chooser which installed apps are offered for the
        // folder's file URI.
        intent.setDataAndType(uri, "*/*");
        parent.screen.startActivity(Intent.createChooser(intent,
                parent.screen.getString(2131099699)));
    }
}
