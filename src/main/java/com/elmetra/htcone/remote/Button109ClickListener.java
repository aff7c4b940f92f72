package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button109" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button109ClickListener implements View.OnClickListener{
	final Button button;
	
	Button109ClickListener(TabSectionFragment outerClass,Button button109){
		this.button=button109;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button109",button);
	}
}
