/*
 * Adapter for the command dialog when the editor is not in lollipop mode: each label goes in a
 * simple text row. Rows flagged as disabled are dimmed to 20% opacity and reported as not enabled,
 * so taps on them are ignored.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class DimmableArrayAdapter extends ArrayAdapter {
    final DeviceOptionsClickListener owner;
    final boolean[] disabled;
    final String[] labels;

    DimmableArrayAdapter(DeviceOptionsClickListener owner, Context context, int textViewResourceId, String[] objects, boolean[] disabled, String[] labels) {
        super(context, textViewResourceId, objects);
        this.owner = owner;
        this.disabled = disabled;
        this.labels = labels;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A given row view is reused and a new one is inflated only when none is passed. Text and
        // alpha are set on every call, so a reused dimmed row does not stay dimmed.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(17367043, null);
        }
        TextView tv = (TextView) view.findViewById(16908308);
        tv.setText(this.labels[position]);
        if (!this.disabled[position]) {
            tv.setAlpha(1.0f);
        } else {
            tv.setAlpha(0.2f);
        }
        return view;
    }

    public boolean isEnabled(int position) {
        return !this.disabled[position];
    }
}
