/*
 * Scales a button as a whole from one seek bar, d. onStartTrackingTouch records a snapshot: the
 * current width, height, text size, icon size, corner radii and d's progress. Each user move then
 * turns the distance from the starting position of d into a new size for the larger starting side.
 * Every other dimension is scaled by that same ratio and clamped. The results are pushed into the
 * width, height, text-size and icon bars, their labels, the button's layout, icon and background.
 * The radius arrays r and originalRadius come from the caller and are changed in place.
 * onProgressChanged relies on that snapshot being taken first.
 */
package com.elmetra.htcone.remote.newremote;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

class ButtonLayoutListener implements SeekBar.OnSeekBarChangeListener {
	/**
	 * d drives the scaling; w, h, ts and i are only moved to mirror the new values.
	 */
	final SeekBar d, ts, w, h, i;
	final RemoteEditorActivity g;
	final Button b;
	final GradientDrawable g2;
	final String iconPos;
	final Bitmap icon;
	final String bgColor;
	final TextView wt, th, ti, tt;
	/**
	 * r holds one radius per corner. originalRadius holds eight values, an x and y radius per
	 * corner, in the order GradientDrawable.setCornerRadii expects.
	 */
	final float[] r;
	final float[] originalRadius;
	final String iconPath;
	/**
	 * A corner scales only when its entry is above 0.
	 */
	final int[] radiusEnabled;
	final int maxButtonSize;
	final int maxTextSize;
	final int maxIconSize;
	int startButtonWidth;
	int startButtonHeight;
	int startIconSize;
	int startTextSize;
	float[] startRadius;
	int startDpi;

	ButtonLayoutListener(RemoteEditorActivity g, SeekBar w, SeekBar h,
			SeekBar d, SeekBar ts, SeekBar i, float[] r, Button b,
			int maxButtonSize, int maxTextSize, String iconPath,
			int maxIconSize, int[] radiusEnabled, float[] originalRadius,
			TextView wt, TextView th, TextView tt, TextView ti,
			Bitmap icon, String iconPos, GradientDrawable g2, String bgColor) {
		this.g = g;
		this.d = d;
		this.h = h;
		this.w = w;
		this.b = b;
		this.ts = ts;
		this.i = i;
		this.g2 = g2;
		this.icon = icon;
		this.iconPos = iconPos;
		this.bgColor = bgColor;
		this.r = r;
		this.originalRadius = originalRadius;
		this.iconPath = iconPath;
		this.radiusEnabled = radiusEnabled;
		this.maxTextSize = maxTextSize;
		this.maxButtonSize = maxButtonSize;
		this.wt = wt;
		this.th = th;
		this.ti = ti;
		this.tt = tt;
		this.maxIconSize = maxIconSize;
		this.startRadius = new float[4];
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (progress == 0) {
			d.setProgress(1);
			progress = 1;
		}
		if (fromUser) {
			LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) b
					.getLayoutParams();
			// Signed change since the drag began; for example, a start at 50 and a current value
			// of 70 give 20.
			int tt = progress - this.startDpi;
			int h, w, ts, i;
			// the larger starting side takes the change, everything else
			// is scaled by the same ratio
			int size, startSize;
			// Example: start width 200 and height 100, change 20. Width is the larger side, so w =
			// 220 and h = 220*100/200 = 110, giving size 220 and startSize 200. A start text size
			// of 20 becomes 20*220/200 = 22.
			if (startButtonHeight >= startButtonWidth) {
				h = startButtonHeight + tt;
				h = (h <= 0 ? 1 : h);
				startSize = startButtonHeight;
				w = h * startButtonWidth / startButtonHeight;
				size = h;
			} else {
				w = startButtonWidth + tt;
				w = (w <= 0 ? 1 : w);
				startSize = startButtonWidth;
				h = w * startButtonHeight / startButtonWidth;
				size = w;
			}
			// Clamping to 1..maxButtonSize happens after the ratio, so once one side reaches the
			// maximum, the aspect ratio is no longer kept.
			h = (h <= 0 ? 1 : (h > maxButtonSize ? maxButtonSize : h));
			w = (w <= 0 ? 1 : (w > maxButtonSize ? maxButtonSize : w));
			ts = this.startTextSize * size / startSize;
			ts = (ts <= 0 ? 1 : (ts > maxTextSize ? maxTextSize : ts));
			// An empty iconPath means no icon: its size stays 0 and neither the icon bar nor the
			// icon drawable is touched.
			i = (this.iconPath.equals("") ? 0 : this.startIconSize
					* size / startSize);
			i = (this.iconPath.equals("") ? 0 : (i <= 0 ? 1
					: (i > maxIconSize ? maxIconSize : i)));
			// Disabled corners keep their current r value, but every corner is still copied,
			// truncated to int, into both of its slots in originalRadius.
			for (int j = 0; j < 4; j++) {
				if (this.radiusEnabled[j] > 0)
					this.r[j] = this.startRadius[j] * size / startSize;
				this.originalRadius[j * 2] = (int) this.r[j];
				this.originalRadius[j * 2 + 1] = (int) this.r[j];
			}
			// setProgress called from code reports fromUser false to those bars' own listeners, so
			// they only run their zero check and do not resize the button again.
			this.w.setProgress(w);
			this.h.setProgress(h);
			this.ts.setProgress(ts);
			layout.width = w;
			layout.height = h;
			this.wt.setText(g.context.getString(2131100019) + " "
					+ String.valueOf(w));
			this.th.setText(g.context.getString(2131099796) + " "
					+ String.valueOf(h));
			this.tt.setText(g.context.getString(2131099961) + " "
					+ String.valueOf(ts));
			if (!this.iconPath.equals("")) {
				this.i.setProgress(i);
				this.ti.setText(g.context.getString(2131099800)
						+ " " + String.valueOf(i));
				Drawable newIcon = new BitmapDrawable(g.context.getResources(),
						Bitmap.createScaledBitmap(this.icon, i, i, true));
				if (this.iconPos.equals("top")) {
					this.b.setCompoundDrawablesWithIntrinsicBounds(null,
							newIcon, null, null);
				} else if (this.iconPos.equals("bottom")) {
					this.b.setCompoundDrawablesWithIntrinsicBounds(null, null,
							null, newIcon);
				} else if (this.iconPos.equals("left")) {
					this.b.setCompoundDrawablesWithIntrinsicBounds(newIcon,
							null, null, null);
				} else if (this.iconPos.equals("right")) {
					this.b.setCompoundDrawablesWithIntrinsicBounds(null, null,
							newIcon, null);
				}
			}
			g2.setCornerRadii(this.originalRadius);
			if (!bgColor.equals("")) {
				// bgColor holds a decimal int color, for example "-65536"; it is multiplied over
				// the gradient.
				this.g2.setColorFilter(Integer.parseInt(bgColor),
						PorterDuff.Mode.MULTIPLY);
			}
			// g.jellyBean decides between setBackground and the older setBackgroundDrawable.
			if (g.jellyBean) {
				b.setBackground(g2);
			} else {
				b.setBackgroundDrawable(g2);
			}
			b.setLayoutParams(layout);
			// Pixel units, so the text size matches the number shown on the text-size bar.
			this.b.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		startButtonWidth = w.getProgress();
		startButtonHeight = h.getProgress();
		startDpi = d.getProgress();
		startTextSize = ts.getProgress();
		startIconSize = i.getProgress();
		// Copying the radii means each move scales from the values at the start of the drag
		// instead of compounding on the previous move.
		System.arraycopy(r, 0, startRadius, 0, r.length);

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
