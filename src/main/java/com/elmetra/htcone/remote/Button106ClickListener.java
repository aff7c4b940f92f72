package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button106" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button106ClickListener implements View.OnClickListener{
	final Button button;
	
	Button106ClickListener(TabSectionFragment outerClass,Button button106){
		this.button=button106;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button106",button);
	}
}
