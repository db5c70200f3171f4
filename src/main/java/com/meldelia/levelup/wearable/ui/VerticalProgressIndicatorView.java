package com.meldelia.levelup.wearable.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * A view that renders a vertical list of pips to indicate that there are items in a {@link
 * fr.castorflex.android.verticalviewpager.VerticalViewPager}.
 */
public class VerticalProgressIndicatorView extends View {

    /**
     * State array for selected.
     */
    private static final int[] SELECTED_STATE_SET = {
      android.R.attr.state_selected
    };

    /**
     * State array for deselected.
     */
    private static final int[] EMPTY_STATE_SET = {
    };

    /**
     * The drawable to render as a pip.
     */
    private Drawable pipDrawable;

    /**
     * Height of a pip indicator.
     */
    private int pipHeight;

    /**
     * Width of a pip indicator.
     */
    private int pipWidth;

    /**
     * Number of pips.
     */
    private int pipCount;

    /**
     * Number of selected pips (from the top).
     */
    private int selectedPipCount;

    /**
     * The rectangle that will be used to position the pips inside of.
     */
    private final Rect gravityBounds = new Rect();

    /**
     * The rectangle that will be used as a container bounds for positioning the pips.
     */
    private final Rect containerBounds = new Rect();

    /**
     * Flags from the attributes: 1 draws the pips from the top down, 2 places them on a circle.
     */
    private int gravity;

    /**
     * @param context The {@link Context} of this activity.
     * @see View#View(Context)
     */
    public VerticalProgressIndicatorView(final Context context) {
        super(context);
        // With gravity 0, pips are drawn from the bottom up in a straight column.
        gravity = 0;
        setWillNotDraw(false);
    }

    /**
     * @param context The {@link Context} of this activity.
     * @param attrs The {@link android.util.AttributeSet} of the view.
     * @see View#View(Context, android.util.AttributeSet)
     */
    public VerticalProgressIndicatorView(final Context context,
    final AttributeSet attrs) {
        super(context, attrs);
        gravity = 0;
        setWillNotDraw(false);
        readStyledAttributes(context, attrs, 0);
    }

    /**
     * @param context The {@link Context} of this activity.
     * @param attrs The {@link android.util.AttributeSet} of the view.
     * @param defStyle The styling attributes.
     * @see View#View(Context, android.util.AttributeSet, int)
     */
    public VerticalProgressIndicatorView(final Context context,
        final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        gravity = 0;
        setWillNotDraw(false);
        readStyledAttributes(context, attrs, defStyle);
    }

    /**
     * @param context The {@link Context} of this activity.
     * @param attrs The {@link android.util.AttributeSet} of the view.
     * @param defStyle The styling attributes.
     */
    private void readStyledAttributes(final Context context,
            final AttributeSet attrs, final int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                com.meldelia.levelup.app.R.styleable.VerticalProgressIndicatorView, defStyle, 0);
        try {
            // The indexes are positions in the VerticalProgressIndicatorView styleable, so
            // reordering its attributes changes which value each call reads.
            gravity = a.getInt(1, 0);
            pipCount = a.getInt(0, 0);
        } finally {
            // The TypedArray is recycled even when reading throws.
            a.recycle();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setPipIndicator supplies a drawable, because the pip sizes come
        // from it.
        if (pipDrawable == null) {
            return;
        }

        final float gravityX = gravityBounds.exactCenterX();
        final float gravityY = gravityBounds.exactCenterY();
        // In circle mode onMeasure makes the gravity box the full view width, so the radius is
        // half the view width.
        final int radius = gravityBounds.width() / 2;
        for (int i = 0; i < pipCount; i++) {
            int bottom;
            int top;
            if ((gravity & 1) != 0) {
                // display drawables from the top down
                top = gravityBounds.top + i * pipHeight;
                bottom = gravityBounds.top + (i + 1) * pipHeight;
            } else {
                // display drawables from the bottom up
                top = gravityBounds.top + (pipCount - i - 1) * pipHeight;
                // Example: with 4 pips drawn bottom up, pip 0 takes the lowest slot, from 3 to 4
                // pip heights below the top.
                bottom = gravityBounds.top + (pipCount - i) * pipHeight;
            }

            if ((gravity & 2) != 0) {
                // (x - a)^2 = r^2 - (y - b)^2, where (a, b) is the center point and r is the radius,
                // and y is the vertical center of the pip.
                final float pipCenterY = top + pipHeight / 2.0f;
                final int euclideanX = (int) (gravityX + Math.sqrt(-Math.pow(gravityY, 2)
                        + 2.0f * gravityY * pipCenterY
                        + Math.pow(radius, 2) - Math.pow(pipCenterY, 2)));
                // The pip's right edge sits on the circle, so the pip lies inside it.
                pipDrawable.setBounds(euclideanX - pipWidth, top, euclideanX, bottom);
            } else {
                pipDrawable.setBounds(gravityBounds.left, top, gravityBounds.right, bottom);
            }

            // The first selectedPipCount pips in drawing order are selected: from the top in
            // top-down mode, from the bottom otherwise.
            pipDrawable.setState(i < selectedPipCount
                    ? SELECTED_STATE_SET
                            : EMPTY_STATE_SET);
            pipDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: 5 pips of 12 px take 60 px.
        final int pipHeightTotal = pipCount * pipHeight;

        containerBounds.set(0, 0, width, height);

        // On the circle the box spans the full width so the radius reaches the view edge.
        // Otherwise it is one pip wide and centred.
        if ((gravity & 2) != 0) {
            Gravity.apply(Gravity.CENTER,
                    width,
                    pipHeightTotal,
                    containerBounds,
                    gravityBounds);
        } else {
            Gravity.apply(Gravity.CENTER, pipWidth, pipHeightTotal, containerBounds, gravityBounds);
        }

        // The view always takes the full spec sizes, and the pips are placed inside that area.
        setMeasuredDimension(width, height);
    }

    /**
     * Set the number of pip indicators shown by this view.
     */
    public void setNumberOfPips(final int numPips) {
        if (pipCount != numPips) {
            pipCount = numPips;
            // Keeps the selection within the new count. Example: shrinking from 5 to 3 pips with 4
            // selected leaves 3.
            if (selectedPipCount >= numPips) {
                selectedPipCount = numPips;
            }
            requestLayout();
        }
    }

    /**
     * Set the pip drawable. This should be a state list drawable with the {@link
     * android.R.attr#state_selected} state.
     */
    public void setPipIndicator(final Drawable indicator) {
        if (pipDrawable != indicator) {
            pipDrawable = indicator;
            // Pip size follows the drawable's intrinsic size, so a new drawable needs a new
            // layout.
            pipHeight = indicator.getIntrinsicHeight();
            pipWidth = indicator.getIntrinsicWidth();
            requestLayout();
        }
    }

    /**
     * Set the number of selected pips, from 0 to n, where n is the pipCount.
     */
    public void setSelectedPips(final int selectedPipCount) {
        // A value equal to pipCount is allowed and selects every pip.
        if (selectedPipCount > pipCount || selectedPipCount < 0) {
            throw new IllegalArgumentException("Requested pip is out of bounds."); //$NON-NLS-1$
        }
        if (this.selectedPipCount != selectedPipCount) {
            this.selectedPipCount = selectedPipCount;
            // Only a redraw is needed, since the count and sizes are unchanged.
            invalidate();
        }
    }
}
