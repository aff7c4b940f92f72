/*
 * Renames the tab the pager is showing, using the text from the dialog's EditText, then reopens
 * the remote screen on that same tab so the new name appears; a refused entry only shows a centred
 * toast and changes nothing.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Handles the tab name dialog input.
 */
class NameEntryClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;
    final EditText input;

    NameEntryClickListener(final NewInstanceMyNewRemoteScreen screen, final EditText input) {
        this.screen = screen;
        this.input = input;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // Only the exact strings "" and " " are refused, so "  " or " x" is stored as typed.
        final String tabName = input.getText().toString();

        // Inserted text is not empty and not blank space
        if (!tabName.equals("") && !tabName.equals(" ") && !tabName.equals(null)) {
            final int tab = NewInstanceMyNewRemoteScreen.pager.getCurrentItem();
            NewInstanceMyNewRemoteScreen.remote.setTabName(tab, tabName);

            // Reload screen to display new tab name
            final Intent reloadIntent = new Intent(NewInstanceMyNewRemoteScreen.context, MyNewRemoteScreen.class);
            reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NO_ANIMATION);
            reloadIntent.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
            reloadIntent.putExtra("goToTab", tab);
            // The history index goes along so the reloaded screen resumes at the same history
            // position.
            reloadIntent.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remote.getHistoryIndex());
            screen.startActivity(reloadIntent);
            screen.overridePendingTransition(0, 0);
        } else {
            // no name entered, issue warning
            final String invalid = screen.getString(R.string.alert_rename_invalid);
            final Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, invalid, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
