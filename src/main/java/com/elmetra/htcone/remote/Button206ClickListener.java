package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button206" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button206ClickListener implements View.OnClickListener{
	final Button button;
	
	Button206ClickListener(TabSectionFragment outerClass,Button button206){
		this.button=button206;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button206",button);
	}
}
