/*
 * Click handler that ignores the clicked view and passes the fixed key "button506" plus the
 * constructor's Button to MyRemoteScreen.sendButtonCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

class Button506Listener implements View.OnClickListener {
	final Button button;
	final TabSectionFragment screen;

	Button506Listener(TabSectionFragment screen, Button button){
		this.screen=screen;
		this.button=button;
	}

	@Override
	public void onClick(View v) {
		MyRemoteScreen.sendButtonCommand("button506", button);
	}
}
