/*
 * Moves all four corners together from one bar. onStartTrackingTouch must run first: it stores the
 * bar's start value, copies the radii into a snapshot and picks the corner with the largest x
 * radius. Each change then shifts that corner by the bar's offset from the start, rescales the
 * other corners from the snapshot, applies the result to the button background, and syncs the four
 * per-corner bars and labels.
 */
package com.elmetra.htcone.remote.newremote;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import com.elmetra.htcone.remote.R;

class LinkedRadiusListener implements SeekBar.OnSeekBarChangeListener {
	public void onProgressChanged(SeekBar arg0, int progress, boolean fromTouched) {
		if (fromTouched) {
			int delta = progress - startProgress;
			// A largest corner of zero would make the ratio below divide by zero, so this case
			// shifts every corner by the raw offset instead.
			float originalMajor = radiiSnapshot[dominantIndex * 2];
			if (originalMajor == 0.0f) {
				// All corners started at zero: move them together
				radii[0] = delta;
				if (radii[0] < 0) radii[0] = 0;
				radii[1] = radii[0];
				for (int i = 1; i < 4; i++) {
					radii[i * 2] = radii[0];
					radii[i * 2 + 1] = radii[0];
				}
			} else {
				radii[dominantIndex * 2] = delta + radiiSnapshot[dominantIndex * 2];
				if (radii[dominantIndex * 2] < 0) radii[dominantIndex * 2] = 0;
				radii[dominantIndex * 2 + 1] = radii[dominantIndex * 2];
				// max is taken before the maxValue cap, so the other corners scale by the uncapped
				// ratio.
				float max = radii[dominantIndex * 2];
				float maxOrig = radiiSnapshot[dominantIndex * 2];
				if (radii[dominantIndex * 2] > maxValue) {
					radii[dominantIndex * 2] = maxValue;
					radii[dominantIndex * 2 + 1] = maxValue;
				}
				// Scale the other corners in proportion to the dominant one
				for (int i = 0; i < 4; i++) {
					if (i != dominantIndex) {
						// Example: snapshot x radii of 20, 10, 5 and 0 with start 30 and progress
						// 40. The top-left becomes 30 and the ratio is 30/20, so the others become
						// 15, 7 (7.5 truncated) and 0.
						radii[i * 2] = (int) (radiiSnapshot[i * 2] * max / maxOrig);
						if (radii[i * 2] < 0) radii[i * 2] = 0;
						else if (radii[i * 2] > maxValue) radii[i * 2] = maxValue;
						radii[i * 2 + 1] = radii[i * 2];
					}
				}
			}
			if (!colorHex.equals("")) {
				drawable.setColorFilter(Integer.parseInt(colorHex), PorterDuff.Mode.MULTIPLY);
			}
			drawable.setCornerRadii(radii);
			if (owner.host.jellyBean) {
				targetButton.setBackground(drawable);
			} else {
				targetButton.setBackgroundDrawable(drawable);
			}
			// Bars and labels follow drawable order, so bottom-left reads index 6 and bottom-right
			// reads index 4. setProgress called from code reports fromUser false, so listeners
			// that act only on touch ignore these updates.
			topLeftBar.setProgress((int) radii[0]);
			topRightBar.setProgress((int) radii[2]);
			bottomLeftBar.setProgress((int) radii[6]);
			bottomRightBar.setProgress((int) radii[4]);
			topLeftLabel.setText(owner.host.context.getString(R.string.label_topleftradius) + " " + String.valueOf((int) radii[0]));
			topRightLabel.setText(owner.host.context.getString(R.string.label_toprightradius) + " " + String.valueOf((int) radii[2]));
			bottomLeftLabel.setText(owner.host.context.getString(R.string.label_bottomleftradius) + " " + String.valueOf((int) radii[6]));
			bottomRightLabel.setText(owner.host.context.getString(R.string.label_bottomrightradius) + " " + String.valueOf((int) radii[4]));
		}
	}

	public void onStartTrackingTouch(SeekBar a1) {
		// Remember the starting state and the largest corner
		startProgress = sourceBar.getProgress();
		// The snapshot holds eight values, so radii must not be longer than that.
		System.arraycopy(radii, 0, radiiSnapshot, 0, radii.length);
		dominantIndex = 0;
		float maxVal = radiiSnapshot[0];
		for (int i = 1; i < 4; i++) {
			// The strict comparison keeps the first corner when two are tied.
			if (radiiSnapshot[i * 2] > maxVal) {
				maxVal = radiiSnapshot[i * 2];
				dominantIndex = i;
			}
		}
	}

	public void onStopTrackingTouch(SeekBar b1) {
	}

	int dominantIndex;

	final SeekBar sourceBar;

	int startProgress;

	final int maxValue;

	final Button targetButton;

	final GradientDrawable drawable;

	final AssignMenuClickListener owner;

	final float[] radii;

	float[] radiiSnapshot;

	final String colorHex;

	final TextView topLeftLabel;

	final TextView topRightLabel;

	final TextView bottomLeftLabel;

	final TextView bottomRightLabel;

	final SeekBar topLeftBar;

	final SeekBar topRightBar;

	final SeekBar bottomLeftBar;

	final SeekBar bottomRightBar;

	LinkedRadiusListener(AssignMenuClickListener a1, SeekBar a2, float[] a3, int a4, String a5, GradientDrawable a6, Button a7, SeekBar a8, SeekBar a9, SeekBar a10, SeekBar a11, TextView a12, TextView a13, TextView a14, TextView a15) {
		owner = a1;
		sourceBar = a2;
		radii = a3;
		maxValue = a4;
		colorHex = a5;
		drawable = a6;
		targetButton = a7;
		topLeftBar = a8;
		topRightBar = a9;
		bottomLeftBar = a10;
		bottomRightBar = a11;
		topLeftLabel = a12;
		topRightLabel = a13;
		bottomLeftLabel = a14;
		bottomRightLabel = a15;
		radiiSnapshot = new float[8];
	}
}
