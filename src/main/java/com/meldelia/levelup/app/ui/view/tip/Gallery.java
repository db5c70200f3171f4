package com.meldelia.levelup.app.ui.view.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.meldelia.levelup.app.FlingRunnable;
import com.meldelia.levelup.app.GalleryPostLayoutRunnable;
import com.meldelia.levelup.app.GalleryRefreshRunnable;

/**
 * A horizontal strip of the adapter's items with the selected item in its centre. The user drags,
 * flings or taps an item; when the strip comes to rest, the item nearest the centre is moved into
 * the centre and selected. Only the user's picks are reported, once the strip is at rest; a
 * selection by the adapter, by code or from saved state is not. Lower positions lie at the start
 * side, higher ones at the end side.
 */
public class Gallery extends AbsSpinner implements GestureDetector.OnGestureListener {

    /**
     * How long a scroll into place takes, in milliseconds.
     */
    private static final int ANIMATION_DURATION_MILLIS = 400;

    /**
     * Moves the strip in flings and scrolls into place.
     */
    private final FlingRunnable flingRunnable;

    /**
     * Reports the selection once the strip has come to rest.
     */
    private final Runnable postLayoutRunnable;

    /**
     * Lays the strip out around a selection set by code.
     */
    private final Runnable refreshRunnable;

    /**
     * Turns touches into scrolls, flings and taps.
     */
    private final GestureDetector gestureDetector;

    /**
     * The measure specs of the last measure, for measuring children.
     */
    private int widthMeasureSpec;

    /**
     * See {@link #widthMeasureSpec}.
     */
    private int heightMeasureSpec;

    /**
     * The position of the item touched, or {@link AdapterView#INVALID_POSITION}.
     */
    private int downTouchPosition = AdapterView.INVALID_POSITION;

    /**
     * Set when a scroll reached the end of the items, so a fling stops.
     */
    private boolean shouldStopFling;

    /**
     * Cleared only to report the selection the user moved the strip to.
     */
    private boolean suppressSelectionChanged = true;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public Gallery(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        flingRunnable = new FlingRunnable(this);
        postLayoutRunnable = new GalleryPostLayoutRunnable(this);
        refreshRunnable = new GalleryRefreshRunnable(this);
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * @param gallery the gallery.
     * @return how long a scroll into place takes, in milliseconds.
     */
    public static int getAnimationDuration(final Gallery gallery) {
        return ANIMATION_DURATION_MILLIS;
    }

    /**
     * Moves the selected item into the centre.
     *
     * @param gallery the gallery.
     */
    public static void scrollIntoSlots(final Gallery gallery) {
        gallery.scrollIntoSlots();
    }

    /**
     * @param gallery the gallery, before the next frame of a fling.
     */
    public static void resetShouldStopFling(final Gallery gallery) {
        gallery.shouldStopFling = false;
    }

    /**
     * @param gallery the gallery.
     * @return whether the last scroll reached the end of the items.
     */
    public static boolean shouldStopFling(final Gallery gallery) {
        return gallery.shouldStopFling;
    }

    /**
     * @param gallery the gallery.
     * @param position the position of the item taken as touched.
     */
    public static void setDownTouchPosition(final Gallery gallery, final int position) {
        gallery.downTouchPosition = position;
    }

    /**
     * @param gallery the gallery.
     * @return whether the gallery lays its items out from right to left.
     */
    public static boolean isRtl(final Gallery gallery) {
        return View.LAYOUT_DIRECTION_RTL == gallery.getLayoutDirection();
    }

    /**
     * Lets the next selection be reported.
     *
     * @param gallery the gallery.
     */
    public static void clearSuppressSelectionChanged(final Gallery gallery) {
        gallery.suppressSelectionChanged = false;
    }

    /**
     * Stops the strip and lays it out again around the next selected position.
     *
     * @param gallery the gallery.
     */
    public static void refresh(final Gallery gallery) {
        gallery.flingRunnable.cancelFling();
        FlingRunnable.stopFling(gallery.flingRunnable);
        gallery.layoutChildren();
        gallery.invalidate();
    }

    /**
     * Selects a position from code, unreported; the strip moves there at once, without a scroll.
     *
     * @param position the position.
     */
    public void setSelection(final int position) {
        setNextSelectedPositionInt(position);
        removeCallbacks(refreshRunnable);
        post(refreshRunnable);
    }

    @Override
    public void selectionChanged() {
        if (!suppressSelectionChanged) {
            suppressSelectionChanged = true;
            super.selectionChanged();
        }
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        widthMeasureSpec = widthSpec;
        heightMeasureSpec = heightSpec;
        int childHeight = 0;

        if (null != adapter && itemCount > 0) {
            // As tall as the selected item.
            final int position = Math.max(0, Math.min(itemCount - 1, selectedPosition));
            final View view = obtainView(position);
            measureChild(view, widthSpec, heightSpec);
            childHeight = view.getMeasuredHeight();
            recycler.storeView(position, view);
        }

        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(Math.max(getSuggestedMinimumHeight(),
                        childHeight + getPaddingTop() + getPaddingBottom()), heightSpec));
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top,
            final int right, final int bottom) {
        layoutChildren();
        layoutHeight = getHeight();
    }

