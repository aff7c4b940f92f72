/*
 * Load button handler. It lists the .txt files in the app's external files directory, sorted by
 * name, in a dialog. Tapping a name goes to ImportFileClickListener, the positive button goes to
 * OpenFileClickListener with the directory, and help and cancel buttons are added. If the
 * directory cannot be listed, it shows a toast and opens no dialog.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

class ShowRemoteFilesDialogListener implements View.OnClickListener {
        CustomIrEditFragment dat;

      ShowRemoteFilesDialogListener(final CustomIrEditFragment d) {
            dat = d;
        }

        @Override
        public void onClick(View v) {
            // Seek a file
            File h = new File(MyRemoteCustomIRScreen.context.getExternalFilesDir(null), "");
            // The directory is created if needed so list has something to read. The result of
            // mkdirs is ignored.
            h.mkdirs();
            AlertDialog.Builder alt = new AlertDialog.Builder(MyRemoteCustomIRScreen.context);

            alt.setTitle(dat.getString(R.string.import_remote_dialog_title));
            alt.setCancelable(true);

            File d1 = h;
            // list returns null when the path is not a readable directory. The loop then throws
            // NullPointerException, which the catch below handles.
            String a2[] = d1.list();
            ArrayList al = new ArrayList();
            try {
                for (String str : a2) {
                    // Lower-casing with Locale.US makes ".TXT" match under any device locale.
                    if (str.toLowerCase(Locale.US).endsWith(".txt")) {
                        al.add(str);
                    }
                }
            } catch (NullPointerException e) {
                Toast msg = Toast.makeText(MyRemoteCustomIRScreen.context, dat.getString(R.string.import_remote_dialog_error), Toast.LENGTH_LONG);
                msg.setGravity(Gravity.CENTER, 0, 0);
                msg.show();
                return;
            }
            // Natural String order is case-sensitive, so "B.txt" sorts before "a.txt".
            Collections.sort(al);
            a2 = (String[]) al.toArray(new String[al.size()]);
            // With no files, the dialog still opens and shows an explanatory message.
            if (a2.length == 0) alt.setMessage(dat.getString(R.string.import_nofiles_error));
            // The listener receives the same sorted array, so a tapped index maps to the name
            // shown.
            alt.setItems(a2, new ImportFileClickListener(this, a2));
            alt.setPositiveButton(dat.getString(R.string.reset_remote_dialog_cancel), new OpenFileClickListener(this, h));

            alt.setNeutralButton(dat.getString(R.string.help), new HelpDialogClickListener(this));

            alt.setNegativeButton(dat.getString(R.string.cancel), new NoOpClickListener(this));

            AlertDialog altdialog = alt.create();

            altdialog.show();
        }
    }
