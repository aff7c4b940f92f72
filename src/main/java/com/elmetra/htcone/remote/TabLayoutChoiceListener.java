/*
 * Stores the layout chosen for the currently visible tab in a "tab<N>lay" file in the remote
 * directory, then relaunches the screen on that tab. Item 0 removes the file. Items 1, 2 and 3
 * write the single letters "b", "m" and "d", and any later item writes "p".
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class TabLayoutChoiceListener implements DialogInterface.OnClickListener {

    final MyRemoteScreen screen;

    TabLayoutChoiceListener(MyRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The tab is the pager's current page; page 2 uses the file "tab2lay", which
        // TabSwapListener moves when tabs are reordered.
        int tabId = MyRemoteScreen.viewPager.getCurrentItem();

        String layout = null;
        File tabfilelay = new File(MyRemoteScreen.remoteDir, "tab" + tabId + "lay");

        if (which == 0) {

            if (tabfilelay.exists()) {
                tabfilelay.delete();
            }

        } else {

            if (which == 1) {
                layout = "b";
            } else if (which == 2) {
                layout = "m";
            } else if (which == 3) {
                layout = "d";
            } else {
                layout = "p";
            }

            // A write error is ignored, and the relaunch below still runs.
            try {
                FileOutputStream fos = new FileOutputStream(tabfilelay);
                fos.write(layout.getBytes());
                fos.close();
            } catch (IOException e1) {
                // screw it
            }
        }

        Intent i = new Intent(screen, MyRemoteScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("remoteName", MyRemoteScreen.remoteName);
        i.putExtra("goToTab", tabId);
        screen.startActivity(i);
    }
}
