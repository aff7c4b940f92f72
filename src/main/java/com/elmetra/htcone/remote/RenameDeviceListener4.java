/*
 * Renames the open saved device by renaming its file in the private devices directory to the typed
 * name, then returns to the device list. Three cases show an error toast: a blank name, a single
 * space, or a name with a path separator. An unchanged name does nothing. A name already taken, or
 * a failed rename, shows its own toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameDeviceListener4 implements DialogInterface.OnClickListener {
    final RemoteDslrScreen screen;
    final EditText nameInput;

    RenameDeviceListener4(RemoteDslrScreen screen, EditText nameInput) {
        this.screen = screen;
        this.nameInput = nameInput;
    }

    public void onClick(DialogInterface i, int v) {
        String modelName = nameInput.getText().toString();

        if (!modelName.equals("") && !modelName.equals(" ") && !modelName.equals(null) && !modelName.contains("\\") && !modelName.contains("/")) {
            // Keeping the current name causes no file work and no toast.
            if (!modelName.equals(RemoteDslrScreen.modelName)) {
                String toastMsg = "";
                File dir = screen.getDir("devices", screen.MODE_PRIVATE);
                File renameFile = new File(dir, modelName);

                // Checked before renaming so the rename can never replace another saved device.
                if (renameFile.exists()) {
                    toastMsg = screen.getString(R.string.toastDevice_already_exists);
                } else {
                    File oldFile = new File(dir, RemoteDslrScreen.modelName);

                    // renameTo reports failure by returning false rather than by throwing, so
                    // failure goes to the else branch.
                    if (oldFile.renameTo(renameFile)) {
                        toastMsg = screen.getString(R.string.toastDevice_renamed);
                        Intent selfIntent = new Intent(RemoteDslrScreen.appContext, MainScreen.class);
                        selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        selfIntent.putExtra("goToMyDevices", "true");
                        screen.startActivity(selfIntent);
                    } else {
                        toastMsg = screen.getString(R.string.error_opening_file);
                    }
                }
                Toast toast = Toast.makeText(RemoteDslrScreen.appContext, toastMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            String toastMsg = screen.getString(R.string.error_opening_file);
            Toast toast = Toast.makeText(RemoteDslrScreen.appContext, toastMsg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
