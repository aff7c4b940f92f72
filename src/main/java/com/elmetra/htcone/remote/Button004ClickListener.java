package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button004" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button004ClickListener implements View.OnClickListener{
	final Button button;
	
	Button004ClickListener(TabSectionFragment outerClass,Button button004){
		this.button=button004;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button004",button);
	}
}
