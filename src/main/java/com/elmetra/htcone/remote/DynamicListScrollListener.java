package com.elmetra.htcone.remote;

import android.widget.AbsListView;

/**
 * Passes scroll changes to DynamicListView so a dragged item follows the list and pending scrolls
 * or drops finish once scrolling stops.
 */
class DynamicListScrollListener implements AbsListView.OnScrollListener {
	
	DynamicListScrollListener(final DynamicListView listView) {
		this.listView = listView;
		// -1 marks "no previous value"; the first onScroll sets the previous values to the current
		// ones so nothing counts as changed.
		prevFirstVisible = -1;
		prevVisibleCount = -1;
	}
	
	private void onScrollIdle() {
		// Acts only when scrolling is idle and items are visible; a pending scroll takes priority
		// over a drop.
		if ( ( visibleCount > 0 ) && ( scrollstate == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ) ) {
			if ( listView.dragActive && listView.scrollPending ) {
				listView.resumeScroll();
			} else if ( listView.dropPending ) {
				listView.completeDrop();
			}
		}
	}
			
	// Called when the top item changed due to scrolling
	public void checkFirstVisibleChanged() {
		if ( firstVisible != prevFirstVisible ) {
			
			// While an item is being dragged, update it for the new position
			if ( listView.dragActive && ( listView.draggedItemId != -1 ) ) {
				listView.moveItem(listView.draggedItemId);
				listView.handleItemSwitch();
			}
		}
	}

	// Called when the last visible item changed
	public void checkVisibleCountChanged() {
		// Compares the index just past the last visible item, e.g. first 3 with 5 visible gives 8.
		if ( ( firstVisible + visibleCount) != ( prevFirstVisible + prevVisibleCount ) ) {
			
			// While an item is being dragged, update it for the new position
			if ( listView.dragActive && ( listView.draggedItemId != -1 ) ) {
				listView.moveItem(listView.draggedItemId);
				listView.handleItemSwitch();
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView view, final int first, final int count, final int total) {
		firstVisible = first;
		visibleCount = count;
		prevFirstVisible = ( prevFirstVisible == -1 ) ? firstVisible : prevFirstVisible;
		prevVisibleCount = ( prevVisibleCount == -1 ) ? visibleCount : prevVisibleCount;
		checkFirstVisibleChanged();
		checkVisibleCountChanged();
		// Updated after the checks so each call compares against the previous callback.
		prevFirstVisible = firstVisible;
		prevVisibleCount = visibleCount;
	}
		
	@Override
	public void onScrollStateChanged(AbsListView view, final int scrollState) {
		scrollstate = scrollState;
		listView.scrollState = scrollstate;
		onScrollIdle();
	}
	
	private int firstVisible;		// index in adapter of first visible item
	private int visibleCount;		// number of visible items in the listview
	private int prevFirstVisible;	// previous value of firstVisible
	private int prevVisibleCount;	// previous value of visibleCount
	private int scrollstate;		// AbsListView scroll state
	
	final DynamicListView listView;
}
