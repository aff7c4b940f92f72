package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Assigns a button to its slot index when tapped, but only while the remote allows a selection.
 */
class ButtonSelectListener implements View.OnClickListener {
	private final MyNewRemoteScreen screen;
	private final Button button;
	private final int index;

	ButtonSelectListener(MyNewRemoteScreen screen, Button button, int index) {
		this.screen = screen;
		this.button = button;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (MyNewRemoteScreen.remote.isEditable()) {
			MyNewRemoteScreen.remote.selectShape(button, index);
			// Picking a shape clears any selection of placed buttons, as selecting a placed
			// button clears the shape.
			MyNewRemoteScreen.remote.clearSelection();
		}
	}
}
