package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button304" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button304ClickListener implements View.OnClickListener{
	final Button button;
	
	Button304ClickListener(TabSectionFragment outerClass,Button button304){
		this.button=button304;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button304",button);
	}
}
