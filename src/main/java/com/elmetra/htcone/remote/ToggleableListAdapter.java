package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * StringListAdapter which always keeps the first entry enabled at full alpha; all other
 * entries are enabled at full alpha only if allEnabled, otherwise disabled and dimmed.
 * The docs view is only shown on the first entry.
 */
class ToggleableListAdapter extends StringListAdapter {

    final MyRemoteScreen screen;
    final boolean allEnabled;

    ToggleableListAdapter(MyRemoteScreen screen, Context context, String[] objects,
            boolean allEnabled) {
        super(context, objects);
        this.screen = screen;
        this.allEnabled = allEnabled;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        TextView item = (TextView) view.findViewById(R.id.row_string);
        View item2 = view.findViewById(R.id.row_docs);

        // The docs view is set on every call because row views are reused; otherwise a recycled
        // first row would keep it shown.
        if (position == 0) {
            item.setAlpha(1.0f);
            item2.setVisibility(View.VISIBLE);
        } else {
            if (allEnabled) {
                item.setAlpha(1.0f);
            } else {
                item.setAlpha(0.2f);
            }
            item2.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Must stay in step with the alpha set in getView.
        if (position == 0) {
            return true;
        } else {
            return allEnabled;
        }
    }
}
