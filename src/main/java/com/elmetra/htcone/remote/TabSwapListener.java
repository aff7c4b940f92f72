/*
 * Applies a new tab order to the current remote by renaming each tab's files on disk. For every
 * index j whose entry changed, the tab's name, background, layout and button files are renamed to
 * the tab's new position with a "temp" suffix. The suffix is stripped from every such file only
 * after all moved tabs are handled, so moving tab 0 to 1 cannot overwrite tab 1's files before
 * they move too. A saved copy-tab index that points at a moved tab of this remote is updated, and
 * the screen is then relaunched.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A DialogInterface.OnClickListener for swapping the order of tabs in a remote.
 */
class TabSwapListener implements DialogInterface.OnClickListener {

    final MyRemoteScreen screen;
    final ArrayList oldTabs;
    final ArrayList newTabs;

    TabSwapListener(MyRemoteScreen screen, ArrayList oldTabs, ArrayList newTabs) {
        this.screen = screen;
        this.oldTabs = oldTabs;
        this.newTabs = newTabs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // oldTabs and newTabs must hold the same entries, since each old entry is located in the
        // new list by indexOf.
        int tabCount = oldTabs.size();

        // check if current remote is the remote we're copying from and copy / move index if so
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        final boolean copyTabActive = prefs.getBoolean("copyTab", false);
        final String copyTabRemote = prefs.getString("copyTabRemote", "");
        int copyTabIndex = prefs.getInt("copyTabIndex", -1);
        String copyTabOpMode = prefs.getString("copyTabMode", "basic");

        for (int j = 0; j < tabCount; j++) {
            // Positions whose entry is unchanged are skipped, and their files keep their current
            // names.
            if (!oldTabs.get(j).equals(newTabs.get(j))) {
                // indexOf returns the first equal entry, so entries must be distinct; with old
                // [A,B,C] and new [B,A,C], tab 0 goes to 1, tab 1 goes to 0 and C stays.
                int pos = newTabs.indexOf(oldTabs.get(j));

                File tabfile = new File(MyRemoteScreen.remoteDir, "tab" + j);
                File tabfilebg = new File(MyRemoteScreen.remoteDir, "tab" + j + "bg");
                File tabfilebgscale = new File(MyRemoteScreen.remoteDir, "tab" + j + "bgBitmapScale");
                File tabfilebgbitmap = new File(MyRemoteScreen.remoteDir, "tab" + j + "bgBitmap");
                File tabfilelay = new File(MyRemoteScreen.remoteDir, "tab" + j + "lay");

                // A tab with no name file first gets one holding a fixed prefix plus its 1-based
                // number, so a name file exists to move to the new index.
                if (!tabfile.exists()) {
                    String dname = "m0l3t@g!_" + (j + 1);

                    try {
                        FileOutputStream fos = new FileOutputStream(tabfile);
                        fos.write(dname.getBytes());
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                tabfile.renameTo(new File(MyRemoteScreen.remoteDir, "tab" + pos + "temp"));

                if (tabfilebg.exists()) {
                    tabfilebg.renameTo(new File(MyRemoteScreen.remoteDir, "tab" + pos + "bgtemp"));
                }

                // The bitmap file moves together with its scale file, gated on the scale file
                // existing.
                if (tabfilebgscale.exists()) {
                    tabfilebgscale.renameTo(new File(MyRemoteScreen.remoteDir, "tab" + pos
                            + "bgBitmapScaletemp"));
                    tabfilebgbitmap
                            .renameTo(new File(MyRemoteScreen.remoteDir, "tab" + pos + "bgBitmaptemp"));
                }

                if (tabfilelay.exists()) {
                    tabfilelay.renameTo(new File(MyRemoteScreen.remoteDir, "tab" + pos + "laytemp"));
                }

                // Each tab has button slots 01 to 12, each with up to three files; tab 0 button 3
                // moving to tab 2 renames button003 to button203temp.
                for (int i = 1; i <= 12; i++) {

                    String si = String.format(Locale.US, "%02d", i);

                    File buttonfile = new File(MyRemoteScreen.remoteDir, "button" + j + si);
                    File buttonactionsfile = new File(MyRemoteScreen.remoteDir, "button" + j + si
                            + "actions");
                    File buttoncodesfile = new File(MyRemoteScreen.remoteDir, "button" + j + si + "codes");

                    if (buttonfile.exists()) {
                        buttonfile.renameTo(new File(MyRemoteScreen.remoteDir, "button" + pos + si
                                + "temp"));
                    }

                    if (buttonactionsfile.exists()) {
                        buttonactionsfile.renameTo(new File(MyRemoteScreen.remoteDir, "button" + pos + si
                                + "actionstemp"));
                    }

                    if (buttoncodesfile.exists()) {
                        buttoncodesfile.renameTo(new File(MyRemoteScreen.remoteDir, "button" + pos + si
                                + "codestemp"));
                    }
                }

                /* handle our "copy tab" setting if it points to us */
                if (copyTabActive && MyRemoteScreen.remoteName.equals(copyTabRemote)
                        && j == copyTabIndex && copyTabOpMode.equals("basic")) {
                    // movement of files will screw us.
                    SharedPreferences.Editor ed = prefs.edit();
                    // Retargeted only when the stored reference names this remote, this old index
                    // and the basic mode, so the stored index keeps following the same tab's
                    // files.
                    ed.putInt("copyTabIndex", pos);
                    ed.commit();
                }
            }
        }

        /* rename all temp files to non temp versions */
        File[] files = MyRemoteScreen.remoteDir.listFiles();
        for (File f : files) {

            if (f.getName().endsWith("temp")) {
                // replace removes every occurrence of "temp" in the name; "tab1bgBitmapScaletemp"
                // becomes "tab1bgBitmapScale".
                f.renameTo(new File(MyRemoteScreen.remoteDir, f.getName().replace("temp", "")));
            }
        }

        // No goToTab extra is passed here, so the tab to open is left to MyRemoteScreen.
        Intent i2 = new Intent(screen, MyRemoteScreen.class);
        i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i2.putExtra("remoteName", MyRemoteScreen.remoteName);

        screen.startActivity(i2);
    }
}
