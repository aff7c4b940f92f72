/*
 * Applies the colour-picker result to a button's background. On confirm it takes an undo snapshot,
 * stores the colour in the button's config file, and re-tints a fresh copy of the button's
 * background; cancel does nothing. The snapshot comes before config.save so undo can restore the
 * earlier colour.
 */
package com.elmetra.htcone.remote.newremote;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

class ButtonColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
	final RemoteEditorActivity owner;
	final File file;
	final ButtonConfig config;
	final Button button;
	 
	ButtonColorPickerListener (RemoteEditorActivity o, File f, ButtonConfig c, Button b)
	{
		owner = o;
		file = f;
		config = c;
		button = b;
	}
	
    @Override
    public void onCancel (yuku.ambilwarna.AmbilWarnaDialog d)
    {
    }
 
    @Override
    public void onOk (yuku.ambilwarna.AmbilWarnaDialog d, int c)
    {
    	owner.saveHistory (file, owner.viewPager.getCurrentItem(), false); //have to  take snapshot or undo will use this
    	
    	if (c == -2433825) //default colour picked: remove the tint
    	{
    	    config.setBgColor ("");
		    config.save (file);
		    // A new drawable built from the constant state and then mutated, so clearing its
		    // filter changes only this button and not other views that share that state.
		    Drawable newDraw = button.getBackground().getConstantState().newDrawable();
		    newDraw.mutate();
        	newDraw.clearColorFilter();
		    if (owner.jellyBean) button.setBackground (newDraw);
			else button.setBackgroundDrawable (newDraw);
    	}
    	else
    	{
		    // The colour is kept as its decimal int string, which the touch listener reads back
		    // with Integer.valueOf to restore the tint after a press.
		    config.setBgColor (String.valueOf (c));
		    config.save (file);
		    Drawable newDraw = button.getBackground().getConstantState().newDrawable();
		    newDraw.mutate();
            // MULTIPLY scales the background's own pixels by the colour, so the shape's shading
            // stays visible.
            newDraw.setColorFilter (c, PorterDuff.Mode.MULTIPLY);
		    if (owner.jellyBean) button.setBackground (newDraw);
			else button.setBackgroundDrawable (newDraw);
    	}
    }
 
    /**
     * Shows a short toast with a fixed string resource, centred on screen.
     */
    public void b(yuku.ambilwarna.AmbilWarnaDialog d)
    {
        Toast toast = Toast.makeText (owner.context, owner.context.getString (2131099726), Toast.LENGTH_SHORT);
        toast.setGravity (Gravity.CENTER, 0, 0);
        toast.show();
    }
}
