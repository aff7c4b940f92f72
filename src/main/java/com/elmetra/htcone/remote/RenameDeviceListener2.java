/*
 * Applies the name typed in the rename dialog to the current saved device by renaming its file in
 * the private "devices" directory. Empty, single-space and slash-containing names get a
 * cannot-rename toast. An unchanged name does nothing, a name that is already taken gets a failure
 * toast, and a successful rename returns to the main screen's device list.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameDeviceListener2 implements android.content.DialogInterface.OnClickListener {
    final RemoteAcScreen screen;
    final EditText nameField;

    RenameDeviceListener2(RemoteAcScreen screen, EditText nameField) {
        this.screen = screen;
        this.nameField = nameField;
    }

    public void onClick(DialogInterface dialogueInterface, int i) {
        String str = nameField.getText().toString();
        String toastText;
        // Backslash and slash are refused so the new File stays directly inside devices; other
        // whitespace, such as two spaces, passes this check. str.equals(null) is false for any
        // non-null string.
        if (!str.equals("") && !str.equals(" ") && !str.equals(null) && !str.contains("\\") && !str.contains("/")){
            // Entering the current name performs no rename and shows no toast.
            if (!str.equals(RemoteAcScreen.modelName)){
                File devices = screen.getDir("devices", 0);
                File file = new File(devices, str);
                // An existing file of that name is never overwritten.
                if (file.exists())
                    toastText = screen.getString(R.string.rename_uc_failure);
                else if (new File(devices, RemoteAcScreen.modelName).renameTo(file)){
                    toastText = screen.getString(R.string.rename_uc_success);
                    Intent intent = new Intent(RemoteAcScreen.appContext, MainScreen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("goToMyDevices", "true");
                    screen.startActivity(intent);
                }
                else
                    toastText = screen.getString(R.string.rename_uc_cannot_rename);
                // The toast is shown for all three outcomes: name taken, renamed, or rename
                // failed.
                Toast myToast = Toast.makeText(RemoteAcScreen.appContext, toastText, Toast.LENGTH_SHORT);
                myToast.setGravity(Gravity.CENTER, 0, 0);
                myToast.show();
            }
        }
        else{
            toastText = screen.getString(R.string.rename_uc_cannot_rename);
            Toast myToast = Toast.makeText(RemoteAcScreen.appContext, toastText, Toast.LENGTH_SHORT);
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.show();
        }
    }

}
