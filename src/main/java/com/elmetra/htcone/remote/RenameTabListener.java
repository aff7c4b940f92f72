/*
 * Gives the tab the pager shows the name typed in the tab rename dialog, then restarts this screen
 * on that tab without animation. Empty or single-space input only shows an error toast and changes
 * nothing.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

class RenameTabListener implements DialogInterface.OnClickListener {
	private final MyNewRemoteScreen screen;
	private final EditText nameInput;

	RenameTabListener(MyNewRemoteScreen screen, EditText nameInput) {
		this.screen = screen;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String tabName = nameInput.getText().toString();
		
		if (tabName.equals("") || tabName.equals(" ") || tabName.equals(null)) {
			String message = screen.getString(R.string.remoteToastName);
			Toast toast = Toast.makeText(MyNewRemoteScreen.context, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		} else {
			// The tab is read when the button is pressed, from the pager shared by the screen.
			int tabIndex = MyNewRemoteScreen.pager.getCurrentItem();
			MyNewRemoteScreen.remote.setTabName(tabIndex, tabName);
			
			// Reload the screen on this tab
			Intent intent = new Intent(MyNewRemoteScreen.context, MyNewRemoteScreen.class);
			// CLEAR_TOP makes Android replace the running screen with a new one, which shows the
			// new tab name.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
			intent.putExtra("goToTab", tabIndex);
			// The remote's current history index goes along so the restarted screen receives it.
			intent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
			screen.startActivity(intent);
			
			// Override to prevent animation
			screen.overridePendingTransition(0, 0);
		}
	}
}
