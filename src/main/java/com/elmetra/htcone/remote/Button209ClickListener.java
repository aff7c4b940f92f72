package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button209" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button209ClickListener implements View.OnClickListener{
	final Button button;
	
	Button209ClickListener(TabSectionFragment outerClass,Button button209){
		this.button=button209;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button209",button);
	}
}
