/*
 * Handles the rename dialog's confirm button: checks the typed name, renames the file for
 * deviceName inside the devices directory, and reports the result with a toast. Only a successful
 * rename also reopens MainScreen with the goToMyDevices extra.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameDeviceListener3 implements DialogInterface.OnClickListener {
    final EditText input;

    final RemoteAmplifierAVScreen screen;

    RenameDeviceListener3(RemoteAmplifierAVScreen pRemoteAmplifierAVScreen, EditText pEditText) {
        this.screen = pRemoteAmplifierAVScreen;
        this.input = pEditText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String s = this.input.getText().toString();
        // Rejects an empty or single-space name and any name containing a slash or backslash,
        // which would not form a plain file name inside the devices directory; a name of two
        // spaces still passes.
        if (s.equals("") || s.equals(" ") || s.equals(null) || s.contains("\\") || s.contains("/")) {
            String toasty = this.screen.getString(0x7f06008a);
            Toast toast = Toast.makeText(RemoteAmplifierAVScreen.appContext, toasty, Toast.LENGTH_SHORT);
            toast.setGravity(17, 0, 0);
            toast.show();
            return;
        }
        if (s.equals(RemoteAmplifierAVScreen.deviceName)) {
            // name unchanged, nothing to rename
            return;
        }
        File file = this.screen.getDir("devices", Context.MODE_PRIVATE);

        File oldAmp = new File(file, RemoteAmplifierAVScreen.deviceName);
        File newAmp = new File(file, s);

        String toasty;
        // An existing file with the new name blocks the rename, so one device's file is never
        // replaced by another's.
        if (newAmp.exists()) {
            toasty = this.screen.getString(0x7f06006b);
        } else if (oldAmp.renameTo(newAmp)) {
            toasty = this.screen.getString(0x7f06006e);
            Intent intent = new Intent(RemoteAmplifierAVScreen.appContext, MainScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("goToMyDevices", "true");
            this.screen.startActivity(intent);
        } else {
            toasty = this.screen.getString(0x7f06008a);
        }
        Toast toast = Toast.makeText(RemoteAmplifierAVScreen.appContext, toasty, Toast.LENGTH_SHORT);
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
