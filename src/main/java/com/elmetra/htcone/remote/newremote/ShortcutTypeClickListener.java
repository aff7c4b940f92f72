/*
 * Handles the first step of making a shortcut: position 0 lists saved devices, position 1 lists
 * saved remotes, and any other position starts AppListTask for the app list. Each list shows the
 * file names of an app-private directory, and the tapped name goes to DeviceShortcutClickListener
 * or RemoteShortcutClickListener.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Arrays;

class ShortcutTypeClickListener implements DialogInterface.OnClickListener {
    final OptionsDialogListener owner;

    ShortcutTypeClickListener(OptionsDialogListener owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface arg0, int item) {
        if (item == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.screen.activity);
            builder.setTitle(owner.screen.activity.getString(2131099918));
            builder.setCancelable(true);
            String[] files = owner.screen.activity.getDir("devices", 0).list();
            // The sorted array is given to both the dialog and the next listener, so a tapped
            // position maps back to the same file name.
            Arrays.sort(files);
            // An empty directory gives a long toast and opens no dialog.
            if (files.length == 0) {
                Toast toast = Toast.makeText(owner.screen.activity, owner.screen.activity.getString(2131099856), 1);
                toast.setGravity(17, 0, 0);
                toast.show();
                return;
            }
            builder.setItems(files, new DeviceShortcutClickListener(this, files));
            AlertDialog dialog = builder.create();
            if (!owner.screen.activity.isFinishing()) {
                dialog.show();
            }
        } else if (item == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.screen.activity);
            builder.setTitle(owner.screen.activity.getString(2131100018));
            builder.setCancelable(true);
            String[] files = owner.screen.activity.getDir("remotes", 0).list();
            Arrays.sort(files);
            // Same empty-directory check as for devices, with its own message.
            if (files.length == 0) {
                Toast toast = Toast.makeText(owner.screen.activity, owner.screen.activity.getString(2131100016), 1);
                toast.setGravity(17, 0, 0);
                toast.show();
                return;
            }
            builder.setItems(files, new RemoteShortcutClickListener(this, files));
            AlertDialog dialog = builder.create();
            if (!owner.screen.activity.isFinishing()) {
                dialog.show();
            }
        } else {
            // AppListTask is started with no parameters and gets the editor, the button and the
            // file from the options listener.
            new AppListTask(owner.screen, owner.button, owner.file).execute(new Void[0]);
        }
    }
}
