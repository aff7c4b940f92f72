/*
 * Moves a button to coordinates typed into two fields. Empty input shows a toast and changes
 * nothing. Otherwise the centre point is clamped so the whole button stays inside the owner's min
 * and max bounds, and the layout margins are set from it. An undo snapshot is then taken and the
 * config file saved.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;

class PositionDialogListener implements DialogInterface.OnClickListener
{
	final RemoteEditorActivity owner;
	final EditText xField;
	final EditText yField;
	final ButtonConfig config;
	final Button button;
	final File file;
	
	PositionDialogListener (RemoteEditorActivity o, EditText x, EditText y, ButtonConfig c, Button b, File f)
	{
		owner = o;
		xField = x;
		yField = y;
		config = c;
		button = b;
		file = f;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		String x = xField.getText().toString();
		String y = yField.getText().toString();
				
		boolean xy = x.equals ("") || y.equals ("");
		
		if (xy) //move failed
		{
			Toast toast = Toast.makeText (owner.context, owner.context.getString (2131099806), Toast.LENGTH_SHORT);
			toast.setGravity (Gravity.CENTER, 0, 0);
			toast.show();
		}
		else
		{
			// The typed values are the button's centre, not its top-left corner, matching what
			// setPosition stores.
			int newX = Integer.parseInt (x);
			int newY = Integer.parseInt (y);
			
			int width = config.getWidth();
			int height = config.getHeight();
			
			// For example, with width 100, minX 0 and x 30, the left edge at -20 is out, so x
			// becomes 50.
			if ((newX - (width / 2)) < owner.minX) //button would be off-screen on left
			{
				newX = owner.minX + (width / 2);
			}
			else if ((newX + (width / 2)) > owner.maxX) //button off-screen on right
			{
				newX = owner.maxX - (width / 2);
			}
			
			if ((newY - (height / 2)) < owner.minY) //button would be off-screen at top
			{
				newY =  owner.minY + (height / 2);
			}
			else if ((newY + (height / 2)) > owner.maxY) //button off-screen at bottom
			{
				newY = owner.maxY - (height / 2);
			}
			
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)button.getLayoutParams();
			// Margins place the top-left corner, so half the size is subtracted from the clamped
			// centre.
			params.leftMargin = newX - (width / 2);
			params.topMargin = newY - (height / 2);
			button.setLayoutParams (params);
			
			owner.saveHistory (file, owner.viewPager.getCurrentItem(), false); //have to  take snapshot or undo will use this
			
			config.setPosition (newX, newY);
			config.save (file);
		}
	}
}
