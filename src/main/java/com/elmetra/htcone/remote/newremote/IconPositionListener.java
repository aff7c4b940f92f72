/*
 * Handles a choice in the icon position dialog. It maps the chosen index to a side, places a
 * scaled copy of the matching icon on that side of the button, stores the side in the shape, then
 * records history, saves to the owner's file and closes the dialog.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class IconPositionListener implements android.content.DialogInterface.OnClickListener {
	public void onClick(DialogInterface arg0, int which) {
		String position = "";
		// Index 0 is top, 1 is bottom and 2 is left; any other index becomes right.
		if (which == 0) {
			position = "top";
		} else if (which == 1) {
			position = "bottom";
		} else if (which == 2) {
			position = "left";
		} else {
			position = "right";
		}
		int iconsize = shape.getIconSize();
		for (IconEntry s : RemoteEditorActivity.ICON_ENTRIES) {
			if (iconKey.equals(s.key)) {
				// The cast needs the resource to be a bitmap drawable, which is then scaled to a
				// square of the shape's icon size.
				Bitmap orig = ((BitmapDrawable) owner.host.context.getResources().getDrawable(s.resourceId)).getBitmap();
				Bitmap scaled = Bitmap.createScaledBitmap(orig, iconsize, iconsize, true);
				BitmapDrawable icon = new BitmapDrawable(owner.host.context.getResources(), scaled);
				if (position.equals("top")) {
					// Compound drawables are given in the order left, top, right, bottom.
					owner.button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
				} else if (position.equals("bottom")) {
					owner.button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
				} else if (position.equals("left")) {
					owner.button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
				} else if (position.equals("right")) {
					owner.button.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
				}
				break;
			}
		}
		// The side is stored even if no entry matches iconKey; in that case the button's icons
		// stay as they were.
		shape.setIconPosition(position);
		owner.host.saveHistory(owner.file, owner.host.viewPager.getCurrentItem(), false);
		shape.save(owner.file);
		arg0.dismiss();
	}

	final ButtonConfig shape;

	final String iconKey;

	final AssignMenuClickListener owner;

	IconPositionListener(AssignMenuClickListener a1, ButtonConfig a2, String a3) {
		owner = a1;
		shape = a2;
		iconKey = a3;
	}
}
