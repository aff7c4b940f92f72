package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button201" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button201ClickListener implements View.OnClickListener{
	final Button button;
	
	Button201ClickListener(TabSectionFragment outerClass,Button button201){
		this.button=button201;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button201",button);
	}
}
