/*
 * Handles a choice from a button's edit menu by opening a follow-up dialog for that button. Item 0
 * shows a grid of shapes, item 1 shows the icon position choices, and any other item opens a
 * corner radius editor unless the stored shape is 2. Each click builds a fresh ButtonConfig from
 * the button's file, so every dialog starts from the saved values. That config is passed on to the
 * listeners that later change it. Each dialog is shown only while the host activity is not
 * finishing.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetra.htcone.remote.R;

import java.io.File;

/**
 * Each instance is tied to one on-screen button and the file that stores its settings.
 */
class AssignMenuClickListener implements DialogInterface.OnClickListener {
	final RemoteEditorActivity host;
	final File file;
	final Button button;

	AssignMenuClickListener(RemoteEditorActivity host, File file,
			Button button) {
		this.host = host;
		this.file = file;
		this.button = button;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		// Building the config here, not in the constructor, means edits made since the menu opened
		// are already included.
		ButtonConfig xmlDoc = new ButtonConfig(file);

		if (which == 0) {
			// Pick a new shape for the button, together with its size,
			// text size, icon size and icon position.
			String sPreviousName = xmlDoc.getLabel();
			int previousTextColor = xmlDoc.getTextColor();
			String previousBgColor = xmlDoc.getBgColor();
			String previousIconName = xmlDoc.getIcon();
			Drawable[] shapes = host.getShapeDrawables();
			int[][] sizes = host.getShapeSizes();
			Bitmap previousIcon = null;
			int[] previousIconSizes = null;
			String[] previousIconPositions = null;

			// An empty icon name means no icon. In that case the icon sizes, positions and bitmap
			// stay null, and the grid adapter skips icon drawing because it checks the same empty
			// name.
			if (!previousIconName.equals("")) {
				// Both results are indexed by grid position: the adapter reads iconSizes[position]
				// and iconPositions[position] for each shape cell.
				previousIconSizes = RemoteEditorActivity.computeScaledSizesFor(host, sizes);
				previousIconPositions = host.getIconPositions();
				// Linear search of the icon table by key. The first match wins, and if nothing
				// matches, previousIcon stays null.
				for (IconEntry iconEntry : RemoteEditorActivity.ICON_ENTRIES) {
					if (previousIconName.equals(iconEntry.key)) {
						// The cast requires the icon resource to load as a BitmapDrawable. Its
						// bitmap is later scaled once per grid cell.
						previousIcon = ((BitmapDrawable) host.context
								.getResources().getDrawable(
										iconEntry.resourceId)).getBitmap();
						break;
					}
				}
			}

			int[] textSizes = RemoteEditorActivity.computeIconSizesFor(host, previousIconName,
					previousIconPositions, sizes);
			// The array holds only nulls. Its length of 12 sets the grid's item count, so shapes,
			// sizes and textSizes need at least 12 entries each.
			String[] shapeDescription = new String[12];

			// The background colour string is passed as the adapter's tag. The adapter leaves
			// shapes untinted when it is empty and otherwise parses it as an integer colour.
			ButtonGridAdapter adapter = new ButtonGridAdapter(this, host.context, R.layout.remote_editor_select_button_shape_grid_item, shapeDescription, previousBgColor, shapes, sizes, sPreviousName, previousTextColor, textSizes, previousIconName, previousIcon, previousIconSizes, previousIconPositions, xmlDoc);

			AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
			builder.setTitle(host.context.getString(R.string.remote_editor_button_set_shape_title));
			builder.setCancelable(true);
			// Choices are applied through the click listener each grid button gets in the adapter,
			// not through this row listener.
			builder.setAdapter(adapter, new NoOpDialogListener2(this));

			// The dialog is stored on the host so ButtonGridClickListener can dismiss it after
			// applying a shape.
			host.activeDialog = builder.create();
			host.activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

			// Showing a dialog for an activity that is finishing can throw, so it is skipped then.
			if (!host.activity.isFinishing())
				host.activeDialog.show();
		} else if (which == 1) {
			// Change the position of the button's icon
			String iconName = xmlDoc.getIcon();

			// Without an icon there is nothing to position, so only a short toast is shown.
			if (iconName.equals("")) {
				Toast toast = Toast.makeText(host.context, host.context
						.getString(R.string.remote_editor_icon_position_no_icon),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
				builder.setTitle(host.context
						.getString(R.string.remote_editor_set_icon_position_title));
				builder.setCancelable(true);

				String sPrevPosition = xmlDoc.getIconPosition();
				// The checked index must follow the order of icon_position_array. An unknown or
				// empty stored position falls back to 0, the same as "top".
				int initialCheck = 0;
				if (sPrevPosition.equals("top"))
					initialCheck = 0;
				else if (sPrevPosition.equals("bottom"))
					initialCheck = 1;
				else if (sPrevPosition.equals("left"))
					initialCheck = 2;
				else if (sPrevPosition.equals("right"))
					initialCheck = 3;

				// IconPositionListener receives the same config and icon name, so the chosen
				// position is written to this button's document.
				builder.setSingleChoiceItems(host.context.getResources()
						.getStringArray(R.array.icon_position_array),
						initialCheck, new IconPositionListener(this, xmlDoc,
								iconName));

				AlertDialog iconPositionDialog = builder.create();

				if (!host.activity.isFinishing())
					iconPositionDialog.show();
			}
		} else if (xmlDoc.getShape() == 2) {
			// Shape 2 gets only a toast and no radius editor.
			Toast toast = Toast.makeText(host.context, host.context
					.getString(R.string.remote_editor_irregular_shape),
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// Edit the radius of one or more of the button's corners
			int width = xmlDoc.getWidth();
			int height = xmlDoc.getHeight();
			String bgColor = xmlDoc.getBgColor();
			int[] XMLRadii = xmlDoc.getRadius();
			// The stored radii are ordered top-left, top-right, bottom-right, bottom-left.
			// GradientDrawable corner radii need an x/y pair per corner in that order, so each
			// value is doubled: {10,20,30,40} becomes {10,10,20,20,30,30,40,40}. Every seek bar
			// listener and the OK handler share this one array.
			float[] radii = { XMLRadii[0], XMLRadii[0], XMLRadii[1],
					XMLRadii[1], XMLRadii[2], XMLRadii[2], XMLRadii[3],
					XMLRadii[3] };

			AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
			builder.setCancelable(true);

			// No corner may exceed the shorter side: a 120 by 80 button gives a maximum of 80.
			final int maxRadius = (height >= width) ? width : height;

			LinearLayout previewContainer = new LinearLayout(host.context);
			previewContainer.setGravity(Gravity.CENTER);
			previewContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));

			LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(width, height);
			Button previewButton = RemoteEditorActivity.createButtonFor(host, xmlDoc);
			// The copy is mutated so preview changes don't alter the drawable state shared with
			// the real button. The cast requires the button background to be a GradientDrawable.
			GradientDrawable previewDrawable = (GradientDrawable) previewButton.getBackground().getConstantState().newDrawable();
			previewDrawable.mutate();

			final TextView topLeftRadiusLabel = new TextView(host.context);
			topLeftRadiusLabel.setText(host.context.getString(R.string.remote_editor_button_radius_top_left) + " " + String.valueOf(XMLRadii[0]));
			topLeftRadiusLabel.setGravity(Gravity.CENTER);
			topLeftRadiusLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			topLeftRadiusLabel.setTextColor(Color.parseColor("#00A0CE"));

			final TextView topRightRadiusLabel = new TextView(host.context);
			topRightRadiusLabel.setText(host.context.getString(R.string.remote_editor_button_radius_top_right) + " " + String.valueOf(XMLRadii[1]));
			topRightRadiusLabel.setGravity(Gravity.CENTER);
			topRightRadiusLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			topRightRadiusLabel.setTextColor(Color.parseColor("#00A0CE"));

			final TextView bottomLeftRadiusLabel = new TextView(host.context);
			// Bottom-left reads index 3 and bottom-right index 2, following the stored corner
			// order.
			bottomLeftRadiusLabel.setText(host.context.getString(R.string.remote_editor_button_radius_bottom_left) + " " + String.valueOf(XMLRadii[3]));
			bottomLeftRadiusLabel.setGravity(Gravity.CENTER);
			bottomLeftRadiusLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			bottomLeftRadiusLabel.setTextColor(Color.parseColor("#00A0CE"));

			final TextView bottomRightRadiusLabel = new TextView(host.context);
			bottomRightRadiusLabel.setText(host.context.getString(R.string.remote_editor_button_radius_bottom_right) + " " + String.valueOf(XMLRadii[2]));
			bottomRightRadiusLabel.setGravity(Gravity.CENTER);
			bottomRightRadiusLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			bottomRightRadiusLabel.setTextColor(Color.parseColor("#00A0CE"));
			
			TextView maxRadiusLabel = new TextView(host.context);
			maxRadiusLabel.setText(host.context
					.getString(R.string.remote_editor_button_radius_max));
			maxRadiusLabel.setGravity(Gravity.CENTER);
			maxRadiusLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			maxRadiusLabel.setTextColor(Color.parseColor("#00A0CE"));

			SeekBar topLeftRadiusBar = new SeekBar(host.context);
			topLeftRadiusBar.setMax(maxRadius);
			// A stored radius above maxRadius is clamped by the bar. The listener is attached only
			// after the initial progress is set, so that setup call does not trigger it.
			topLeftRadiusBar.setProgress(XMLRadii[0]);
			topLeftRadiusBar
					.setOnSeekBarChangeListener(new TopLeftRadiusListener(this, radii, bgColor, previewDrawable, previewButton, topLeftRadiusLabel));

			SeekBar topRightRadiusBar = new SeekBar(host.context);
			topRightRadiusBar.setMax(maxRadius);
			topRightRadiusBar.setProgress(XMLRadii[1]);
			topRightRadiusBar
					.setOnSeekBarChangeListener(new TopRightRadiusListener(this, radii, bgColor, previewDrawable, previewButton, topRightRadiusLabel));

			SeekBar bottomLeftRadiusBar = new SeekBar(host.context);
			bottomLeftRadiusBar.setMax(maxRadius);
			bottomLeftRadiusBar.setProgress(XMLRadii[3]);
			bottomLeftRadiusBar
					.setOnSeekBarChangeListener(new BottomLeftRadiusListener(this, radii, bgColor, previewDrawable, previewButton, bottomLeftRadiusLabel));

			SeekBar bottomRightRadiusBar = new SeekBar(host.context);
			bottomRightRadiusBar.setMax(maxRadius);
			bottomRightRadiusBar.setProgress(XMLRadii[2]);
			bottomRightRadiusBar
					.setOnSeekBarChangeListener(new BottomRightRadiusListener(this, radii, bgColor, previewDrawable, previewButton, bottomRightRadiusLabel));

			SeekBar maxRadiusBar = new SeekBar(host.context);
			maxRadiusBar.setMax(maxRadius);

			// The linked bar starts at the largest of the four radii, so {10,20,30,40} gives 40.
			int initialMaxValue = XMLRadii[0];
			for (int i = 1; i < 4; i++)
				if (XMLRadii[i] > initialMaxValue)
					initialMaxValue = XMLRadii[i];
			maxRadiusBar.setProgress(initialMaxValue);
			// This bar gets all four corner bars and labels so moving it can drive every corner
			// together.
			maxRadiusBar
					.setOnSeekBarChangeListener(new LinkedRadiusListener(this, maxRadiusBar, radii, maxRadius, bgColor, previewDrawable, previewButton, topLeftRadiusBar, topRightRadiusBar, bottomLeftRadiusBar, bottomRightRadiusBar, topLeftRadiusLabel, topRightRadiusLabel, bottomLeftRadiusLabel, bottomRightRadiusLabel));

			// add button to layout
			previewContainer.addView(previewButton, buttonLayout);

			// An orientation preference of "1", which is also the default, selects the stacked
			// portrait layout.
			SharedPreferences prefs = PreferenceManager .getDefaultSharedPreferences(host.context);
			
			if (prefs.getString("orientation", "1").equals("1")) {
				/*
				 * If device is in portrait mode, stack the preview,
				 * radius seek bars and labels vertically...
				 */
				
				LinearLayout linearLayout = new LinearLayout(host.context);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				linearLayout.setGravity(Gravity.CENTER);

				// 12 dp of top padding separates the first label from the preview.
				topLeftRadiusLabel.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, host.context.getResources().getDisplayMetrics()), 0, 0);
				
				linearLayout.addView(previewContainer);
				linearLayout.addView(topLeftRadiusLabel);
				linearLayout.addView(topLeftRadiusBar);
				linearLayout.addView(topRightRadiusLabel);
				linearLayout.addView(topRightRadiusBar);
				linearLayout.addView(bottomLeftRadiusLabel);
				linearLayout.addView(bottomLeftRadiusBar);
				linearLayout.addView(bottomRightRadiusLabel);
				linearLayout.addView(bottomRightRadiusBar);
				linearLayout.addView(maxRadiusLabel);
				linearLayout.addView(maxRadiusBar);

				builder.setView(linearLayout);
			} else {
				/*
				 * If device is in landscape mode, move the seek bars and labels
				 * to a new linear layout and position it to the right of the
				 * preview layout...
				 */
				
				LinearLayout containerLayout = new LinearLayout(host.context);
				containerLayout.setOrientation(LinearLayout.HORIZONTAL);
				containerLayout.setGravity(Gravity.CENTER);
				DisplayMetrics metrics = host.context.getResources().getDisplayMetrics();
				
				int scaledWidth = metrics.widthPixels;
				int scaledHeight = metrics.heightPixels;
				// The shorter screen side is used so the width is the same in either orientation.
				// For example, 1920 by 1080 gives 1080, and 70 % of that is 756 px for the
				// controls column.
				scaledWidth = scaledWidth >= scaledHeight ? scaledHeight : scaledWidth;
				int linearLayoutWidth = (int) (scaledWidth * 0.7);

				LinearLayout linearLayout = new LinearLayout(host.context);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				linearLayout.setGravity(Gravity.CENTER);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(linearLayoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
				// A 40 dp left margin keeps the controls apart from the preview.
				layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
				linearLayout.setLayoutParams(layoutParams);

				linearLayout.addView(topLeftRadiusLabel);
				linearLayout.addView(topLeftRadiusBar);
				linearLayout.addView(topRightRadiusLabel);
				linearLayout.addView(topRightRadiusBar);
				linearLayout.addView(bottomLeftRadiusLabel);
				linearLayout.addView(bottomLeftRadiusBar);
				linearLayout.addView(bottomRightRadiusLabel);
				linearLayout.addView(bottomRightRadiusBar);
				linearLayout.addView(maxRadiusLabel);
				linearLayout.addView(maxRadiusBar);

				containerLayout.addView(previewContainer);
				containerLayout.addView(linearLayout);

				builder.setView(containerLayout);
			}

			// OK passes the shared radii array and the config to ApplyRadiusListener. The neutral
			// button gets the four bars and maxRadius instead.
			builder.setPositiveButton(host.context.getString(R.string.string_okay),
					new ApplyRadiusListener(this, radii, bgColor, xmlDoc));
			builder.setNeutralButton(host.context.getString(R.string.remote_editor_button_radius_set_all), new CornerDialogClickListener(this, topLeftRadiusBar, topRightRadiusBar, bottomLeftRadiusBar, bottomRightRadiusBar, maxRadius, bgColor, xmlDoc));
			builder.setNegativeButton(host.context.getString(R.string.string_cancel), new NoOpDialogListener(this));

			AlertDialog dialog = builder.create();
			// A transparent window background is set so only the content views are visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			
			if (!host.activity.isFinishing())
				dialog.show();
		}
	}
}
