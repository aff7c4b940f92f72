package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button202" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button202ClickListener implements View.OnClickListener{
	final Button button;
	
	Button202ClickListener(TabSectionFragment outerClass,Button button202){
		this.button=button202;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button202",button);
	}
}
