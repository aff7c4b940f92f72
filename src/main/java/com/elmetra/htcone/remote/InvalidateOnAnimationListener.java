/*
 * Redraws a DynamicListView on every update of a ValueAnimator, so animated drawing in the list
 * follows the changing values.
 */
package com.elmetra.htcone.remote;

import android.animation.ValueAnimator;

class InvalidateOnAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	private final DynamicListView view;

	InvalidateOnAnimationListener(DynamicListView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		view.invalidate();
	}
}
