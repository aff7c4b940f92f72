/*
 * Saves a colour picked in an AmbilWarnaDialog into the current screen's remote file and tints the
 * preview's background with it. The constructor takes the file's other settings, and onOk rewrites
 * the whole file from them plus the new colour, then swaps in a tinted copy of the preview
 * background.
 */
package com.elmetra.htcone.remote;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	private final MyRemoteScreen screen;
	private final String header;
	private final String mode;
	private final String width;
	private final String height;
	private final String footer;
	private final String extra;
	
	BackgroundColorListener(MyRemoteScreen screen, String header, String mode, String width, String height, String footer, String extra) {
		this.screen = screen;
		this.header = header;
		this.mode = mode;
		this.width = width;
		this.height = height;
		this.footer = footer;
		this.extra = extra;
	}

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
 
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
		final File fileToWrite = new File(MyRemoteScreen.remoteDir, screen.fileName);
		try {
			final FileOutputStream stream = new FileOutputStream(fileToWrite);
			// The file is truncated and rewritten, with the colour first on the second line: with
			// header "H", mode "m" and colour -65536, the file starts with the line "H" and then
			// the line "-65536 m".
			stream.write((header + "\n" + color + " " + mode + "\n" + width + "\n" + height + "\n" + footer + "\n" + extra).getBytes());
			stream.close();
			// The copy comes from the constant state and is mutated, so the MULTIPLY filter does
			// not also tint other drawables that share that state.
			final Drawable newBackground = screen.previewView.getBackground().getConstantState().newDrawable();
			newBackground.mutate();
			newBackground.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			if (MyRemoteScreen.useSetBackground) {
				screen.previewView.setBackground(newBackground);
			}
			else {
				screen.previewView.setBackgroundDrawable(newBackground);
			}
		}
		catch (final IOException e) {
			e.printStackTrace();
		}
    }
 
    /**
     * Shows the colour_change_error string as a short toast centred on the screen.
     */
    public void b(AmbilWarnaDialog dialog) {
        Toast toast = Toast.makeText(MyRemoteScreen.context, screen.getString(R.string.colour_change_error), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
