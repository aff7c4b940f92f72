package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;

/**
 * Confirms deletion: removes the view, snapshots, deletes the config file, then clears the
 * selection.
 */
class DeleteButtonListener implements DialogInterface.OnClickListener
{
	final RemoteEditorActivity owner;
	final Button button;
	final File file;
	
	DeleteButtonListener (RemoteEditorActivity o, Button b, File f)
	{
		owner = o;
		button = b;
		file = f;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		ViewGroup parent = (ViewGroup) button.getParent();
		parent.removeView (button);
		
        // This must run before file.delete(), or there is no file left to snapshot for undo.
        owner.saveHistory (file, owner.viewPager.getCurrentItem(), false); //have to  take snapshot or undo will use this
		
		//now delete file from file system
		file.delete();
		
		//now show the empty-tab hint if the tab has no buttons left
    	owner.updateEmptyHint (owner.viewPager.getCurrentItem());
	}
}
