package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button301" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button301ClickListener implements View.OnClickListener{
	final Button button;
	
	Button301ClickListener(TabSectionFragment outerClass,Button button301){
		this.button=button301;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button301",button);
	}
}
