/*
 * Saves a text size typed in a dialog into the current screen's remote file and applies it to the
 * preview. onClick rebuilds the whole file from the settings passed to the constructor, placing
 * the new size on the fourth line, then sets the preview's text size.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class TextSizeListener implements DialogInterface.OnClickListener {
	
	private final MyRemoteScreen screen;
	private final EditText input;
	private final String header;
	private final String mode;
	private final String width;
	private final String height;
	private final String footer;
	private final String extra;
	
	TextSizeListener(MyRemoteScreen screen, EditText input, String header, String mode, String width, String height, String footer, String extra) {
		this.screen = screen;
		this.input = input;
		this.header = header;
		this.mode = mode;
		this.width = width;
		this.height = height;
		this.footer = footer;
		this.extra = extra;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		final String newText = input.getText().toString();
		// Empty input returns at once, so the file and preview stay as they were.
		if (newText.equals("")) return;
		
		final File fileToWrite = new File(MyRemoteScreen.remoteDir, screen.fileName);
		try {
			// Parsed before the file is written, so a size that is no number (".") changes nothing.
			final float size = Float.parseFloat(newText);
			final FileOutputStream stream = new FileOutputStream(fileToWrite);
			// The typed text is written exactly as entered, so "24.0" is stored as "24.0" and not
			// as a normalised number.
			stream.write((header + "\n" + mode + " " + width + "\n" + height + "\n" + newText + "\n" + footer + "\n" + extra).getBytes());
			stream.close();
			// The size is in raw pixels, so "24" gives 24 px whatever the screen density.
			screen.previewView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
		catch (final IOException | NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
