/*
 * OK handler of the naming dialog used when newRemoteMode is off. It writes six newline-separated
 * lines to customIrFile: the typed name followed by the five strings given at construction. It
 * then returns to MyRemoteScreen at the remote's tab and shows a toast. If the write throws, only
 * the stack trace is printed, with no navigation or toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

class WriteCustomIrFileListener implements DialogInterface.OnClickListener {
        final SaveNameDialogListener parent;
        final EditText nameInput;
        final String buttonLine;
        final String iconLine;
        final String fontColor;
        final String headerLine;
        final String extraLine;

        WriteCustomIrFileListener(final SaveNameDialogListener p, final EditText e, final String b1, final String s1, final String f, final String i, final String extra) {
            parent = p;
            nameInput = e;
            // The constructor arguments go to file lines in order: b1 is line two, s1 line three,
            // f line four, i line five and extra line six, whatever the field names say.
            headerLine = b1;
            buttonLine = s1;
            fontColor = f;
            iconLine = i;
            extraLine = extra;
        }

		@Override
        public void onClick(DialogInterface dialog, int whichButton) {
            String value = nameInput.getText().toString();
            FileOutputStream fos;

            // Save your stuff
            try {
                // FileOutputStream replaces the existing contents of the file.
                fos = new FileOutputStream(MyRemoteCustomIRScreen.customIrFile);
                // There is no newline after the last line. For example, the file could read "TV",
                // "default", "-16777216", "default", the code, then the label.
                fos.write(((value + "\n" + headerLine + "\n" + buttonLine + "\n" + fontColor + "\n" + iconLine + "\n" + extraLine).getBytes()));
                fos.close();

                // Navigation and the toast happen only after a successful write and close.
                Intent myIntent = new Intent(MyRemoteCustomIRScreen.context, MyRemoteScreen.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myIntent.putExtra("remoteName", MyRemoteCustomIRScreen.remoteName);
                myIntent.putExtra("goToTab", MyRemoteCustomIRScreen.tabIndex);
                parent.dat.startActivity(myIntent);
                
                Toast saveToast = Toast.makeText(MyRemoteCustomIRScreen.context, parent.dat.getString(R.string.custom_ir_edit_save_toast), Toast.LENGTH_SHORT);
                saveToast.setGravity(Gravity.CENTER, 0, 0);
                saveToast.show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
