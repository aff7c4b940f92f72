/*
 * Saves the current box remote as a named device. The typed name becomes a file in the private
 * devices directory, the model's asset is copied to the device, and the app returns to the device
 * list. Every outcome, including rejection and failure, ends with one centered toast built from
 * toastMsg.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class RenameConfirmClickListener implements DialogInterface.OnClickListener {
    final RenameDialogClickListener2 owner;
    final EditText nameInput;

    RenameConfirmClickListener(RenameDialogClickListener2 owner, EditText nameInput) {
        this.owner = owner;
        this.nameInput = nameInput;
    }

    public void onClick(DialogInterface i, int v) {
        String modelName = nameInput.getText().toString();
        // The file body is three newline-separated lines: device type, brand, then model file.
        String deviceContent = RemoteBoxScreen.deviceType + "\n" + RemoteBoxScreen.tvBrand + "\n" + RemoteBoxScreen.modelFile;
        String toastMsg = "";

        // Rejects an empty name, a single space, and any name containing a slash or backslash,
        // because the name is used directly as a file name inside the devices directory.
        if (!modelName.equals("") && !modelName.equals(" ") && !modelName.equals(null) && !modelName.contains("\\") && !modelName.contains("/")) {
            File dir = RemoteBoxScreen.appContext.getDir("devices", Context.MODE_PRIVATE);
            File renameFile = new File(dir, modelName);

            // An existing device file is never overwritten; the already-exists message is shown
            // instead.
            if (renameFile.exists()) {
                toastMsg = owner.page.getString(R.string.toastDevice_already_exists);
            } else {
                try {
                    FileOutputStream out = new FileOutputStream(renameFile);
                    out.write(deviceContent.getBytes());
                    out.close();

                    // Reached only after the file was written and closed. If writing throws, this
                    // copy and the navigation are both skipped.
                    RemoteBoxScreen.remoteSession.copyAssetToDevice(RemoteBoxScreen.modelFile);

                    toastMsg = owner.page.getString(R.string.toastDevice_saved);
                    Intent selfIntent = new Intent(RemoteBoxScreen.appContext, MainScreen.class);
                    selfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    selfIntent.putExtra("goToMyDevices", "true");
                    owner.page.startActivity(selfIntent);
                } catch (IOException e) {
                    toastMsg = owner.page.getString(R.string.error_opening_file);
                    e.printStackTrace();
                }
            }
        } else {
            // Rejected names reuse the file error message.
            toastMsg = owner.page.getString(R.string.error_opening_file);
        }
        Toast toast = Toast.makeText(RemoteBoxScreen.appContext, toastMsg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
