package com.elmetra.htcone.remote;

import android.view.View;
import android.widget.Button;

/**
 * Clicks forward the fixed key "button211" and this button to MyRemoteScreen.sendButtonCommand.
 */
class Button211ClickListener implements View.OnClickListener{
	final Button button;
	
	Button211ClickListener(TabSectionFragment outerClass,Button button211){
		this.button=button211;
	}
	
	@Override
	public void onClick(View v){
		MyRemoteScreen.sendButtonCommand("button211",button);
	}
}
