/*
 * Draws each shape choice in the shape grid as a preview of the current button in that shape. A
 * preview keeps the button's label, text colour, background tint and icon. Cell i takes its
 * drawable, size, text size, icon size and icon position from index i of the parallel arrays. The
 * objects array only sets how many cells there are. Each cell button gets a
 * ButtonGridClickListener carrying its position, which applies that shape to the real button.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elmetra.htcone.remote.R;

class ButtonGridAdapter extends ArrayAdapter {
	final AssignMenuClickListener parent;
	/**
	 * This is the background colour as a decimal integer string. An empty string means the shapes
	 * are drawn untinted.
	 */
	final String tag;
	final Drawable[] drawables;
	final int[][] sizes;
	final String text;
	final int textColor;
	final int[] textSizes;
	final String iconName;
	final Bitmap icon;
	final int[] iconSizes;
	final String[] iconPositions;
	final ButtonConfig store;
	/**
	 * The holder is reassigned on every getView call and is only meaningful within that call.
	 */
	ViewHolder holder;

	ButtonGridAdapter(AssignMenuClickListener parent, Context context, int resource, String[] objects, String tag,
			Drawable[] drawables, int[][] sizes, String text, int textColor,
			int[] textSizes, String iconName, Bitmap icon, int[] iconSizes, String[] iconPositions, ButtonConfig store) {
		super(context, resource, objects);
		this.parent = parent;
		this.tag = tag;
		this.drawables = drawables;
		this.sizes = sizes;
		this.text = text;
		this.textColor = textColor;
		this.textSizes = textSizes;
		this.iconName = iconName;
		this.icon = icon;
		this.iconSizes = iconSizes;
		this.iconPositions = iconPositions;
		this.store =store;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.parent.host.context).inflate(R.layout.remote_editor_select_button_shape_grid_item, null);

			// The holder keeps the looked-up button on the view's tag, so recycled views skip
			// findViewById.
			holder = new ViewHolder(this);
			holder.button = (Button) convertView.findViewById(R.id.button1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Drawable temp;
		// Untinted cells use the shared drawable directly. Tinted cells copy and mutate it first
		// so the multiply filter doesn't reach other users of that shape. A non-numeric tag makes
		// parseInt throw NumberFormatException.
		if (tag.equals(""))
			temp = this.drawables[position];
		else {
			temp = this.drawables[position].getConstantState().newDrawable();
			temp.mutate();
			temp.setColorFilter(
					Integer.parseInt(tag),
					PorterDuff.Mode.MULTIPLY);
		}
		// The host's jellyBean flag chooses setBackground or the older setBackgroundDrawable.
		if (this.parent.host.jellyBean)
			holder.button.setBackground(temp);
		else
			holder.button.setBackgroundDrawable(temp);

		// The cast requires the button's parent in the item layout to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.button
				.getLayoutParams();
		params.width = sizes[position][0];
		params.height = sizes[position][1];
		holder.button.setLayoutParams(params);

		holder.button.setText(text);
		holder.button.setTextColor(textColor);
		// Text sizes are in raw pixels, matching how ButtonGridClickListener applies them to the
		// real button.
		holder.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes[position]);

		// The icon is rescaled to a square for each cell. Its position string selects the compound
		// drawable slot, and an unknown value adds no icon.
		if (!iconName.equals("")) {
			BitmapDrawable currIcon = new BitmapDrawable(this.parent.host.context.getResources(),
					Bitmap.createScaledBitmap(icon, iconSizes[position], iconSizes[position], true));
			String iconPosition = iconPositions[position];
			if (iconPosition.equals("top"))
				holder.button.setCompoundDrawablesWithIntrinsicBounds(null,
						currIcon, null, null);
			else if (iconPosition.equals("bottom"))
				holder.button.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, currIcon);
			else if (iconPosition.equals("left"))
				holder.button.setCompoundDrawablesWithIntrinsicBounds(currIcon,
						null, null, null);
			else if (iconPosition.equals("right"))
				holder.button.setCompoundDrawablesWithIntrinsicBounds(null,
						null, currIcon, null);
		}

		holder.button
				.setOnClickListener(new ButtonGridClickListener(this, position));

		return convertView;
	}
}
