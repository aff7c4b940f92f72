/*
 * Saves edited label text from a dialog into the current screen's remote file and shows it on the
 * preview. The constructor takes the file's other settings, and onClick rewrites the whole file
 * with the new text as its first line.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveTextListener implements DialogInterface.OnClickListener {
	
	private final MyRemoteScreen screen;
	private final EditText input;
	private final String header;
	private final String mode;
	private final String width;
	private final String height;
	private final String footer;
	private final String extra;
	
	SaveTextListener(MyRemoteScreen screen, EditText input, String header, String mode, String width, String height, String footer, String extra) {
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

		// The file is truncated and rewritten from scratch, so every setting must be passed in, or
		// it is lost.
		final File fileToWrite = new File(MyRemoteScreen.remoteDir, screen.fileName);
		try {
			final FileOutputStream stream = new FileOutputStream(fileToWrite);
			// The new text becomes the first line, and header and mode share the second line,
			// joined by a space.
			stream.write((newText + "\n" + header + " " + mode + "\n" + width + "\n" + height + "\n" + footer + "\n" + extra).getBytes());
			stream.close();
			// Runs only after a successful write, so the preview never shows text that was not
			// saved.
			screen.previewView.setText(newText);
		}
		catch (final IOException e) {
			e.printStackTrace();
		}
		return;
	}
}
