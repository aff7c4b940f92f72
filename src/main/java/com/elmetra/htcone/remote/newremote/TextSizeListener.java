/*
 * Sets a button's text size in pixels as the user drags a seek bar and shows the value next to a
 * label. A progress of 0 is pushed back to 1.
 */
package com.elmetra.htcone.remote.newremote;

import android.util.TypedValue;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
	final SeekBar ts;
	final TextView t;
	final RemoteEditorActivity g;
	final Button b;

	TextSizeListener(RemoteEditorActivity g, SeekBar ts, Button b, TextView t) {
		this.g = g;
		this.ts = ts;
		this.b = b;
		this.t = t;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (progress == 0) {
			// This fires the callback again with fromUser false; the current call continues with
			// 1.
			ts.setProgress(1);
			progress = 1;
		}
		if (fromUser) {
			// Pixel units, so the bar's value is the exact size drawn, matching how
			// ButtonLayoutListener applies its scaled size.
			b.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
			t.setText(g.context.getString(2131099961) + " "
					+ String.valueOf(progress));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