    @Override
    protected void layoutChildren() {
        if (dataChanged) {
            handleDataChanged();
        }

        if (0 == itemCount) {
            resetList();
            checkSelectionChanged();
            return;
        }

        if (nextSelectedPosition >= 0) {
            setSelectedPositionInt(nextSelectedPosition);
        }

        // The current children are used again where they show the same positions.
        for (int i = 0; i < getChildCount(); i++) {
            recycler.storeView(firstPosition + i, getChildAt(i));
        }
        detachAllViewsFromParent();

        firstPosition = selectedPosition;
        final View selected = addChild(selectedPosition, -1);
        placeChild(selected, getCenterOfGallery() - selected.getMeasuredWidth() / 2);
        fillGallery();
        recycler.clearAll();

        dataChanged = false;
        needSync = false;
        setNextSelectedPositionInt(selectedPosition);
        invalidate();
        checkSelectionChanged();
    }

    /**
     * Moves the items by the given distance, stopping when the first or last item reaches the
     * centre, and selects the item then in the centre.
     *
     * @param deltaX the distance in pixels; negative moves the items to the left.
     */
    public void trackMotionScroll(final int deltaX) {
        if (0 == getChildCount()) {
            return;
        }

        final int limitedDeltaX = getLimitedMotionScrollAmount(deltaX);
        if (limitedDeltaX != deltaX) {
            shouldStopFling = true;
        }

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(limitedDeltaX);
        }

        detachOffScreenChildren();
        fillGallery();
        recycler.clearAll();
        setSelectionToCenterChild();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final boolean handled = gestureDetector.onTouchEvent(event);
        final int action = event.getActionMasked();

        if ((MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action)
                && FlingRunnable.getScroller(flingRunnable).isFinished()) {
            // Let go without a fling: the nearest item moves into the centre.
            scrollIntoSlots();
        }

        return handled;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        flingRunnable.cancelFling();
        FlingRunnable.stopFling(flingRunnable);
        removeCallbacks(postLayoutRunnable);
        downTouchPosition = pointToPosition((int) e.getX(), (int) e.getY());
        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        if (downTouchPosition < 0) {
            return false;
        }

