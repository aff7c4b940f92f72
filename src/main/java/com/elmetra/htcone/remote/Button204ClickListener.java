package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button204" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button204ClickListener implements View.OnClickListener{
	final Button button;
	
	Button204ClickListener(TabSectionFragment outerClass,Button button204){
		this.button=button204;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button204",button);
	}
}
