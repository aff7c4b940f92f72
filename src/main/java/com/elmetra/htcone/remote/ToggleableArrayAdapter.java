/*
 * Builds a list in which only the first row is selectable unless allEnabled is set. Rows past the
 * first are then dimmed to 20% alpha and report themselves disabled, so the list ignores taps on
 * them.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * ArrayAdapter which always keeps the first entry enabled at full alpha; all other
 * entries are enabled at full alpha only if allEnabled, otherwise disabled and dimmed.
 */
class ToggleableArrayAdapter extends ArrayAdapter {

    final MyRemoteScreen screen;
    final boolean allEnabled;

    ToggleableArrayAdapter(MyRemoteScreen screen, Context context, int resource, String[] objects,
            boolean allEnabled) {
        super(context, resource, objects);
        this.screen = screen;
        this.allEnabled = allEnabled;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        // The row layout passed as resource must contain a TextView with id android.R.id.text1,
        // which is the view whose alpha changes.
        TextView item = (TextView) view.findViewById(android.R.id.text1);

        // Alpha is set on every call, not only when dimming, because convertView may be a recycled
        // row dimmed earlier.
        if (position == 0) {
            item.setAlpha(1.0f);
        } else {
            if (allEnabled) {
                item.setAlpha(1.0f);
            } else {
                item.setAlpha(0.2f);
            }
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Kept in step with getView, so a dimmed row is never tappable and a bright one always is.
        if (position == 0) {
            return true;
        } else {
            return allEnabled;
        }
    }
}