        // The tapped item moves into the centre.
        final View child = getChildAt(downTouchPosition - firstPosition);
        if (null != child) {
            flingRunnable.startUsingDistance(getCenterOfGallery() - getCenterOfView(child));
        }
        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
            final float distanceY) {
        getParent().requestDisallowInterceptTouchEvent(true);
        trackMotionScroll(-(int) distanceX);
        return true;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
            final float velocityY) {
        // The scroller runs against the finger's direction, as the fling runnable expects.
        final int initialX = velocityX > 0 ? Integer.MAX_VALUE : 0;
        flingRunnable.cancelFling();
        flingRunnable.mLastFlingX = initialX;
        FlingRunnable.getScroller(flingRunnable).fling(initialX, 0, (int) -velocityX, 0, 0,
                Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        post(flingRunnable);
        return true;
    }

    @Override
    public void onShowPress(final MotionEvent e) {
        // Items show no pressed state.
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        // Long presses are off.
    }

    /**
     * Moves the selected item into the centre, or reports the selection when it is there.
     */
    private void scrollIntoSlots() {
        final View selected = getChildAt(selectedPosition - firstPosition);
        if (null == selected) {
            return;
        }

        final int distance = getCenterOfGallery() - getCenterOfView(selected);
        if (0 != distance) {
            flingRunnable.startUsingDistance(distance);
        } else {
            // At rest: report the user's pick.
            post(postLayoutRunnable);
        }
    }

    /**
     * Selects the item in the centre (or nearest to it).
     */
    private void setSelectionToCenterChild() {
        final int center = getCenterOfGallery();
        int nearest = 0;
        int nearestDistance = Integer.MAX_VALUE;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final int distance = Math.abs(getCenterOfView(child) - center);
            if (distance < nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
        }

        final int position = firstPosition + nearest;
        if (position != selectedPosition) {
            setSelectedPositionInt(position);
            setNextSelectedPositionInt(position);
            checkSelectionChanged();
        }
    }

    /**
     * @param deltaX a distance to move the items.
     * @return the distance, shortened so that the first or last item stops in the centre.
     */
    private int getLimitedMotionScrollAmount(final int deltaX) {
        // Moving the items to the left brings the end side (higher positions in LTR) inwards.
        final boolean towardsEnd = (deltaX < 0) != isRtl(this);
        final View extreme = getChildAt((towardsEnd ? itemCount - 1 : 0) - firstPosition);
        if (null == extreme) {
            return deltaX;
        }

        final int room = getCenterOfGallery() - getCenterOfView(extreme);
        return deltaX < 0 ? Math.max(Math.min(room, 0), deltaX)
                : Math.min(Math.max(room, 0), deltaX);
    }

    /**
     * Detaches the children wholly outside the gallery, keeping them for use again.
     */
    private void detachOffScreenChildren() {
        while (getChildCount() > 1 && isOffScreen(getChildAt(0))) {
            recycler.storeView(firstPosition, getChildAt(0));
            detachViewFromParent(0);
            firstPosition++;
        }

        while (getChildCount() > 1 && isOffScreen(getChildAt(getChildCount() - 1))) {
            final int last = getChildCount() - 1;
            recycler.storeView(firstPosition + last, getChildAt(last));
            detachViewFromParent(last);
        }
    }

    /**
     * Adds items at both sides until the gallery is full or the items run out.
     */
    private void fillGallery() {
        final boolean rtl = isRtl(this);
        final int left = getPaddingLeft();
        final int right = getWidth() - getPaddingRight();

        while (firstPosition > 0) {
            final View edge = getChildAt(0);
            if (rtl ? edge.getRight() >= right : edge.getLeft() <= left) {
                break;
            }
            final View child = addChild(firstPosition - 1, 0);
            firstPosition--;
            placeChild(child, rtl ? edge.getRight() : edge.getLeft() - child.getMeasuredWidth());
        }

        while (firstPosition + getChildCount() < itemCount) {
            final View edge = getChildAt(getChildCount() - 1);
            if (rtl ? edge.getLeft() <= left : edge.getRight() >= right) {
                break;
            }
            final View child = addChild(firstPosition + getChildCount(), -1);
            placeChild(child, rtl ? edge.getLeft() - child.getMeasuredWidth() : edge.getRight());
        }
    }

    /**
     * @param position an adapter position.
     * @param index the child index to add the item's view at, -1 for the end.
     * @return the added and measured view.
     */
    private View addChild(final int position, final int index) {
        final View child = obtainView(position);
        addViewInLayout(child, index, child.getLayoutParams(), true);
        child.measure(
                getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                        child.getLayoutParams().width),
                getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                        child.getLayoutParams().height));
        return child;
    }

    /**
     * @param position an adapter position.
     * @return the adapter's view for it, made from the view kept for it if there is one.
     */
    private View obtainView(final int position) {
        final View view = adapter.getView(position, recycler.retrieveView(position), this);

        if (null == view.getLayoutParams()) {
            view.setLayoutParams(generateDefaultLayoutParams());
        }
        return view;
    }

    /**
     * Lays a measured child out at the given left, centred vertically.
     *
     * @param child the child.
     * @param left its left.
     */
    private void placeChild(final View child, final int left) {
        final int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()
                - child.getMeasuredHeight()) / 2;
        child.layout(left, top, left + child.getMeasuredWidth(),
                top + child.getMeasuredHeight());
    }

    /**
     * @param x x in this view.
     * @param y y in this view.
     * @return the position of the item at the point, or {@link AdapterView#INVALID_POSITION}.
     */
    private int pointToPosition(final int x, final int y) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop()
                    && y < child.getBottom()) {
                return firstPosition + i;
            }
        }
        return AdapterView.INVALID_POSITION;
    }

    /**
     * @param child a child.
     * @return whether it lies wholly outside the gallery's padding.
     */
    private boolean isOffScreen(final View child) {
        return child.getRight() <= getPaddingLeft()
                || child.getLeft() >= getWidth() - getPaddingRight();
    }

    /**
     * @return the x of the gallery's centre.
     */
    private int getCenterOfGallery() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
    }

    /**
     * @param view a child.
     * @return the x of its centre.
     */
    private static int getCenterOfView(final View view) {
        return view.getLeft() + view.getWidth() / 2;
    }
}
