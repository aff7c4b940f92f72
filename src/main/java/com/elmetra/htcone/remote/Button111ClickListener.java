package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button111" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button111ClickListener implements View.OnClickListener{
	final Button button;
	
	Button111ClickListener(TabSectionFragment outerClass,Button button111){
		this.button=button111;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button111",button);
	}
}
