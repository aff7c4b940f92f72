package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button112" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button112ClickListener implements View.OnClickListener{
	final Button button;
	
	Button112ClickListener(TabSectionFragment outerClass,Button button112){
		this.button=button112;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button112",button);
	}
}
