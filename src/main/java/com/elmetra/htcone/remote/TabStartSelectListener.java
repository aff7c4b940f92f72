package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A DialogInterface.OnClickListener for handling user interaction with the popup
 * you get when you choose which tab to start on for this remote control.
 */
class TabStartSelectListener implements DialogInterface.OnClickListener {

    final MyRemoteScreen screen;
    final String[] items;

    TabStartSelectListener(MyRemoteScreen screen, String[] items) {
        this.screen = screen;
        this.items = items;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
        File tabstart = new File(MyRemoteScreen.remoteDir, "tabstart");
        // Choice 1 is kept by deleting the file; any other choice saves its index.
        if (which == 1) {

            if (tabstart.exists()) {
                tabstart.delete();
            }

        } else {
            try {
                FileOutputStream fos = new FileOutputStream(tabstart);
                fos.write(String.valueOf(which).getBytes());
                fos.close();
            } catch (IOException e1) {
                // give up... just don't save it
            }
        }

        // Confirms the choice, taking its label from items at the same index.
        Toast ts = Toast.makeText(MyRemoteScreen.context,
        		screen.getString(2131099941) + " " + items[which],
                Toast.LENGTH_SHORT);
        ts.setGravity(Gravity.CENTER, 0, 0);
        ts.show();

        dialog.dismiss();

	}
	
}
