package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Deletes the open remote, then returns to the My Remotes page and confirms with a toast.
 */
class ResetRemotesListener implements DialogInterface.OnClickListener {
	private final MyNewRemoteScreen screen;
	
	ResetRemotesListener(MyNewRemoteScreen screen) {
		this.screen = screen;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyNewRemoteScreen.remote.deleteRemote();
		
		// Navigate back to My Remotes page
		Intent intent = new Intent(MyNewRemoteScreen.context, MainScreen.class);
		// CLEAR_TOP drops screens above MainScreen; the "goToMyRemotes" extra is passed as the
		// string "true", not a boolean.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("goToMyRemotes", "true");
		screen.startActivity(intent);

		// Display confirmation toast
		Toast toast = Toast.makeText(MyNewRemoteScreen.context, screen.getString(R.string.resetRemotesDone), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
	}
}
