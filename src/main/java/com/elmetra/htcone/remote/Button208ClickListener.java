package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button208" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button208ClickListener implements View.OnClickListener{
	final Button button;
	
	Button208ClickListener(TabSectionFragment outerClass,Button button208){
		this.button=button208;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button208",button);
	}
}
