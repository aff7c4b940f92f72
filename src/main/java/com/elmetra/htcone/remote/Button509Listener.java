/*
 * Click handler that ignores the clicked view and passes the fixed key "button509" plus the
 * constructor's Button to MyRemoteScreen.sendButtonCommand.
 */
package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

class Button509Listener implements View.OnClickListener {
	final Button button;
	final TabSectionFragment screen;

	Button509Listener(TabSectionFragment screen, Button button){
		this.screen=screen;
		this.button=button;
	}

	@Override
	public void onClick(View v) {
		MyRemoteScreen.sendButtonCommand("button509", button);
	}
}
