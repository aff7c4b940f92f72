/*
 * Receives the result of the colour picker opened from the tab options. A confirmed colour is
 * stored for the parent's tab and the remote screen is relaunched on that tab so the new
 * background shows; a cancel changes nothing.
 */
package com.elmetra.htcone.remote;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

class ColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
	final RemoteOptionsDialogListener parent;
	
	ColorPickListener(RemoteOptionsDialogListener remoteoptionsdialoglistener)
	{
		super();
		parent = remoteoptionsdialoglistener;
	}
	
	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) 
	{                            
		return;                
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) 
	{       		    		    	         		 
		// Stores the colour before the relaunch so the restarted screen reads the new value for
		// this tab.
		MyNewRemoteScreen.remote.setTabBackgroundColor(parent.position, color);
		
		Intent myIntent = new Intent(MyNewRemoteScreen.context, 
				MyNewRemoteScreen.class);        
		// Same relaunch extras as the image and removal paths, so the screen reopens on the same
		// remote, tab and history entry with no transition.
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);		
    	myIntent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
    	myIntent.putExtra("goToTab", parent.position);
    	myIntent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());
		
    	parent.screen.startActivity(myIntent);
    	parent.screen.overridePendingTransition(0,0);
	}

	/**
	 * Shows the colour_picker_error message centred on screen.
	 */
	public void b(yuku.ambilwarna.AmbilWarnaDialog dialog) 
	{
		Toast toast = Toast.makeText(MyNewRemoteScreen.context, this.parent.screen.getString(R.string.color_picker_error), Toast.LENGTH_SHORT);
    	toast.setGravity(Gravity.CENTER, 0, 0);
    	toast.show();
	}

}
