/*
 * Lets the user reorder the rows of a ListView by long-press and drag. onItemLongClick paints the
 * row into a bitmap that is drawn over the list, and onTouchEvent moves that picture with the
 * finger. handleItemSwitch swaps the item with a neighbour in itemList, resumeScroll scrolls at
 * the edges, and completeDrop animates the picture back into its row. The id fields, the hover
 * rectangles and the flags are shared by these steps and by the scroll, animation and pre-draw
 * listeners built here.
 */
package com.elmetra.htcone.remote;

import android.animation.ObjectAnimator;
import android.animation.RectEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * List whose rows are reordered by long-pressing a row and dragging it. The list given to
 * setItemList is the adapter's list; it is reordered in place.
 */
public class DynamicListView extends ListView implements AdapterView.OnItemLongClickListener {

	/**
	 * This must be the list behind the adapter, because swaps are made on it and then announced
	 * with notifyDataSetChanged.
	 */
	ArrayList<String> itemList;

	// Ids of the rows above and below the dragged row, and of the dragged row itself; -1 for none.
	long aboveItemId = -1;
	long mobileItemId = -1;
	long belowItemId = -1;
	long draggedItemId = -1;

	// The picture of the dragged row, drawn over the list while it moves.
	BitmapDrawable hoverCell;
	Rect hoverCellBounds;
	Rect hoverCellOriginalBounds;

	boolean cellIsMobile;
	boolean dragActive;
	boolean scrollPending;
	boolean dropPending;
	/**
	 * Read by completeDrop: a drop waits while this is not idle.
	 */
	int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	// How far the rows passed so far have shifted the drag's starting point.
	int itemOffset;
	/**
	 * downY is the finger y at touch-down and is moved to the latest y after each swap; lastY is
	 * the latest y during a drag.
	 */
	int downY = -1;
	int lastY = -1;
	/**
	 * 15 dp in pixels, so 30 px per scroll step at density 2.0.
	 */
	final int scrollStep;

	public DynamicListView(Context context) {
		super(context);
		setOnItemLongClickListener(this);
		setOnScrollListener(new DynamicListScrollListener(this));
		scrollStep = (int) (15 * context.getResources().getDisplayMetrics().density);
	}

