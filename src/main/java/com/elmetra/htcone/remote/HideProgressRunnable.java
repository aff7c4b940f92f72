/*
 * Hides the screen's indeterminate progress spinner, then calls onLoadingFinished with 1 when
 * visible is true and 0 otherwise.
 */
package com.elmetra.htcone.remote;

class HideProgressRunnable implements Runnable {
	final MainScreen screen;
	final boolean visible;
	
	HideProgressRunnable(final MainScreen screen1, final boolean visible1) {
		screen = screen1;
		visible = visible1;
	}
	
	public void run() {
		screen.setProgressBarIndeterminateVisibility(false);
		screen.onLoadingFinished(visible ? 1 : 0);
	}
}
