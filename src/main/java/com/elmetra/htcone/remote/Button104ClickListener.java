/*
 * Click handler that passes the fixed name "button104" and its bound button to
 * MyRemoteScreen.sendButtonCommand on every click.
 */
package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

class Button104ClickListener implements View.OnClickListener {
	
	private final TabSectionFragment panel;
	private final Button button;
	
	Button104ClickListener(TabSectionFragment panel, Button button) {
		this.panel = panel;
		this.button = button;
	}
	
	@Override
	public void onClick(View view) {
		MyRemoteScreen.sendButtonCommand("button104", button);
	}
}
