package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A DialogInterface.OnClickListener for handling user interaction with popup 
 * in tab mode selector which persists selection to disk.
 */
class TabModeSaveListener implements DialogInterface.OnClickListener {

    final MyRemoteScreen screen;
    final File file;

    TabModeSaveListener(MyRemoteScreen screen, File file) {
        this.screen = screen;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog index is zero-based and the saved mode is one-based, so choice 0 is saved as
        // "1"; mode 3 is kept by deleting the file rather than writing it.
        int result = (which + 1);
        if (result == 3) {
            if (file.exists()) {
                file.delete();
            }
        } else {
            try {
                // persist to disk
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(String.valueOf(result).getBytes());
                fos.close();
            } catch (IOException e) {
                // screw it
            }
        }

        int tabCount = MyRemoteScreen.viewPager.getCurrentItem();

        // adjust current tab to new mode if it puts it out of range
        int currentTab = tabCount;
        // Mode N allows tabs 0 to N-1; with mode 2 and tab 2 current, the reload goes to tab 1.
        if (tabCount >= result) {
            currentTab = result - 1;
        }

        // reload remote from scratch
        Intent i = new Intent(screen, MyRemoteScreen.class);
        // Reloading with CLEAR_TOP makes the screen reread the mode file.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("remoteName", MyRemoteScreen.remoteName);
        i.putExtra("goToTab", currentTab);
        screen.startActivity(i);
    }
}
