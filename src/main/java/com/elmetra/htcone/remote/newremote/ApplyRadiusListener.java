/*
 * Applies a prepared set of eight corner radii to the owner's button when the dialog button is
 * clicked, then records history and saves the shape to the owner's file.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;

class ApplyRadiusListener implements android.content.DialogInterface.OnClickListener {
	public void onClick(DialogInterface l, int arg1) {
		// Copying through the constant state and then mutating gives a drawable whose radii can
		// change without altering other drawables that share the original state.
		GradientDrawable gd = (GradientDrawable) owner.button.getBackground().getConstantState().newDrawable();
		gd.mutate();
		gd.setCornerRadii(radii);
		if (!colorHex.equals("")) {
			gd.setColorFilter(Integer.parseInt(colorHex), PorterDuff.Mode.MULTIPLY);
		}
		// The flag picks setBackground or the older setBackgroundDrawable call.
		if (owner.host.jellyBean) {
			owner.button.setBackground(gd);
		} else {
			owner.button.setBackgroundDrawable(gd);
		}
		// Passes the x radius of each corner in drawable order: top-left, top-right, bottom-right,
		// bottom-left.
		shape.setRadiusEnabled((int) radii[0], (int) radii[2], (int) radii[4], (int) radii[6]);
		owner.host.saveHistory(owner.file, owner.host.viewPager.getCurrentItem(), false);
		shape.save(owner.file);
	}

	final ButtonConfig shape;

	final float[] radii;

	final AssignMenuClickListener owner;

	final String colorHex;

	ApplyRadiusListener(AssignMenuClickListener a1, float[] a2, String a3, ButtonConfig a4) {
		owner = a1;
		radii = a2;
		colorHex = a3;
		shape = a4;
	}
}
