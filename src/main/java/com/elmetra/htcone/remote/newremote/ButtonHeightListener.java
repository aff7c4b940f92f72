/*
 * Changes a button's height live while the user drags a seek bar. Progress is taken as a height in
 * pixels, written into the button's LinearLayout params, and shown next to a label. A progress of
 * 0 is pushed back to 1, so the height is never zero.
 */
package com.elmetra.htcone.remote.newremote;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

class ButtonHeightListener implements SeekBar.OnSeekBarChangeListener {
	final SeekBar s;
	final TextView h;
	final RemoteEditorActivity G;
	final Button b;

	ButtonHeightListener(RemoteEditorActivity g, SeekBar s, Button b,
			TextView h) {
		G = g;
		this.s = s;
		this.b = b;
		this.h = h;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (progress == 0) {
			// Moving the bar from code fires this callback again with fromUser false. The current
			// call carries on using 1.
			s.setProgress(1);
			progress = 1;
		}
		if (fromUser) {
			// The cast requires the button's parent to be a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) b
					.getLayoutParams();
			params.height = progress;
			b.setLayoutParams(params);
			h.setText(G.context.getString(2131099796) + " "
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
