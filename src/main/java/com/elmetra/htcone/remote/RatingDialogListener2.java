/*
 * Handles the "love it" rating choice. It records that the rating dialog was shown, when it was
 * shown, and the positive answer, then calls back into the main screen.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RatingDialogListener2 implements DialogInterface.OnClickListener {
    final MainScreen screen;
    final SharedPreferences.Editor editor;

    RatingDialogListener2(MainScreen screen, SharedPreferences.Editor editor) {
        this.screen = screen;
        this.editor = editor;
    }

    public void onClick(DialogInterface i, int v) {
        editor.putBoolean("ratingDialogShowed", true);
        editor.putLong("ratingDialogShowedTimeMillis", System.currentTimeMillis());
        editor.putBoolean("ratingLoveIt", true);
        // Committed synchronously before onRatingLoveIt runs, so the screen reads the new flags.
        editor.commit();
        screen.onRatingLoveIt();
    }
}
