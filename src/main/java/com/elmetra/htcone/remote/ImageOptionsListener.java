/*
 * Reacts to an image being picked from the tab background image list by opening a second,
 * cancelable dialog whose items come from a string-array resource. The picked image's position
 * goes to ImageImportListener, which performs the import once one of those items is chosen.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ImageOptionsListener implements DialogInterface.OnClickListener {

    final TabBackgroundChoiceListener parent;
    final String[] names;

    ImageOptionsListener(TabBackgroundChoiceListener parent, String[] names) {
        this.parent = parent;
        this.names = names;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {

        AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteScreen.context);

        builder.setTitle(parent.screen.getString(2131099920));
        builder.setCancelable(true);

        String[] options = parent.screen.getResources()
                .getStringArray(2131296274);

        builder.setNegativeButton(parent.screen.getString(2131099716),
                new CancelClickListener3(this));

        // The outer which is captured here as the image index, because the inner dialog reports
        // its own which as the option index.
        builder.setItems(options, new ImageImportListener(this, which));

        AlertDialog ad = builder.create();
        ad.show();
    }
}
