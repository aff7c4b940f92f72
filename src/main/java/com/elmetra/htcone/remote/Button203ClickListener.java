package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button203" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button203ClickListener implements View.OnClickListener{
	final Button button;
	
	Button203ClickListener(TabSectionFragment outerClass,Button button203){
		this.button=button203;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button203",button);
	}
}
