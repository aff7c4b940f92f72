package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

/**
 * Handles the users request to delete a remote.
 * 
 * @see DeleteConfirmClickListener
 * @see DeleteConfirmNoClickListener
 * @see DeleteCancelClickListener
 * @see DeleteRemoteClickListener
 */
class DeleteConfirmYesClickListener implements OnClickListener {

    final DeleteConfirmClickListener parent;

    DeleteConfirmYesClickListener(final DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // deleteRemoteDir is called here, not deleteRemote, so the remote's name remains readable for
        // the extra below.
        NewInstanceMyNewRemoteScreen.remote.deleteRemoteDir();

        // return to the my-remotes-screen
        final Intent goToMyRemotes = new Intent(NewInstanceMyNewRemoteScreen.context, MyRemoteScreen.class);
        goToMyRemotes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToMyRemotes.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remote.getRemoteName());
        parent.screen.startActivity(goToMyRemotes);
        // finish() ends this screen in addition to the CLEAR_TOP start.
        parent.screen.finish();
    }
}
