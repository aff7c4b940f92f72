package com.elmetra.htcone.remote;

import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Saves a colour picked in an AmbilWarnaDialog as the preview's text colour in the current
 * screen's remote file. onOk rebuilds the whole file from the settings passed to the constructor
 * plus the new colour, then applies the colour to the preview text.
 */
class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	private final MyRemoteScreen screen;
	private final String header;
	private final String mode;
	private final String width;
	private final String height;
	private final String footer;
	private final String extra;
	
	TextColorListener(MyRemoteScreen screen, String header, String mode, String width, String height, String footer, String extra) {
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
			// Header is the first line, mode and width share the second, and the colour takes the
			// third line on its own, so with colour -16777216 the third line reads "-16777216".
			stream.write((header + "\n" + mode + " " + width + "\n" + color + "\n" + height + "\n" + footer + "\n" + extra).getBytes());
			stream.close();
			// Applied only after the write succeeds, so the preview matches the file.
			screen.previewView.setTextColor(color);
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
