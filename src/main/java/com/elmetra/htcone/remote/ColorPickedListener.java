/*
 * Receives the result of the colour picker opened by TabBackgroundChoiceListener and stores the
 * chosen colour as decimal text in the tab's colour file. TabBackgroundChoiceListener reads that
 * same file back as the picker's starting colour. After a successful write, MyRemoteScreen is
 * relaunched on the same remote and tab so the new background is shown.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

    final TabBackgroundChoiceListener parent;
    final File file;

    ColorPickedListener(TabBackgroundChoiceListener parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
        // NOOP
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {

        try {
            // The colour is written as its signed decimal int, e.g. opaque red 0xFFFF0000 becomes
            // "-65536", which Integer.parseInt reads back unchanged.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(String.valueOf(color).getBytes());
            fos.close();

            Intent i = new Intent(parent.screen, MyRemoteScreen.class);
            // The CLEAR_TOP relaunch carries the remote name and tab index, so the edited tab is
            // reopened; it is skipped if the write throws.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("remoteName", MyRemoteScreen.remoteName);
            i.putExtra("goToTab", parent.tabIndex);
            parent.screen.startActivity(i);

        } catch (IOException e1) {
            // screw it
        }

    }

    /**
     * Shows a short toast centred on screen, with its text taken from a string resource of the
     * owning screen.
     */
    public void b(yuku.ambilwarna.AmbilWarnaDialog dialog) {

        Toast ts = Toast.makeText(MyRemoteScreen.context,
                parent.screen.getString(2131099726),
                Toast.LENGTH_SHORT);
        ts.setGravity(Gravity.CENTER, 0, 0);
        ts.show();

    }

}
