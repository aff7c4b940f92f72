package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.View;

/**
 * Opens the tab found by the remote, if there is one.
 */
class OpenTabListener implements View.OnClickListener {
	private final MyNewRemoteScreen screen;

	OpenTabListener(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// undo gives -1 when there was nothing to undo.
		int tabNumber =  MyNewRemoteScreen.remote.undo();
		
		// With no tab found the click does nothing, with no reload and no message.
		if (tabNumber > -1) {
			// Reload the screen on the found tab
			Intent intent = new Intent(MyNewRemoteScreen.context, MyNewRemoteScreen.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
			intent.putExtra("goToTab", tabNumber);
			intent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
			screen.startActivity(intent);
			
			// Override to prevent animation
			screen.overridePendingTransition(0, 0);
		}
	}
}
