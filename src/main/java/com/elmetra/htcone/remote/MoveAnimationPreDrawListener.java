/*
 * One-shot pre-draw hook that animates a list row from where it was drawn before to its new layout
 * position. It removes itself before doing any work, so it runs for a single frame only.
 */
package com.elmetra.htcone.remote;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

class MoveAnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener 
{

        final DynamicListView list;
        final ViewTreeObserver observer;
        final long itemId;
        final int offset, targetTop;

        MoveAnimationPreDrawListener(DynamicListView list, ViewTreeObserver observer, long itemId, int offset, int targetTop) 
        {
		super();
		this.list = list;
		this.observer = observer;
		this.itemId = itemId;
		this.offset = offset;
		this.targetTop = targetTop;
	}

	@Override
        public boolean onPreDraw() 
        {
        	// Removed first so that later frames do not shift the row or add to itemOffset again.
        	observer.removeOnPreDrawListener(this);
        	View itemView = list.getViewForId(itemId);
		    // Accumulates the shift into the list's running offset.
		    list.itemOffset += offset;
			int top = itemView.getTop();
			// Start from the old position and slide into the new one
			itemView.setTranslationY(targetTop-top);								
				
			ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, 0);
			animator.setDuration(150);
			animator.start();									
			
			// Returning true lets this frame draw, now with the translation applied.
			return true;	   
        }
}
