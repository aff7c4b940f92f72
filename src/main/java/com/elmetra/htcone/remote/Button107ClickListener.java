package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button107" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button107ClickListener implements View.OnClickListener{
	final Button button;
	
	Button107ClickListener(TabSectionFragment outerClass,Button button107){
		this.button=button107;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button107",button);
	}
}
