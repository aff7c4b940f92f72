package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handles the choice of an image for a button. Applies the chosen image to
 * the button (or removes its image for "default") and rewrites the button's
 * file with the new image reference.
 *
 * The file is written as six lines: header, first word of label followed by
 * the image reference, code, remote, suffix and footer.
 */
final class SaveButtonSelectionListener implements DialogInterface.OnClickListener {
	final Context context;
	final Button button;
	final String key, fileName, remote;
	final boolean isLearned;
	final String header, label, code, suffix, footer;
	
 	SaveButtonSelectionListener(
			Context context,
			Button button,
			String key,
			String fileName,
			String remote,
			boolean isLearned,
			String header,
			String label,
			String code,
			String suffix,
			String footer
			) {
		this.context = context;
		this.button = button;
		this.key = key;
		this.fileName = fileName;
		this.remote = remote;
		this.isLearned = isLearned;
		this.header = header;
		this.label = label;
		this.code = code;
		this.suffix = suffix;
		this.footer = footer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes MyRemoteScreen.buttonItems, so the list must be built in that order.
		String imgRef = MyRemoteScreen.buttonItems[which].label;
		if (!imgRef.equals("default")) {
			MyRemoteScreen.applyButtonImage(
					this.context,
					this.button,
					this.key,
					Integer.parseInt(
							this.fileName.substring(this.fileName.length() - 2)
							),
					which,
					this.remote,
					this.isLearned
					);
		} else {
			this.button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		File customButtonFile = new File(
				MyRemoteScreen.remoteDir,
				this.fileName
				);
		try {
			FileOutputStream fos = new FileOutputStream(customButtonFile);
			// Only the first word of the label is kept, followed by the image reference, so
			// choosing again replaces the old reference.
			fos.write((
					this.header + "\n"
							+ this.label.split(" ")[0] + " " + imgRef + "\n"
							+ this.code + "\n"
							+ this.remote + "\n"
							+ this.suffix + "\n"
							+ this.footer)
							.getBytes());
			fos.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		};
	}
}
