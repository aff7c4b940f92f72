/*
 * Button handler for the rating prompt. Whichever button is pressed, it records in shared
 * preferences that the prompt was shown and when, using commit so the write finishes before
 * returning.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RatingDialogListener implements DialogInterface.OnClickListener {
    final MainScreen screen;
    final SharedPreferences.Editor editor;

    RatingDialogListener(MainScreen screen, SharedPreferences.Editor editor) {
        this.screen = screen;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("ratingDialogShowed2", true);
        editor.putLong("ratingDialogShowedTimeMillis2", System.currentTimeMillis());
        editor.commit();
    }
}
