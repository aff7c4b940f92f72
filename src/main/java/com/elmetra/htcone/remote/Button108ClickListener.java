package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button108" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button108ClickListener implements View.OnClickListener{
	final Button button;
	
	Button108ClickListener(TabSectionFragment outerClass,Button button108){
		this.button=button108;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button108",button);
	}
}
