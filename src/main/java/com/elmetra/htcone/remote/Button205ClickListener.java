package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button205" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button205ClickListener implements View.OnClickListener{
	final Button button;
	
	Button205ClickListener(TabSectionFragment outerClass,Button button205){
		this.button=button205;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button205",button);
	}
}
