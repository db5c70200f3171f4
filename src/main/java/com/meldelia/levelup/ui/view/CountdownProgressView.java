package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.meldelia.levelup.app.CountdownFinishListener;
import com.meldelia.levelup.app.CountdownListener;
import com.meldelia.levelup.app.LevelUpColorResources;
import com.meldelia.levelup.app.SweepArcShape;

/**
 * A pie that empties clockwise from twelve o'clock while a countdown runs (see
 * {@link #startCountdown(long)}). When it is empty its {@link CountdownListener} is told once.
 */
public final class CountdownProgressView extends View {

    /** The sweep of the full pie, in degrees. */
    private static final float FULL_SWEEP = 360.0f;

    /** The arc drawn. */
    @NonNull
    private final SweepArcShape arc = new SweepArcShape();

    /** Draws {@link #arc}. */
    @NonNull
    private final ShapeDrawable drawable = new ShapeDrawable(arc);

    /** Told when the countdown ends, or null. */
    @Nullable
    private CountdownListener countdownListener;

    /** The animator that empties the pie while a countdown runs, or null. */
    @Nullable
    private ObjectAnimator falloff;

    /**
     * Constructor for inflation.
     *
     * @param context the context.
     * @param attrs the attributes.
     */
    public CountdownProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        arc.startAngle = -FULL_SWEEP / 4;
        drawable.getPaint().setColor(getResources().getColor(LevelUpColorResources.bright_blue));
    }

    /**
     * @param view the view.
     * @return the listener told when the countdown ends, or null.
     */
    @Nullable
    public static CountdownListener getCountdownListener(@NonNull final CountdownProgressView view) {
        return view.countdownListener;
    }

    /**
     * Ends the countdown state of the view: it keeps no animator and no listener.
     *
     * @param view the view.
     */
    public static void finishCountdown(@NonNull final CountdownProgressView view) {
        view.falloff = null;
        view.countdownListener = null;
    }

    /**
     * @param listener told once when the countdown ends.
     */
    public void setCountdownListener(@Nullable final CountdownListener listener) {
        countdownListener = listener;
    }

    /**
     * Fills the pie and starts emptying it.
     *
     * @param durationMillis the time until the pie is empty.
     */
    public void startCountdown(final long durationMillis) {
        cancelFalloff();
        falloff = ObjectAnimator.ofFloat(this, "sweepAngle", FULL_SWEEP, 0.0f);
        falloff.setDuration(durationMillis);
        falloff.setInterpolator(new LinearInterpolator());
        falloff.addListener(new CountdownFinishListener(this));
        falloff.start();
    }

    /**
     * Animation property of {@link #falloff}.
     *
     * @param sweepAngle the sweep of the pie, in degrees.
     */
    public void setSweepAngle(final float sweepAngle) {
        arc.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFalloff();
        super.onDetachedFromWindow();
    }

    /**
     * Stops {@link #falloff}, if any, without telling its listeners.
     */
    private void cancelFalloff() {
        if (falloff != null) {
            falloff.removeAllListeners();
            falloff.cancel();
            falloff = null;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        drawable.draw(canvas);
    }
}
