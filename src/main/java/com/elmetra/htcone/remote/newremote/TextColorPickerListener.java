/*
 * Applies a colour-picker result to a button's text. On confirm, the colour goes into the config,
 * an undo snapshot is taken, the config is saved and the button's text is recoloured. Cancel does
 * nothing.
 */
package com.elmetra.htcone.remote.newremote;

import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

class TextColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
	final RemoteEditorActivity owner;
	final ButtonConfig config;
	final File file;
	final Button button;
	
	TextColorPickerListener (RemoteEditorActivity o, ButtonConfig c, File f, Button b)
	{
		owner = o;
		config = c;
		file = f;
		button = b;
	}
	
    @Override
    public void onCancel (yuku.ambilwarna.AmbilWarnaDialog d)
    {
    }
 
    @Override
    public void onOk (yuku.ambilwarna.AmbilWarnaDialog d, int c)
    {
    	config.setTextColor (c);
    	owner.saveHistory (file, owner.viewPager.getCurrentItem(), false); //have to  take snapshot or undo will use this
    	config.save (file);
    	button.setTextColor (c);
    }
 
    /**
     * Shows the same centred short toast as the background colour listener's b method.
     */
    public void b (yuku.ambilwarna.AmbilWarnaDialog d)
    {
        Toast toast2 = Toast.makeText (owner.context, owner.context.getString (2131099726), Toast.LENGTH_SHORT);
        toast2.setGravity (Gravity.CENTER, 0, 0);
        toast2.show();
    }
}
