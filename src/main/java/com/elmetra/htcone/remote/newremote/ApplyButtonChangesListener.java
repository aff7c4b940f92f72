/*
 * Applies the values chosen in a button-editing dialog to one on-screen remote button and to its
 * stored ButtonConfig. On click it reads four seek bars and keeps the button's center inside the
 * editor's bounds. It then resizes and repositions the view, rebuilds its icon and background, and
 * copies every value into the config. saveHistory runs before ButtonConfig.save, and both use the
 * same file.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import java.io.File;

class ApplyButtonChangesListener implements DialogInterface.OnClickListener {

	final RemoteEditorActivity editor;
	final SeekBar widthBar;
	final SeekBar heightBar;
	final SeekBar imageSizeBar;
	final SeekBar textSizeBar;
	final Button button;
	final String imagePath;
	final Bitmap image;
	final String iconPosition;
	final float[] cornerRadii;
	final String colorValue;
	/**
	 * Read as four entries, indexes 0 to 3, each cast to int for setRadiusEnabled, so the array
	 * needs at least four values.
	 */
	final float[] padding;
	final File file;
	final ButtonConfig position;

	ApplyButtonChangesListener(RemoteEditorActivity editor, SeekBar widthBar, SeekBar heightBar,
			SeekBar imageSizeBar, SeekBar textSizeBar,
			ButtonConfig position, Button button, String imagePath,
			Bitmap image, String iconPosition, float[] cornerRadii,
			String colorValue, float[] padding, File file) {

		this.editor = editor;
		this.widthBar = widthBar;
		this.heightBar = heightBar;
		this.imageSizeBar = imageSizeBar;
		this.textSizeBar = textSizeBar;
		this.position = position;
		this.button = button;
		this.imagePath = imagePath;
		this.image = image;
		this.iconPosition = iconPosition;
		this.cornerRadii = cornerRadii;
		this.colorValue = colorValue;
		this.padding = padding;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int width = this.widthBar.getProgress();
		int height = this.heightBar.getProgress();
		int imageSize = this.imageSizeBar.getProgress();
		int textSize = this.textSizeBar.getProgress();
		
		// The stored position is the button's center, so each edge is the center plus or minus
		// half the size; with integer division a width of 101 counts as 50 on each side.
		int left = position.getPosX();
		int top = position.getPosY();
		
		
		//make sure its still within the accepted bounds
		if( left - width/2 < editor.minX  )
		{
			// Example: minX 0, width 100 and left 30 give 30 - 50 = -20, so left becomes 50 and
			// the left margin ends up 0.
			left = editor.minX+(width/2);
		}
		else if(left + width/2 > editor.maxX )
		{
			left = editor.maxX-(width/2);
		}
		if( top - height/2 < editor.minY  )
		{
			top = editor.minY+(height/2);
		}
		else if(top + height/2 > editor.maxY )
		{
			top = editor.maxY-(height/2);
		}
			
		
		position.setPosition(left, top);
		
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) button.getLayoutParams();

		lp.width = width;
		lp.height = height;
		// The margins turn the center back into a top-left corner, which is what the FrameLayout
		// uses to place the view.
		lp.leftMargin = left - width/2;
		lp.topMargin = top - height/2;

		button.setLayoutParams(lp);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		if (!imagePath.equals("")) {
			// createScaledBitmap rejects a zero size, so a seek bar left at 0 is raised to 1.
			imageSize = Math.max(1, imageSize);
			Bitmap bitmapOrig = Bitmap.createScaledBitmap(image, imageSize,
					imageSize, true);
			BitmapDrawable drawable = new BitmapDrawable(
					editor.context.getResources(), bitmapOrig);

			// Any iconPosition other than these four sets no drawable, yet the icon size is still
			// stored below.
			if (iconPosition.equals("top")) {
				button.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
						null, null);
			} else if (iconPosition.equals("bottom")) {
				button.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, drawable);
			} else if (iconPosition.equals("left")) {
				button.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
						null, null);
			} else if (iconPosition.equals("right")) {
				button.setCompoundDrawablesWithIntrinsicBounds(null, null,
						drawable, null);
			}
			
			position.setIconSize(imageSize);
		}
		
		// The background must be a GradientDrawable or this cast throws; newDrawable followed by
		// mutate gives a copy whose radii and filter don't change other drawables sharing the same
		// constant state.
		GradientDrawable gradient = (GradientDrawable) button.getBackground().getConstantState().newDrawable(); 
		
		gradient.mutate();
		gradient.setCornerRadii(cornerRadii);
		
		if(!colorValue.equals(""))
		{
			// colorValue must be empty or a decimal int string, otherwise parseInt throws;
			// MULTIPLY tints the gradient's colors by that color.
			gradient.setColorFilter(Integer.parseInt(colorValue),PorterDuff.Mode.MULTIPLY); 
		}
		
		// setBackground exists only from API 16; older releases need the deprecated
		// setBackgroundDrawable.
		if(editor.jellyBean)
		{
			button.setBackground(gradient);
		}
		else
		{
			button.setBackgroundDrawable(gradient);
		}

		position.setWidth(width);
		position.setHeight(height);
		position.setTextSize(textSize);
		position.setRadiusEnabled((int)padding[0],(int)padding[1],(int)padding[2],(int)padding[3]);
			
		editor.saveHistory(file, editor.viewPager.getCurrentItem(),false);
		position.save(file);
	}

}
