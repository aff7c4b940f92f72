/*
 * Gives a live preview of the top-left corner. Each drag writes the bar's value into the shared
 * radii array, reapplies the color filter and radii to the drawable, sets it as the button
 * background and updates the label.
 */
package com.elmetra.htcone.remote.newremote;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import com.elmetra.htcone.remote.R;

class TopLeftRadiusListener implements SeekBar.OnSeekBarChangeListener {
	public void onProgressChanged(SeekBar arg0, int progress, boolean fromTouched) {
		if (fromTouched) {
			// Indices 0 and 1 are the x and y radius of the top-left corner, the first pair in
			// setCornerRadii order: top-left, top-right, bottom-right, bottom-left.
			radii[0] = progress;
			radii[1] = progress;
			if (!colorHex.equals("")) {
				drawable.setColorFilter(Integer.parseInt(colorHex), PorterDuff.Mode.MULTIPLY);
			}
			drawable.setCornerRadii(radii);
			if (owner.host.jellyBean) {
				button.setBackground(drawable);
			} else {
				button.setBackgroundDrawable(drawable);
			}
			label.setText(owner.host.context.getString(R.string.label_topleftradius) + " " + String.valueOf(progress));
		}
	}

	public void onStartTrackingTouch(SeekBar a1) {
	}

	public void onStopTrackingTouch(SeekBar b1) {
	}

	final Button button;

	final AssignMenuClickListener owner;

	final GradientDrawable drawable;

	final float[] radii;

	final String colorHex;

	final TextView label;

	TopLeftRadiusListener(AssignMenuClickListener a1, float[] a2, String a3, GradientDrawable a4, Button a5, TextView a6) {
		owner = a1;
		radii = a2;
		colorHex = a3;
		drawable = a4;
		button = a5;
		label = a6;
	}
}
