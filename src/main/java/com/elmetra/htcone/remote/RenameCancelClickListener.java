/*
 * Does nothing when clicked: an AlertDialog button closes its dialog by itself, so no state
 * changes and the stored screen goes unused.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class RenameCancelClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;

    RenameCancelClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // dismiss dialog, no more action required
    }
}
