/*
 * Resizes a button's icon live as a seek bar moves. Each user change scales the stored source
 * bitmap to a progress by progress square and sets it as the compound drawable on the side named
 * by iconPos. The label beside the bar then shows the new size. Because every resize starts from
 * the same source bitmap, repeated changes do not build on earlier scaled copies.
 */
package com.elmetra.htcone.remote.newremote;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

class IconSizeListener implements SeekBar.OnSeekBarChangeListener {

	final SeekBar sb;
	final TextView i;
	final RemoteEditorActivity g;
	final Bitmap icon;
	final String iconPos;
	final Button b;

	IconSizeListener(RemoteEditorActivity g, SeekBar sb, Bitmap icon, String p,
			Button b, TextView t) {
		this.g = g;
		this.sb = sb;
		this.icon = icon;
		this.iconPos = p;
		this.b = b;
		this.i = t;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Bitmap.createScaledBitmap throws IllegalArgumentException for a zero size, so 0 is
		// forced to 1.
		if (progress == 0) {
			sb.setProgress(1);
			progress = 1;
		}
		if (fromUser) {
			Drawable newIcon = new BitmapDrawable(g.context.getResources(),
					Bitmap.createScaledBitmap(this.icon, progress, progress,
							true));
			// Any position other than top, bottom, left or right leaves the icon as it was, though
			// the label still changes.
			if (this.iconPos.equals("top")) {
				this.b.setCompoundDrawablesWithIntrinsicBounds(null, newIcon,
						null, null);
			} else if (this.iconPos.equals("bottom")) {
				this.b.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
						newIcon);
			} else if (this.iconPos.equals("left")) {
				this.b.setCompoundDrawablesWithIntrinsicBounds(newIcon, null,
						null, null);
			} else if (this.iconPos.equals("right")) {
				this.b.setCompoundDrawablesWithIntrinsicBounds(null, null,
						newIcon, null);
			}
			i.setText(g.context.getString(2131099800)
					+ " " + String.valueOf(progress));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
