/*
 * Checks the name typed into the rename dialog and asks the remote to take it. A name that is
 * empty, a single space, equal to the string R.string.fav_remote, or containing either slash gets
 * an "invalid" toast. A name equal to the current one does nothing at all. Otherwise the result of
 * renameRemote picks a failure toast, or a success toast and a jump back to the main screen with
 * the goToMyRemotes extra set.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Handles the user input for the remote rename dialog.
 */
class RenameRemoteClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;
    final EditText input;

    RenameRemoteClickListener(final NewInstanceMyNewRemoteScreen screen, final EditText input) {
        this.screen = screen;
        this.input = input;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // Only the exact strings "" and " " count as blank, so "  " or " x" reaches the later
        // checks.
        final String remoteName = input.getText().toString();
        // Name is blank space, empty or reserved
        if (remoteName.equals("") || remoteName.equals(" ") || remoteName.equals(null)
                || remoteName.equals(screen.getString(R.string.fav_remote))) {
            // The same invalid-name message serves this case, the slash case and a renameRemote
            // result of -1.
            final String invalid = screen.getString(R.string.alert_rename_invalid);
            final Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, invalid, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // Name contains forbidden characters
        } else if (remoteName.contains("\\") || remoteName.contains("/")) {
            final String invalid = screen.getString(R.string.alert_rename_invalid);
            final Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, invalid, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!remoteName.equals(NewInstanceMyNewRemoteScreen.remote.getRemoteName())) {

            // Attempt to rename remote
            final int code = NewInstanceMyNewRemoteScreen.remote.renameRemote(remoteName);

            // renameRemote returns 0 for a database failure, -1 for an invalid name, anything else for
            // success.
            if (code == 0) {
                final String deleteFail = screen.getString(R.string.alert_rename_database_failed);
                final Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, deleteFail, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (code == (-1)) {
                final String invalid = screen.getString(R.string.alert_rename_invalid);
                final Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, invalid, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // rename succeeded, return to my remotes
                final String deleteFail = screen.getString(R.string.alert_rename_success);
                final Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, deleteFail, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);

                // The main screen is reopened with FLAG_ACTIVITY_CLEAR_TOP and the goToMyRemotes
                // extra, and the success toast is shown only after this start.
                final Intent goToMyRemotes = new Intent(NewInstanceMyNewRemoteScreen.context, MainScreen.class);
                goToMyRemotes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                goToMyRemotes.putExtra("goToMyRemotes", "true");
                screen.startActivity(goToMyRemotes);
                toast.show();
            }
        }
    }
}
