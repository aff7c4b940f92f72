/*
 * Shows the given popup menu when the view it is attached to is clicked, but not once the editor
 * activity is finishing.
 */
package com.elmetra.htcone.remote.newremote;

import android.view.View;
import android.widget.PopupMenu;

class ShowPopupClickListener implements View.OnClickListener {

	private final RemoteEditorActivity screen;
	private final PopupMenu menu;

	ShowPopupClickListener(RemoteEditorActivity screen, PopupMenu menu) {
		this.screen = screen;
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (!screen.activity.isFinishing()) {
			menu.show();
		}
	}

}
