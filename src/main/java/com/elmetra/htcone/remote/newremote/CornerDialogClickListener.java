/*
 * Opens a dialog for typing the four corner radii directly. On click it reads the four bars'
 * current values, builds a vertical layout of label and numeric-field rows, and shows it with
 * apply and cancel buttons. Apply hands the fields to RadiusApplyListener, which reads this
 * object's maxRadius, colorHex and shape and its owner's button and file. The bars are only read
 * here and are not updated from the typed values.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.elmetra.htcone.remote.R;

class CornerDialogClickListener implements android.content.DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		// Progress is read at click time, so each field starts at the value its bar shows at that
		// moment.
		final int firstProgress = firstBar.getProgress();
		final int secondProgress = secondBar.getProgress();
		final int thirdProgress = thirdBar.getProgress();
		final int fourthProgress = fourthBar.getProgress();

		AlertDialog.Builder confirm = new AlertDialog.Builder(owner.host.context);

		LinearLayout layout = new LinearLayout(owner.host.context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// One wrap-content params object is shared by every row and view added below.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DisplayMetrics met = owner.host.context.getResources().getDisplayMetrics();
		// Sizes are given in dp and converted to pixels for this screen's density; for example,
		// 120 dp is 240 px at density 2.
		int labelswidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, met);
		int fieldswidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, met);
		int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, met);
		int leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, met);

		TextView label1 = new TextView(owner.host.context);
		label1.setTextColor(Color.BLACK);
		label1.setWidth(labelswidth);
		label1.setText(owner.host.context.getString(R.string.label_topleftradius));
		label1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		final EditText field1 = new EditText(owner.host.context);
		field1.setSingleLine(true);
		field1.setInputType(InputType.TYPE_CLASS_NUMBER);
		field1.setTextColor(Color.BLACK);
		field1.setWidth(fieldswidth);
		field1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		field1.setText(String.valueOf(firstProgress));
		field1.setGravity(Gravity.CENTER);
		// The length limit is the digit count of the bar's maximum. For a maximum of 150, log10
		// gives about 2.18, plus one gives 3.18, and the cast makes it 3 characters. Larger typed
		// values are capped at maxRadius by the apply step.
		field1.setFilters(new InputFilter[] { new InputFilter.LengthFilter((int) (Math.log10(firstBar.getMax()) + 1)) });
		field1.setSelectAllOnFocus(true);

		LinearLayout newlayout1 = new LinearLayout(owner.host.context);
		newlayout1.setOrientation(LinearLayout.HORIZONTAL);
		// Each row gets a 5 dp gap above it, and the outer layout adds 24 dp above the first row.
		newlayout1.setPadding(0, leftPadding, 0, 0);
		newlayout1.addView(label1, p);
		newlayout1.addView(field1, p);

		TextView label2 = new TextView(owner.host.context);
		label2.setTextColor(Color.BLACK);
		label2.setWidth(labelswidth);
		label2.setText(owner.host.context.getString(R.string.label_toprightradius));
		label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		final EditText field2 = new EditText(owner.host.context);
		field2.setSingleLine(true);
		field2.setInputType(InputType.TYPE_CLASS_NUMBER);
		field2.setTextColor(Color.BLACK);
		field2.setWidth(fieldswidth);
		field2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		field2.setText(String.valueOf(secondProgress));
		field2.setGravity(Gravity.CENTER);
		field2.setFilters(new InputFilter[] { new InputFilter.LengthFilter((int) (Math.log10(secondBar.getMax()) + 1)) });
		field2.setSelectAllOnFocus(true);

		LinearLayout newlayout2 = new LinearLayout(owner.host.context);
		newlayout2.setOrientation(LinearLayout.HORIZONTAL);
		newlayout2.setPadding(0, leftPadding, 0, 0);
		newlayout2.addView(label2, p);
		newlayout2.addView(field2, p);

		TextView label3 = new TextView(owner.host.context);
		label3.setTextColor(Color.BLACK);
		label3.setWidth(labelswidth);
		// The third row is bottom-left and the fourth is bottom-right; the apply handler receives
		// the fields in this row order.
		label3.setText(owner.host.context.getString(R.string.label_bottomleftradius));
		label3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		final EditText field3 = new EditText(owner.host.context);
		field3.setSingleLine(true);
		field3.setInputType(InputType.TYPE_CLASS_NUMBER);
		field3.setTextColor(Color.BLACK);
		field3.setWidth(fieldswidth);
		field3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		field3.setText(String.valueOf(thirdProgress));
		field3.setGravity(Gravity.CENTER);
		field3.setFilters(new InputFilter[] { new InputFilter.LengthFilter((int) (Math.log10(thirdBar.getMax()) + 1)) });
		field3.setSelectAllOnFocus(true);

		LinearLayout newlayout3 = new LinearLayout(owner.host.context);
		newlayout3.setOrientation(LinearLayout.HORIZONTAL);
		newlayout3.setPadding(0, leftPadding, 0, 0);
		newlayout3.addView(label3, p);
		newlayout3.addView(field3, p);

		TextView label4 = new TextView(owner.host.context);
		label4.setTextColor(Color.BLACK);
		label4.setWidth(labelswidth);
		label4.setText(owner.host.context.getString(R.string.label_bottomrightradius));
		label4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		final EditText field4 = new EditText(owner.host.context);
		field4.setSingleLine(true);
		field4.setInputType(InputType.TYPE_CLASS_NUMBER);
		field4.setTextColor(Color.BLACK);
		field4.setWidth(fieldswidth);
		field4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		field4.setText(String.valueOf(fourthProgress));
		field4.setGravity(Gravity.CENTER);
		field4.setFilters(new InputFilter[] { new InputFilter.LengthFilter((int) (Math.log10(fourthBar.getMax()) + 1)) });
		field4.setSelectAllOnFocus(true);

		LinearLayout newlayout4 = new LinearLayout(owner.host.context);
		newlayout4.setOrientation(LinearLayout.HORIZONTAL);
		newlayout4.setPadding(0, leftPadding, 0, 0);
		newlayout4.addView(label4, p);
		newlayout4.addView(field4, p);

		layout.setPadding(0, topPadding, 0, 0);
		layout.addView(newlayout1, p);
		layout.addView(newlayout2, p);
		layout.addView(newlayout3, p);
		layout.addView(newlayout4, p);
		confirm.setView(layout);

		confirm.setCancelable(true);

		// Apply rebuilds the background from the fields, while cancel leaves the button as it was.
		confirm.setPositiveButton(owner.host.context.getString(R.string.button_apply), new RadiusApplyListener(CornerDialogClickListener.this, field1, field2, field3, field4));
		confirm.setNegativeButton(owner.host.context.getString(R.string.button_cancel), new CancelDialogListener(CornerDialogClickListener.this));

		AlertDialog alert = confirm.create();
		// Keeps the soft keyboard open so numbers can be typed at once.
		alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// Showing is skipped while the activity is finishing, because a dialog cannot be attached
		// to a window that is going away.
		if (!owner.host.activity.isFinishing()) {
			alert.show();
		}
	}

	final SeekBar firstBar;

	final SeekBar secondBar;

	final SeekBar thirdBar;

	final SeekBar fourthBar;

	/**
	 * Upper bound for each typed radius, enforced by RadiusApplyListener.
	 */
	final int maxRadius;

	/**
	 * Color handed to the apply step; an empty string means no color filter is set.
	 */
	final String colorHex;

	final ButtonConfig shape;

	final AssignMenuClickListener owner;

	CornerDialogClickListener(AssignMenuClickListener a1, SeekBar a2, SeekBar a3, SeekBar a4, SeekBar a5, int a6, String a7, ButtonConfig a8) {
		owner = a1;
		firstBar = a2;
		secondBar = a3;
		thirdBar = a4;
		fourthBar = a5;
		maxRadius = a6;
		colorHex = a7;
		shape = a8;
	}
}
