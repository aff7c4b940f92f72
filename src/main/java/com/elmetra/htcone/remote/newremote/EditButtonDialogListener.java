/*
 * Builds and shows a second dialog in which the user types a button's width, height, icon size and
 * text size instead of using the seek bars. On click it reads the four seek bars' current progress
 * and creates one row per value, each a fixed-width label plus a numeric field capped at the digit
 * count of that bar's maximum. It stacks the rows vertically and wires the dialog's buttons. The
 * ApplyEditListener it creates keeps this object and reads its fields when Accept is pressed, so
 * those fields are shared state between the two dialogs.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elmetra.htcone.remote.R;

import java.io.File;

class EditButtonDialogListener implements DialogInterface.OnClickListener {

	final RemoteEditorActivity editor;
	final SeekBar widthBar;
	final SeekBar heightBar;
	final SeekBar imageSizeBar;
	final SeekBar textSizeBar;
	/**
	 * Used to convert dp sizes into pixels for the dialog's views.
	 */
	final DisplayMetrics metrics;
	final String imagePath;
	final Button button;
	final Bitmap image;
	final String iconPosition;
	final File file;
	final ButtonConfig position;

	EditButtonDialogListener(RemoteEditorActivity editor, SeekBar widthBar, SeekBar heightBar,
			SeekBar imageSizeBar, SeekBar textSizeBar, DisplayMetrics metrics,
			String imagePath, ButtonConfig position, Button button,
			Bitmap image, String iconPosition, File file) {

		this.editor = editor;
		this.widthBar = widthBar;
		this.heightBar = heightBar;
		this.imageSizeBar = imageSizeBar;
		this.textSizeBar = textSizeBar;
		this.metrics = metrics;
		this.imagePath = imagePath;
		this.position = position;
		this.button = button;
		this.image = image;
		this.iconPosition = iconPosition;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The current seek bar values become the fields' starting text, so the dialog opens
		// showing what the seek bars show.
		int width = this.widthBar.getProgress();
		int height = this.heightBar.getProgress();
		int imageSize = this.imageSizeBar.getProgress();
		int textSize = this.textSizeBar.getProgress();

		AlertDialog.Builder alert = new AlertDialog.Builder(editor.context);

		LinearLayout ll = new LinearLayout(editor.context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER);

		// One params object, wrap_content both ways, is reused for every addView call.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// dp values are scaled by screen density; at a density of 2.0, 80 dp becomes 160 px for
		// labels and 60 dp becomes 120 px for fields.
		int fixedSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 80, metrics);
		int size = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 60, metrics);
		int margin24 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 24, metrics);
		int margin5 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5, metrics);

		// Start Button Width Stuff
		TextView textView = new TextView(editor.context);
		// 0xFF000000 is opaque black.
		textView.setTextColor(0xFF000000);
		textView.setWidth(fixedSize);
		textView.setText(editor.context
				.getString(R.string.button_editor_width_text));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		EditText editText = new EditText(editor.context);
		editText.setSingleLine(true);
		// Opens a numeric keyboard for the field.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setTextColor(0xFF000000);
		editText.setWidth(size);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		editText.setText(String.valueOf(width));
		editText.setGravity(Gravity.CENTER);
		// The LengthFilter allows (int)(log10(max) + 1) characters, the digit count of the max: a
		// max of 500 gives 2.69 + 1 = 3.69, cast to 3; a max of 1000 gives 4.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				(int) (Math.log10(widthBar.getMax()) + 1)) });
		// Selecting all on focus lets the first keystroke replace the old value.
		editText.setSelectAllOnFocus(true);

		LinearLayout linearLayoutX = new LinearLayout(editor.context);
		linearLayoutX.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutX.setPadding(0, margin5, 0, 0);
		linearLayoutX.addView(textView, layoutParams);
		linearLayoutX.addView(editText, layoutParams);

		// Start Button Height Stuff
		TextView textViewY = new TextView(editor.context);
		textViewY.setTextColor(0xFF000000);
		textViewY.setWidth(fixedSize);
		textViewY.setText(editor.context
				.getString(R.string.button_editor_height_text));
		textViewY.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		EditText editTextY = new EditText(editor.context);
		editTextY.setSingleLine(true);
		editTextY.setInputType(InputType.TYPE_CLASS_NUMBER);
		editTextY.setTextColor(0xFF000000);
		editTextY.setWidth(size);
		editTextY.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		editTextY.setText(String.valueOf(height));
		editTextY.setGravity(Gravity.CENTER);
		editTextY.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				(int) (Math.log10(heightBar.getMax()) + 1)) });
		editTextY.setSelectAllOnFocus(true);

		LinearLayout linearLayoutY = new LinearLayout(editor.context);
		linearLayoutY.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutY.setPadding(0, margin5, 0, 0);
		linearLayoutY.addView(textViewY, layoutParams);
		linearLayoutY.addView(editTextY, layoutParams);

		// Start Button Icon Stuff
		TextView textViewIcon = new TextView(editor.context);
		textViewIcon.setTextColor(0xFF000000);
		textViewIcon.setWidth(fixedSize);
		textViewIcon.setText(editor.context
				.getString(R.string.button_editor_icon_size_text));
		textViewIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		EditText editTextIcon = new EditText(editor.context);
		editTextIcon.setSingleLine(true);
		editTextIcon.setInputType(InputType.TYPE_CLASS_NUMBER);
		editTextIcon.setTextColor(0xFF000000);
		editTextIcon.setWidth(size);
		editTextIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		editTextIcon.setText(String.valueOf(imageSize));
		editTextIcon.setGravity(Gravity.CENTER);
		editTextIcon.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				(int) (Math.log10(imageSizeBar.getMax()) + 1)) });
		editTextIcon.setSelectAllOnFocus(true);

		// With no image the icon field is cleared and disabled and its label faded to 5% opacity;
		// ApplyEditListener only requires and reads the icon size when imagePath is non-empty.
		if (imagePath.equals("")) {
			editTextIcon.setText("");
			editTextIcon.setEnabled(false);
			textViewIcon.setAlpha(0.05f);
		}

		LinearLayout linearLayoutIcon = new LinearLayout(editor.context);
		linearLayoutIcon.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutIcon.setPadding(0, margin5, 0, 0);
		linearLayoutIcon.addView(textViewIcon, layoutParams);
		linearLayoutIcon.addView(editTextIcon, layoutParams);

		// Start Button Text Stuff
		TextView textViewText = new TextView(editor.context);
		textViewText.setTextColor(0xFF000000);
		textViewText.setWidth(fixedSize);
		textViewText.setText(editor.context
				.getString(R.string.button_editor_text_size_text));
		textViewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		EditText editTextText = new EditText(editor.context);
		editTextText.setSingleLine(true);
		editTextText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editTextText.setTextColor(0xFF000000);
		editTextText.setWidth(size);
		editTextText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		editTextText.setText(String.valueOf(textSize));
		editTextText.setGravity(Gravity.CENTER);
		editTextText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				(int) (Math.log10(textSizeBar.getMax()) + 1)) });
		editTextText.setSelectAllOnFocus(true);

		LinearLayout linearLayoutText = new LinearLayout(editor.context);
		linearLayoutText.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutText.setPadding(0, margin5, 0, 0);
		linearLayoutText.addView(textViewText, layoutParams);
		linearLayoutText.addView(editTextText, layoutParams);
		// end dialog

		ll.setPadding(0, margin24, 0, 0);
		ll.addView(linearLayoutX, layoutParams);
		ll.addView(linearLayoutY, layoutParams);
		ll.addView(linearLayoutIcon, layoutParams);
		ll.addView(linearLayoutText, layoutParams);

		alert.setView(ll);
		alert.setCancelable(true);
		// The four fields are passed in width, height, icon, text order, matching
		// ApplyEditListener's constructor.
		alert.setPositiveButton(editor.context.getString(R.string.accept_text), new ApplyEditListener(this, editText,editTextY, editTextIcon, editTextText));
		alert.setNegativeButton(editor.context.getString(R.string.cancel_text), new EditDialogCancelListener(this));
		AlertDialog show = alert.create();
		// Keeps the soft keyboard shown as soon as the dialog opens.
		show.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		// Showing a dialog over an activity that is finishing can fail because its window is going
		// away, so it is skipped in that case.
		if(!editor.activity.isFinishing())
		{
			show.show();
		}
	}

}
