package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button212" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button212ClickListener implements View.OnClickListener{
	final Button button;
	
	Button212ClickListener(TabSectionFragment outerClass,Button button212){
		this.button=button212;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button212",button);
	}
}
