package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button207" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button207ClickListener implements View.OnClickListener{
	final Button button;
	
	Button207ClickListener(TabSectionFragment outerClass,Button button207){
		this.button=button207;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button207",button);
	}
}
