/*
 * OK handler of the new-remote naming dialog. It turns the ButtonConfig into a custom IR button
 * with the typed name, the stored code and the action text. It prepares the remote file for the
 * tab and saves the config into it. It then returns to MyNewRemoteScreen at the remote's tab and
 * history index and shows a toast.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.File;

class UpdateRemoteNameListener implements DialogInterface.OnClickListener {
        SaveNameDialogListener parent;
        EditText nameInput;
        ButtonConfig cfg;
        /**
         * str2 is the converted code to store, and b1 is the action text shown on the button.
         */
        String str2;
        String b1;
        File remoteFile;

		UpdateRemoteNameListener(SaveNameDialogListener saveNameDialogListener,
				EditText nameInput2, ButtonConfig cfg2, String str22,
				String b12, File remoteFile2) {
			parent = saveNameDialogListener;
			nameInput = nameInput2;
			cfg = cfg2;
			str2 = str22;
			b1 = b12;
			remoteFile = remoteFile2;
		}

		@Override
        public void onClick(DialogInterface dialog, int whichButton) {
            String value = nameInput.getText().toString();

            // Save your stuff
                final String oldType = cfg.getType();
            	cfg.setType("custom_IR_code");
            	cfg.setName(value);
            	cfg.setCustomIr(str2);
            	cfg.setActionShown(b1);
            	//If the button had no function before and still has the default color, make it black.
            	if (oldType.equals("unassigned") && cfg.getTextColor() == -6252135) cfg.setTextColor(-16777216);
            	
            	// This must run before cfg.save, which writes to the same file for tabIndex.
            	MyRemoteCustomIRScreen.prepareRemoteFile(remoteFile, MyRemoteCustomIRScreen.tabIndex, false);
            	cfg.save(remoteFile);

                Intent myIntent = new Intent(MyRemoteCustomIRScreen.context, MyNewRemoteScreen.class);
                // CLEAR_TOP returns to an existing editor screen and removes the custom IR screen
                // above it.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myIntent.putExtra("remoteName", MyRemoteCustomIRScreen.remoteName);
                myIntent.putExtra("goToTab", MyRemoteCustomIRScreen.tabIndex);
                myIntent.putExtra("historyIndex", MyRemoteCustomIRScreen.historyIndex);
                parent.dat.startActivity(myIntent);
                

                Toast saveToast = Toast.makeText(MyRemoteCustomIRScreen.context, parent.dat.getString(R.string.custom_ir_edit_save_toast), Toast.LENGTH_SHORT);
                saveToast.setGravity(Gravity.CENTER, 0, 0);
                saveToast.show();
            }
    }
