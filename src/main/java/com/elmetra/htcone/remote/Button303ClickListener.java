package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button303" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button303ClickListener implements View.OnClickListener{
	final Button button;
	
	Button303ClickListener(TabSectionFragment outerClass,Button button303){
		this.button=button303;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button303",button);
	}
}
