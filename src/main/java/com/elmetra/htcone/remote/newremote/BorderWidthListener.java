/*
 * Seek bar listener that sets the editor button's layout width to the bar's value while the user
 * drags, and shows that value in a label.
 */
package com.elmetra.htcone.remote.newremote;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.elmetra.htcone.remote.R;

class BorderWidthListener implements SeekBar.OnSeekBarChangeListener {
	public void onProgressChanged(SeekBar seek, int progress, boolean fromTouch) {
		// Zero is raised to one, so the width stays at least one pixel; the nested callback from
		// setProgress arrives with fromTouch false and changes nothing.
		if (progress == 0) {
			widthBar.setProgress(1);
			progress = 1;
		}
		if (fromTouch) {
			LinearLayout.LayoutParams np = (LinearLayout.LayoutParams) button.getLayoutParams();
			np.width = progress;
			button.setLayoutParams(np);
			label.setText(owner.context.getString(R.string.label_border) + " " + String.valueOf(progress));
		}
	}

	public void onStartTrackingTouch(SeekBar a1) {
	}

	public void onStopTrackingTouch(SeekBar b1) {
	}

	final Button button;

	final RemoteEditorActivity owner;

	final SeekBar widthBar;

	final TextView label;

	BorderWidthListener(RemoteEditorActivity a1, SeekBar a2, Button a3, TextView a4) {
		owner = a1;
		widthBar = a2;
		button = a3;
		label = a4;
	}
}
