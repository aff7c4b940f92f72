/*
 * Applies an icon chosen from the list to one button, writing the ICON_ENTRIES key to its config.
 * When a button first gets an icon, the icon size, position and text size are derived from the
 * button's shorter side and its shape code. When it already had an icon, the stored size and
 * position are reused and only the image changes. An empty key removes the icon and rescales the
 * text. The undo snapshot is taken, then the config is saved.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

import java.io.File;

class IconSelectListener implements DialogInterface.OnClickListener
{
	final RemoteEditorActivity owner;
	final File file;
	final Button button;
	
	IconSelectListener (RemoteEditorActivity o, File f, Button b)
	{
		owner = o;
		file = f;
		button = b;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		// which is the clicked row, so ICON_ENTRIES must follow the same order as the list shown
		// in the dialog.
		String key = RemoteEditorActivity.ICON_ENTRIES [which].key;
		
		ButtonConfig config = new ButtonConfig (file);
		// Read before setIcon overwrites it; an empty old key means the button had no icon, which
		// selects the full sizing branch below.
		String oldKey = config.getIcon();
		config.setIcon (key);
		int width = config.getWidth();
		int height = config.getHeight();
		// The smaller of width and height, so a square icon fits; for example, 200 by 120 gives
		// 120.
		int size = ((width > height) ? height : width);
		int shape = config.getShape();
		
		if (!key.equals (""))
		{
			// The resource is cast to BitmapDrawable, so each non-empty ICON_ENTRIES resource must
			// be a bitmap image.
			Bitmap bitmap = ((BitmapDrawable) owner.context.getResources().getDrawable (RemoteEditorActivity.ICON_ENTRIES [which].resourceId)).getBitmap();
			
			if (oldKey.equals (""))
			{
				int iconSize;
		
				// Shapes 0, 3, 4, 10 and 11 get 76% of the side and others 65%; with size 120 that
				// is 91 or 78 pixels.
				if ((shape == 0) || (shape == 3) || (shape == 4) || (shape == 10) || (shape == 11))
					iconSize = (int) (size * 0.76);
				else
					iconSize = (int) (size * 0.65);
				 
				config.setIconSize (iconSize);
				BitmapDrawable myIcon = new BitmapDrawable (owner.context.getResources(), Bitmap.createScaledBitmap (bitmap, iconSize, iconSize, true));
				String iconPos;
				
				if ((shape == 4) || (shape == 6)) //icon at bottom
				{
					iconPos = "bottom";
					button.setCompoundDrawablesWithIntrinsicBounds (null, null, null, myIcon);
				}
				else if ((shape == 10) || (shape == 11)) //icon on the left
				{
					iconPos = "left";
					button.setCompoundDrawablesWithIntrinsicBounds (myIcon, null, null, null);
				}
				else
				{
					iconPos = "top";
					button.setCompoundDrawablesWithIntrinsicBounds (null, myIcon, null, null);
				}
				
				config.setIconPosition (iconPos);
				
				if (iconPos.equals ("top") || iconPos.equals ("bottom")) //text below or above icon
				{
					int fontSize;
				
					// With the icon above or below, text shrinks to about a tenth of the side;
					// size 120 gives 15 for shapes 1 and 2, 12 for shapes 5 to 9, and 15
					// otherwise.
					if ((shape == 1) || (shape == 2))
						fontSize = (int) (size * 0.129);
					else if ((shape == 5) || (shape == 6) || (shape == 7) || (shape == 8) || (shape == 9))
						fontSize = (int) (size * 0.1);
					else
						fontSize = (int) (size * 0.13);
					 
					config.setTextSize (fontSize);
					button.setTextSize (android.util.TypedValue.COMPLEX_UNIT_PX, (float) fontSize);
				}
				else //text next to icon
				{
					// Beside the icon the text is larger, at 27% of the side, so size 120 gives
					// 32.
					int fontSize = (int) (size * 0.27);
					config.setTextSize (fontSize);
					button.setTextSize (android.util.TypedValue.COMPLEX_UNIT_PX, (float) fontSize);
				}
			}
			else //icon already set: keep its size and position, just reload the image
			{
				int iconSize = config.getIconSize();
				BitmapDrawable myIcon2 = new BitmapDrawable (owner.context.getResources(), Bitmap.createScaledBitmap (bitmap, iconSize, iconSize, true));					        			
				String iconPosition = config.getIconPosition(); //top, bottom, left or right
				 
				// A stored position other than these four names sets no drawable, leaving the
				// button's current one in place.
				if (iconPosition.equals ("top")) button.setCompoundDrawablesWithIntrinsicBounds (null, myIcon2, null, null);
				else if (iconPosition.equals ("bottom")) button.setCompoundDrawablesWithIntrinsicBounds (null, null, null, myIcon2);
				else if (iconPosition.equals ("left")) button.setCompoundDrawablesWithIntrinsicBounds (myIcon2, null, null, null);
				else if (iconPosition.equals ("right")) button.setCompoundDrawablesWithIntrinsicBounds (null, null, myIcon2, null);
			}
		}
		else //none selected
		{
			button.setCompoundDrawablesWithIntrinsicBounds (null, null, null, null);
			
			if (!oldKey.equals ("")) //icon previously selected, so resize text
			{
				int fontSize;
				
				// Without an icon the text grows to about a fifth of the side; size 120 gives 28
				// for shapes 0, 3 and 4, 25 for shape 1, 24 for shape 2, 32 for shapes 10 and 11,
				// and 26 otherwise.
				if ((shape == 0) || (shape == 3) || (shape == 4))
					fontSize = (int) (size * 0.236);
				else if (shape == 1)
					fontSize = (int) (size * 0.212);
				else if (shape == 2)
					fontSize = (int) (size * 0.2);
				else if ((shape == 10) || (shape == 11))
					fontSize = (int) (size * 0.27);
				else
					fontSize = (int) (size * 0.217);
				 
				config.setTextSize (fontSize);
				button.setTextSize (android.util.TypedValue.COMPLEX_UNIT_PX, (float) fontSize);
			}
		}
        // The snapshot is taken before config.save writes the new values to the file, so undo can
        // bring back the previous icon settings.
        owner.saveHistory (file, owner.viewPager.getCurrentItem(), false); //have to  take snapshot or undo will use this
        config.save (file);
	}
}
