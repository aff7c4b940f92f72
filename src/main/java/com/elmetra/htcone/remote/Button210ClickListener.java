package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button210" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button210ClickListener implements View.OnClickListener{
	final Button button;
	
	Button210ClickListener(TabSectionFragment outerClass,Button button210){
		this.button=button210;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button210",button);
	}
}
