package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Handles the deletion of a remote, called after the user confirms the deletion.
 * 
 * @see DeleteConfirmNoClickListener
 * @see DeleteCancelClickListener
 * @see DeleteConfirmYesClickListener
 */
class DeleteRemoteClickListener implements OnClickListener {

    final NewInstanceMyNewRemoteScreen screen;

    DeleteRemoteClickListener(final NewInstanceMyNewRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // The remote is deleted before navigating, so the list screen never shows it.
        NewInstanceMyNewRemoteScreen.remote.deleteRemote();

        // the remote no longer exists, return to remote select screen
        final Intent goToMyRemotes = new Intent(NewInstanceMyNewRemoteScreen.context, MainScreen.class);
        // CLEAR_TOP drops the screens for the deleted remote above the main screen.
        goToMyRemotes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra is the string "true", not a boolean.
        goToMyRemotes.putExtra("goToMyRemotes", "true");
        screen.startActivity(goToMyRemotes);

        // inform the user of success
        final String deleteSuccess = screen.getString(R.string.alert_remote_successfully_deleted);
        final Toast toast = Toast.makeText(NewInstanceMyNewRemoteScreen.context, deleteSuccess, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
