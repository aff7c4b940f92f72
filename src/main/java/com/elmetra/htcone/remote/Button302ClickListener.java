package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button302" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button302ClickListener implements View.OnClickListener{
	final Button button;
	
	Button302ClickListener(TabSectionFragment outerClass,Button button302){
		this.button=button302;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button302",button);
	}
}
