package com.elmetra.htcone.remote;

import android.app.ActionBar;

/**
 * Keeps the action bar tab in step with the swiped page.
 */
class TabPageChangeListener extends android.support.v4.view.cr
{
	final ActionBar actionBar;
	final MyNewRemoteScreen screen;
	
	TabPageChangeListener(MyNewRemoteScreen mynewremotescreen, ActionBar actionbar)
	{
		super();
		screen=mynewremotescreen;
		actionBar = actionbar;
	}	
	
	@Override
	public void a(int position)
	{
		actionBar.setSelectedNavigationItem(position);
		
		// Refreshes the shared remote after every page change.
		MyNewRemoteScreen.remote.refresh();			                		
	}
}
