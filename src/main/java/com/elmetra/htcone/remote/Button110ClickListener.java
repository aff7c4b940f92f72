package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button110" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button110ClickListener implements View.OnClickListener{
	final Button button;
	
	Button110ClickListener(TabSectionFragment outerClass,Button button110){
		this.button=button110;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button110",button);
	}
}
