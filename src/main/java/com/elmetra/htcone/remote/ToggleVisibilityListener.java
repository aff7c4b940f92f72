/*
 * Shows or hides the bottom panel on each click, swaps the lock icon to match and stores the bar
 * state on the remote: 2 when shown, 1 when hidden.
 */
package com.elmetra.htcone.remote;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
	private final MyNewRemoteScreen screen;

	ToggleVisibilityListener(MyNewRemoteScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		if (screen.panelBottom.getVisibility() == View.GONE) {
			screen.panelBottom.setVisibility(View.VISIBLE);
			screen.lockIcon.setImageResource(R.drawable.unlocked);
			MyNewRemoteScreen.remote.setBarState(2);
		} else {
			screen.panelBottom.setVisibility(View.GONE);
			screen.lockIcon.setImageResource(R.drawable.locked);
			MyNewRemoteScreen.remote.setBarState(1);
		}
	}
}
