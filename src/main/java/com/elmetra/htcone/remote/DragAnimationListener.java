/*
 * Ends a drag-reorder animation on a DynamicListView. The list is disabled while the animation
 * runs. When it ends, the above, mobile and below item ids are reset to -1, the hover cell is
 * dropped, the view is made visible again, and the list is re-enabled and redrawn.
 */
package com.elmetra.htcone.remote;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DragAnimationListener extends AnimatorListenerAdapter {
    DynamicListView listView;
    View view;

   DragAnimationListener(DynamicListView liv, View v) {
        listView = liv;
        view = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listView.aboveItemId = -1;
        listView.mobileItemId = -1;
        listView.belowItemId = -1;
        view.setVisibility(View.VISIBLE);
        listView.hoverCell = null;
        listView.setEnabled(true);
        listView.invalidate();
        listView.cellIsMobile = false;
    }
    
    @Override
    public void onAnimationStart(Animator a) {
    	// Disabling the list blocks new touches until onAnimationEnd re-enables it.
    	listView.setEnabled(false);
    }
}
