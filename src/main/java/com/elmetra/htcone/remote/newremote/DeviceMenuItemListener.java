/*
 * Handles the popup menu opened for one remote button. Each of the three handled items first
 * deselects that button. Transmit and settings then open button actions, and rename opens code
 * options for the button's file and name.
 */
package com.elmetra.htcone.remote.newremote;

import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupMenu;

import com.elmetra.htcone.remote.R;

import java.io.File;

class DeviceMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
	final RemoteEditorActivity remoteScreen;
	final Button button;	
	final File file;
	final String name;
	
	/**
	 * The button, file and name identify what the menu was opened for, and they are passed
	 * unchanged to each action.
	 */
	DeviceMenuItemListener(RemoteEditorActivity currentRemoteScreen, Button currentButton, File currentFile, String currentName)
	{
		remoteScreen = currentRemoteScreen;
		button = currentButton;
		file = currentFile;
		name = currentName;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		int which = item.getItemId();
		boolean processed = true;
		
		switch (which)
		{
			case R.id.transmit:
				RemoteEditorActivity.deselectButtonFor(remoteScreen, button, file);
				// Transmit and settings both go through showButtonActionsFor and differ only in the
				// string passed.
				RemoteEditorActivity.showButtonActionsFor(remoteScreen, button, file, remoteScreen.context.getString(2131099854));
				break;
				
			case R.id.rename:
				RemoteEditorActivity.deselectButtonFor(remoteScreen, button, file);
				remoteScreen.showCodeOptions(button, file, name);
				break;
				
			case R.id.settings:
				RemoteEditorActivity.deselectButtonFor(remoteScreen, button, file);
				RemoteEditorActivity.showButtonActionsFor(remoteScreen, button, file, remoteScreen.context.getString(2131099853));
				break;				
				
			// Any other item id reports the click as not handled.
			default:
				processed = false;
				break;
		}
		
		return processed;
	}	
}
