/*
 * Maps each list item back to the index it had when the adapter was built, so an item keeps its id
 * even if the adapter's contents are later reordered.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.os.Build;
import android.widget.ArrayAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Variant of ArrayAdapter whose item ids are the items' original positions;
 * stable ids are only reported before Lollipop.
 */
public class StableIdArrayAdapter extends ArrayAdapter {

    final int fixedId;

    boolean stableIds = true;

    /**
     * Keyed by item, so duplicate items keep only the last index: for ["a","b","a"] both "a" rows
     * get id 2.
     */
    HashMap positionById;

    public StableIdArrayAdapter(final Context context, final int textViewResourceId,
            final List objects) {

        super(context, textViewResourceId, objects);

        fixedId = -1;

        positionById = new HashMap();
        stableIds = (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP);
        for (int i = 0; i < objects.size(); i++) {
            positionById.put(objects.get(i), i);
        }

    }

    @Override
    public long getItemId(final int position) {

        long itemId = -1;
        if (position >= 0 && position < positionById.size()) {
            String itemByPosition = (String) getItem(position);

            // Every item must be a String that was in the constructor's list, because the
            // looked-up value is cast to int.
            itemId = (int) positionById.get(itemByPosition);
        }

        return itemId;
    }

    @Override
    public boolean hasStableIds() {

        return stableIds;
    }
}
