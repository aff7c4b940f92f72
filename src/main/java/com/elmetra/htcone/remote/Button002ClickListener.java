package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button002" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button002ClickListener implements View.OnClickListener{
	final Button button;
	
	Button002ClickListener(TabSectionFragment outerClass,Button button002){
		this.button=button002;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button002",button);
	}
}