	public void setItemList(ArrayList<String> itemList) {
		this.itemList = itemList;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		itemOffset = 0;
		// Child views are indexed from the first visible row, so position 7 with row 5 at the top
		// is child 2.
		View row = getChildAt(position - getFirstVisiblePosition());
		mobileItemId = getAdapter().getItemId(position);
		draggedItemId = mobileItemId;
		Bitmap picture = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
		// The row is painted into the bitmap before it is hidden, so the picture shows its
		// content.
		row.draw(new Canvas(picture));
		hoverCell = new BitmapDrawable(getResources(), picture);
		hoverCellOriginalBounds = new Rect(row.getLeft(), row.getTop(), row.getLeft() + row.getWidth(), row.getTop() + row.getHeight());
		hoverCellBounds = new Rect(hoverCellOriginalBounds);
		hoverCell.setBounds(hoverCellBounds);
		// The row keeps its place in the layout as a gap; only the hovering picture is seen.
		row.setVisibility(View.INVISIBLE);
		cellIsMobile = true;
		dragActive = true;
		// Records the neighbours' ids for the first swap test.
		moveItem(mobileItemId);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = (int) event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (dragActive) {
					lastY = (int) event.getY();
					// The picture's top is the starting top plus the finger travel since downY
					// plus itemOffset: a starting top of 200, downY 300, the finger at 340 and no
					// offset put it at 240.
					hoverCellBounds.offsetTo(hoverCellOriginalBounds.left, hoverCellOriginalBounds.top + lastY - downY + itemOffset);
					hoverCell.setBounds(hoverCellBounds);
					invalidate();
					handleItemSwitch();
					scrollPending = false;
					resumeScroll();
					// Returning false keeps the move away from ListView, so the list does not
					// scroll with the finger while a row is dragged.
					return false;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Called on every up or cancel; completeDrop returns at once when there is neither
				// a drag nor a pending drop.
				completeDrop();
				break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Keeps the ids of the rows next to the given one.
	 */
	void moveItem(long itemId) {
		int position = getPositionForId(itemId);
		aboveItemId = getAdapter().getItemId(position - 1);
		belowItemId = getAdapter().getItemId(position + 1);
	}

	View getViewForId(long itemId) {
		int first = getFirstVisiblePosition();
		// Only visible children are searched, so an id whose row is scrolled away gives null and
		// its position is -1.
		for (int i = 0; i < getChildCount(); i++) {
			if (getAdapter().getItemId(first + i) == itemId) {
				return getChildAt(i);
			}
		}
		return null;
	}

	int getPositionForId(long itemId) {
		View view = getViewForId(itemId);
		return view == null ? -1 : getPositionForView(view);
	}

	/**
	 * Once the dragged row has passed the middle of a neighbour, the two swap places in the list.
	 */
	void handleItemSwitch() {
		int deltaY = lastY - downY;
		int hoverTop = hoverCellOriginalBounds.top + itemOffset + deltaY;
		View belowView = getViewForId(belowItemId);
		View mobileView = getViewForId(mobileItemId);
		View aboveView = getViewForId(aboveItemId);
		// A swap starts as soon as the picture's top passes a neighbour's top: with the row below
		// at 300, a picture top of 301 swaps downward.
		boolean isBelow = belowView != null && hoverTop > belowView.getTop();
		boolean isAbove = aboveView != null && hoverTop < aboveView.getTop();
		// No swap is made while the dragged row's own view is off screen.
		if (mobileView == null || !(isBelow || isAbove)) {
			return;
		}
		long switchItemId = isBelow ? belowItemId : aboveItemId;
		View switchView = isBelow ? belowView : aboveView;
		Collections.swap(itemList, getPositionForView(mobileView), getPositionForView(switchView));
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
		// Finger travel restarts from here, so the next move is measured from the swap point.
		downY = lastY;
		// Read before the layout changes, for the slide animation of the swapped row.
		int switchViewStartTop = switchView.getTop();
		// The rows keep their views; the dragged item now shows in the other one.
		mobileView.setVisibility(View.VISIBLE);
		switchView.setVisibility(View.INVISIBLE);
		moveItem(mobileItemId);
		ViewTreeObserver observer = getViewTreeObserver();
		// The listener runs before the next draw, once the adapter change has been laid out.
		observer.addOnPreDrawListener(new MoveAnimationPreDrawListener(this, observer, switchItemId, deltaY, switchViewStartTop));
	}

	/**
	 * Scrolls the list while the dragged row touches its top or bottom edge.
	 */
	void resumeScroll() {
		int offset = computeVerticalScrollOffset();
		// Scrolls up only when the list is not already at the top (offset 0).
		if (hoverCellBounds.top <= 0 && offset > 0) {
			smoothScrollBy(-scrollStep, 0);
			scrollPending = true;
		} else if (hoverCellBounds.bottom >= getHeight() && offset + computeVerticalScrollExtent() < computeVerticalScrollRange()) {
			smoothScrollBy(scrollStep, 0);
			scrollPending = true;
		} else {
			scrollPending = false;
		}
	}

	/**
	 * Ends a drag: the row's picture glides into the row's place; a drop while the list still
	 * scrolls waits until it stops.
	 */
	void completeDrop() {
		if (!dragActive && !dropPending) {
			return;
		}
		dragActive = false;
		dropPending = false;
		scrollPending = false;
		draggedItemId = -1;
		// The flags are cleared first; a drop during scrolling sets dropPending again, so a later
		// call gets past the guard above.
		if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
			dropPending = true;
			return;
		}
		View mobileView = getViewForId(mobileItemId);
		// The target is the row's current top, with the left edge unchanged.
		hoverCellBounds.offsetTo(hoverCellOriginalBounds.left, mobileView.getTop());
		// Animates the drawable's bounds from where they are to the row, and
		// InvalidateOnAnimationListener redraws each frame.
		ObjectAnimator animator = ObjectAnimator.ofObject(hoverCell, "bounds", new RectEvaluator(), hoverCellBounds);
		animator.addUpdateListener(new InvalidateOnAnimationListener(this));
		animator.addListener(new DragAnimationListener(this, mobileView));
		animator.start();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The picture is drawn after the children so it lies above every row.
		super.dispatchDraw(canvas);
		if (hoverCell != null) {
			hoverCell.draw(canvas);
		}
	}
}
