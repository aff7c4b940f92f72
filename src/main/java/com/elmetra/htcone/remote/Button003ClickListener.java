package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button003" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button003ClickListener implements View.OnClickListener{
	final Button button;
	
	Button003ClickListener(TabSectionFragment outerClass,Button button003){
		this.button=button003;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button003",button);
	}
}
