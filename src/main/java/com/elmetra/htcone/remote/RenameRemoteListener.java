/*
 * Checks the name typed in the rename dialog and renames the open remote. Empty, single-space or
 * default-placeholder names and names containing a slash or backslash only get an error toast; a
 * name equal to the current one does nothing. Otherwise the result of renameRemote picks the
 * toast, and only a success also returns to the My Remotes page of MainScreen.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

class RenameRemoteListener implements DialogInterface.OnClickListener {
	private final MyNewRemoteScreen screen;
	private final EditText nameInput;

	RenameRemoteListener(MyNewRemoteScreen screen, EditText nameInput) {
		this.screen = screen;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String newName = nameInput.getText().toString();
		String message = null;

		if (newName.equals("") || newName.equals(" ") ||
				newName.equals(null) || newName.equals(screen.getString(R.string.remoteNewName)) ||
				newName.contains("\\") || newName.contains("/")) {
			message = screen.getString(R.string.remoteToastName);
			Toast toast = Toast.makeText(MyNewRemoteScreen.context, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		} else if (!newName.equals(MyNewRemoteScreen.remote.getRemoteName())) {
			// Execute remote rename
			int returned = MyNewRemoteScreen.remote.renameRemote(newName);
			// 0 means a remote with this name already exists and -1 an invalid name; any other
			// value counts as success.
			if (returned == 0) {
				message = screen.getString(R.string.remoteToastExist);
			} else if (returned == -1) {
				message = screen.getString(R.string.remoteToastName);
			} else {
				message = screen.getString(R.string.remoteToastNameChange);
				
				// Navigate back to My Remotes page
				Intent intent = new Intent(MyNewRemoteScreen.context, MainScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("goToMyRemotes", "true");
				screen.startActivity(intent);
			}
			// One toast shows whichever message the branch chose, also after MainScreen has been
			// started.
			Toast toast = Toast.makeText(MyNewRemoteScreen.context, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		}
	}
}
