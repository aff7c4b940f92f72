package com.elmetra.htcone.remote.newremote;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Applies one chosen shape cell to the real button and its stored config. The cell is highlighted
 * and an undo snapshot is taken. The grid position is then mapped to a shape id, and the
 * background, default corner radii, size, clamped position, text size and icon are updated.
 * Finally the config is saved to the file and the shape dialog is dismissed.
 */
class ButtonGridClickListener implements View.OnClickListener {
	final ButtonGridAdapter adapter;
	final int position;

	ButtonGridClickListener(ButtonGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		// A mutated copy is tinted so only this cell shows the selection highlight.
		Drawable tempD = v.getBackground().getConstantState().newDrawable();
		tempD.mutate();
		tempD.setColorFilter(Color.parseColor("#33B5E5"),
				PorterDuff.Mode.MULTIPLY);
		if (adapter.parent.host.jellyBean)
			v.setBackground(tempD);
		else
			v.setBackgroundDrawable(tempD);

		// The undo snapshot is taken before the new values are applied and saved here.
		RemoteEditorActivity.saveHistoryFor(adapter.parent.host, adapter.parent.file, adapter.parent.host.viewPager.getCurrentItem(), false);

		int newWidth = adapter.sizes[position][0];
		int newHeight = adapter.sizes[position][1];
		int newTextSize = adapter.textSizes[position];
		// Grid positions 7, 8 and 9 map to shape ids 9, 7 and 8, and all others keep their
		// position. For example, tapping cell 8 stores shape 7.
		int newShape = position;
		if (newShape == 7)
			newShape = 9;
		else if (newShape == 8)
			newShape = 7;
		else if (newShape == 9)
			newShape = 8;
		adapter.store.setShape(newShape);

		Drawable buttonShape;
		// The same tint rule as the adapter applies: an empty tag uses the host drawable as is,
		// otherwise a tinted copy is used.
		if (adapter.tag.equals(""))
			buttonShape = adapter.parent.host.getShapeDrawable(newShape);
		else {
			buttonShape = adapter.parent.host
					.getShapeDrawable(newShape).getConstantState()
					.newDrawable();
			buttonShape.mutate();
			buttonShape.setColorFilter(
					Integer.parseInt(adapter.tag),
					PorterDuff.Mode.MULTIPLY);
		}
		if (adapter.parent.host.jellyBean)
			adapter.parent.button.setBackground(buttonShape);
		else
			adapter.parent.button.setBackgroundDrawable(buttonShape);

		// Any custom corner radii are replaced by the new shape's defaults.
		int[] radii = adapter.parent.host.getCornerRadiiForShape(newShape);
		adapter.store.setRadius(radii[0], radii[1], radii[2], radii[3]);

		int newX = adapter.store.getPosX();
		int newY = adapter.store.getPosY();
		// The stored position is the button's centre, so each half-size edge is clamped into the
		// host's bounds. With minX 0, width 100 and x 30, the left edge would be -20, so x becomes
		// 50.
		if (newX - newWidth / 2 < adapter.parent.host.minX)
			newX = adapter.parent.host.minX + newWidth / 2;
		else if (newX + newWidth / 2 > adapter.parent.host.maxX)
			newX = adapter.parent.host.maxX - newWidth / 2;
		if (newY - newHeight / 2 < adapter.parent.host.minY)
			newY = adapter.parent.host.minY + newHeight / 2;
		else if (newY + newHeight / 2 > adapter.parent.host.maxY)
			newY = adapter.parent.host.maxY - newHeight / 2;
		adapter.store.setPosition(newX, newY);

		adapter.store.setWidth(newWidth);
		adapter.store.setHeight(newHeight);
		adapter.store.setTextSize((float) newTextSize);

		// The cast requires the button to sit in a FrameLayout. Margins are the top-left corner
		// derived from the centre, so the 50 by 100 example gives a leftMargin of 0.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adapter.parent.button
				.getLayoutParams();
		params.width = newWidth;
		params.height = newHeight;
		params.leftMargin = newX - newWidth / 2;
		params.topMargin = newY - newHeight / 2;
		adapter.parent.button.setLayoutParams(params);

		adapter.parent.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);

		// Icon size and position are updated only when the button has an icon, using the same
		// index as the chosen cell.
		if (!adapter.iconName.equals("")) {
			int newIconSize = adapter.iconSizes[position];
			String newIconPosition = adapter.iconPositions[position];
			adapter.store.setIconSize(newIconSize);
			adapter.store.setIconPosition(newIconPosition);

			BitmapDrawable currIcon = new BitmapDrawable(adapter.parent.host.context
					.getResources(), Bitmap.createScaledBitmap(adapter.icon,
					newIconSize, newIconSize, true));
			if (newIconPosition.equals("top"))
				adapter.parent.button.setCompoundDrawablesWithIntrinsicBounds(
						null, currIcon, null, null);
			else if (newIconPosition.equals("bottom"))
				adapter.parent.button.setCompoundDrawablesWithIntrinsicBounds(
						null, null, null, currIcon);
			else if (newIconPosition.equals("left"))
				adapter.parent.button.setCompoundDrawablesWithIntrinsicBounds(
						currIcon, null, null, null);
			else if (newIconPosition.equals("right"))
				adapter.parent.button.setCompoundDrawablesWithIntrinsicBounds(
						null, null, currIcon, null);
		}

		// The config is saved before dismissal, after the undo snapshot already holds the old
		// values.
		adapter.store.save(adapter.parent.file);

		// This relies on AssignMenuClickListener having stored the shape dialog in
		// host.activeDialog.
		adapter.parent.host.activeDialog.dismiss();
	}
}
