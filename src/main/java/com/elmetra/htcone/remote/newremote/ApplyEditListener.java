/*
 * Applies sizes typed into the numeric edit dialog to a button. Everything else comes from the
 * EditButtonDialogListener that built the dialog: image, icon position, button, config, file and
 * seek bar limits. Width, height and text size are always required, and the icon size only when
 * the button has an image; a missing value shows a centered error toast and changes nothing. Each
 * value is clamped to the matching seek bar's range, then the button is placed and sized as in
 * ApplyButtonChangesListener, leaving its background and corner radii untouched.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.elmetra.htcone.remote.R;

class ApplyEditListener implements DialogInterface.OnClickListener {

	final EditButtonDialogListener parent;
	final EditText widthText;
	final EditText heightText;
	final EditText imageSizeText;
	final EditText textSizeText;


	ApplyEditListener(EditButtonDialogListener parent, EditText widthText,EditText heightText,
			EditText imageSizeText, EditText textSizeText)
	{

		this.parent = parent;
		this.widthText = widthText;
		this.heightText = heightText;
		this.imageSizeText = imageSizeText;
		this.textSizeText = textSizeText;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An empty string here means the user cleared that field.
		String widthId = widthText.getText().toString();
		String heightId = heightText.getText().toString();
		String imageSizeId = imageSizeText.getText().toString();
		String textSizeId = textSizeText.getText().toString();

		boolean showToast = false;
		if (widthId.equals("") || heightId.equals("") || textSizeId.equals("")) {
			showToast = true;
		} else if ((!parent.imagePath.equals("") && imageSizeId.equals(""))) {
			showToast = true;
		}

		if (showToast) {
			Toast toast = Toast.makeText(parent.editor.context, parent.editor.context
					.getString(R.string.button_editor_error), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// 0 is raised to 1 and anything above the matching seek bar's max is lowered to it;
			// with a max of 500, an entry of 900 becomes 500.
			int width = Integer.parseInt(widthId);

			if (width == 0) {
				width = 1;
			} else if (width > parent.widthBar.getMax()) {
				width = parent.widthBar.getMax();
			}

			// Despite its name, text holds the button height and is used as such below.
			int text = Integer.parseInt(heightId);

			if (text == 0) {
				text = 1;
			} else if (text > parent.heightBar.getMax()) {
				text = parent.heightBar.getMax();
			}

			int textSize = Integer.parseInt(textSizeId);

			if (textSize == 0) {
				textSize = 1;
			} else if (textSize > parent.textSizeBar.getMax()) {
				textSize = parent.textSizeBar.getMax();
			}
			
			// The center is pulled back so that half the width and half the height stay within
			// min..max on each axis; with maxY 800, height 200 and top 750, 750 + 100 = 850 > 800,
			// so top becomes 700.
			int left = parent.position.getPosX();
			int top = parent.position.getPosY();
			
			
			//make sure its still within the accepted bounds
			if( left - width/2 < parent.editor.minX  )
			{
				left = parent.editor.minX+(width/2);
			}
			else if(left + width/2 > parent.editor.maxX )
			{
				left = parent.editor.maxX-(width/2);
			}
			if( top - text/2 < parent.editor.minY  )
			{
				top = parent.editor.minY+(text/2);
			}
			else if(top + text/2 > parent.editor.maxY )
			{
				top = parent.editor.maxY-(text/2);
			}
				
			
			parent.position.setPosition(left, top);

			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parent.button.getLayoutParams();

			lp.width = width;
			lp.height = text;
			// Converts the clamped center into the top-left margins the FrameLayout positions by.
			lp.leftMargin = left - width/2;
			lp.topMargin = top - text/2;

			parent.button.setLayoutParams(lp);
			parent.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

			if (!parent.imagePath.equals("")) {
				// The earlier check already rejected an empty icon size whenever imagePath is
				// non-empty, so a value is present here.
				int size = Integer.parseInt(imageSizeId);

				if (size == 0) {
					size = 1;
				} else if (size > parent.imageSizeBar.getMax()) {
					size = parent.imageSizeBar.getMax();
				}

				// size has already been raised to at least 1 by the clamp above, which
				// createScaledBitmap requires.
				Bitmap bitmapOrig = Bitmap.createScaledBitmap(parent.image, size, size,
						true);
				BitmapDrawable drawable = new BitmapDrawable(parent.editor.context.getResources(), bitmapOrig);

				if (parent.iconPosition.equals("top")) {
					parent.button.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
							null, null);
				} else if (parent.iconPosition.equals("bottom")) {
					parent.button.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
							drawable);
				} else if (parent.iconPosition.equals("left")) {
					parent.button.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
							null, null);
				} else if (parent.iconPosition.equals("right")) {
					parent.button.setCompoundDrawablesWithIntrinsicBounds(null, null,
							drawable, null);
				}

				parent.position.setIconSize(size);
			}

			parent.position.setWidth(width);
			parent.position.setHeight(text);
			parent.position.setTextSize(textSize);
		
			
			// saveHistory runs before save writes the new values to the same file.
			parent.editor.saveHistory(parent.file, parent.editor.viewPager.getCurrentItem(),false);
			parent.position.save(parent.file);
		}

	}

}
