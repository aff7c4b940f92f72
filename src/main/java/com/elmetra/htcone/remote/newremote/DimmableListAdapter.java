/*
 * Adapter for the command dialog in lollipop mode: rows come from StringListAdapter, and rows
 * flagged as disabled are dimmed to 20% opacity and cannot be tapped. A decoration view in each
 * row is hidden on the last row only.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class DimmableListAdapter extends StringListAdapter {
    final DeviceOptionsClickListener owner;
    final boolean[] disabled;
    final int count;

    DimmableListAdapter(DeviceOptionsClickListener owner, Context context, String[] labels, boolean[] disabledFlags, int totalCount) {
        super(context, labels);
        this.owner = owner;
        this.disabled = disabledFlags;
        this.count = totalCount;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) view.findViewById(2131492899);
        View deco = view.findViewById(2131492900);
        // Visibility is reset first, so a view that was hidden as the last row shows again if it
        // is used for another position.
        deco.setVisibility(View.VISIBLE);
        if (!this.disabled[position]) {
            tv.setAlpha(1.0f);
        } else {
            tv.setAlpha(0.2f);
        }
        // count equals the number of labels, so with 5 rows only position 4 hides it.
        if (position == this.count - 1) {
            deco.setVisibility(View.GONE);
        }
        return view;
    }

    public boolean isEnabled(int position) {
        return !this.disabled[position];
    }
}
