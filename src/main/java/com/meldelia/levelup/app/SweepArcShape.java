package com.meldelia.levelup.app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.RectShape;
import android.support.annotation.NonNull;

/**
 * Shape that draws a sweep arc within its bounds.
 */
public final class SweepArcShape extends RectShape {

    /** Start angle at which to draw this sweep arc. */
    public float startAngle = 0.0f;
    /** Angle swept by this arc. */
    public float sweepAngle = 0.0f;

    /**
     * {@inheritDoc}
     *
     * @param canvas The canvas to draw into
     * @param paint The paint with which to draw
     */
    @Override
    public final void draw(@NonNull final Canvas canvas, @NonNull final Paint paint) {
        // useCenter true draws a pie wedge through the center. Angles are in degrees, with 0 at
        // three o'clock and positive values clockwise.
        canvas.drawArc(rect(), startAngle, sweepAngle, true, paint);
    }
}
