/*
 * Handles the choice of a remote while a remote shortcut is being made. It finds the remote's
 * folder, reads its tab count and tab names through the editor, and lists the tabs so that
 * RemoteAssignClickListener can store the one picked.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;

class RemoteShortcutClickListener implements DialogInterface.OnClickListener {
    final ShortcutTypeClickListener owner;
    final String[] items;

    RemoteShortcutClickListener(ShortcutTypeClickListener owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }
    public void onClick(DialogInterface dialog, int item) {
        String remoteName = items[item];
        File remoteFile = new File(owner.owner.screen.activity.getDir("remotes_new", 0), remoteName);
        // remotes_new is checked first and remotes is the fallback, so a name found in both
        // resolves to remotes_new.
        if (!remoteFile.exists()) {
            remoteFile = new File(owner.owner.screen.activity.getDir("remotes", 0), remoteName);
        }
        int remoteItems = owner.owner.screen.readTabCount(remoteFile);
        String[] remoteTabs = new String[remoteItems];
        int i = 0;
        while (i < remoteItems) {
            // Entry i of the list is tab i of the remote, so the tapped position is the tab index
            // itself.
            remoteTabs[i] = owner.owner.screen.getTabNameFromDir(remoteFile, i, owner.owner.screen.activity.getString(2131099851));
            i++;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.screen.activity);
        builder.setTitle(owner.owner.screen.activity.getString(2131099923));
        builder.setCancelable(true);
        builder.setItems(remoteTabs, new RemoteAssignClickListener(this, remoteName));
        AlertDialog dialog1 = builder.create();
        if (!owner.owner.screen.activity.isFinishing()) {
            dialog1.show();
        }
    }
}
