/*
 * Handles the apply button of the corner radius dialog. It reads the four typed radii and shows a
 * centered toast and stops if any is empty. Otherwise it caps each value at the dialog's
 * maxRadius, sets the values on a private copy of the button background, and saves the shape.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;
import com.elmetra.htcone.remote.R;

class RadiusApplyListener implements android.content.DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		String s1 = topLeftInput.getText().toString();
		String s2 = topRightInput.getText().toString();
		String s3 = bottomLeftInput.getText().toString();
		String s4 = bottomRightInput.getText().toString();
		boolean hasEmpty = (s1.equals("") || s2.equals("") || s3.equals("") || s4.equals(""));
		if (hasEmpty) {
			Toast automaticcorners = Toast.makeText(owner.owner.host.context, owner.owner.host.context.getString(R.string.error_emptyradius), Toast.LENGTH_SHORT);
			automaticcorners.setGravity(Gravity.CENTER, 0, 0);
			automaticcorners.show();
		} else {
			// The fields take unsigned digits only, so just the upper cap at maxRadius is applied.
			int r = Integer.parseInt(s1);
			if (r > owner.maxRadius) r = owner.maxRadius;
			int r2 = Integer.parseInt(s2);
			if (r2 > owner.maxRadius) r2 = owner.maxRadius;
			int r3 = Integer.parseInt(s3);
			if (r3 > owner.maxRadius) r3 = owner.maxRadius;
			int r4 = Integer.parseInt(s4);
			if (r4 > owner.maxRadius) r4 = owner.maxRadius;
			// Corner order: top-left, top-right, bottom-right, bottom-left
			float[] newRadii = { r, r, r2, r2, r4, r4, r3, r3 };
			GradientDrawable gd = (GradientDrawable) owner.owner.button.getBackground().getConstantState().newDrawable();
			// Mutating the copy keeps the change away from other drawables that share the original
			// state.
			gd.mutate();
			gd.setCornerRadii(newRadii);
			if (!owner.colorHex.equals("")) {
				gd.setColorFilter(Integer.parseInt(owner.colorHex), PorterDuff.Mode.MULTIPLY);
			}
			if (owner.owner.host.jellyBean) {
				owner.owner.button.setBackground(gd);
			} else {
				owner.owner.button.setBackgroundDrawable(gd);
			}
			// Reports the x radii in drawable order, and history is recorded before the shape is
			// written to the file.
			owner.shape.setRadiusEnabled((int) newRadii[0], (int) newRadii[2], (int) newRadii[4], (int) newRadii[6]);
			owner.owner.host.saveHistory(owner.owner.file, owner.owner.host.viewPager.getCurrentItem(), false);
			owner.shape.save(owner.owner.file);
		}
	}

	final CornerDialogClickListener owner;

	final EditText topLeftInput;

	final EditText topRightInput;

	final EditText bottomLeftInput;

	final EditText bottomRightInput;

	RadiusApplyListener(CornerDialogClickListener a1, EditText a2, EditText a3, EditText a4, EditText a5) {
		owner = a1;
		topLeftInput = a2;
		topRightInput = a3;
		bottomLeftInput = a4;
		bottomRightInput = a5;
	}
}
