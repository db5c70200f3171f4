/*
 * A RelativeLayout that finds a Checkable direct child after inflation and passes isChecked,
 * setChecked and toggle on to it.
 */
package com.meldelia.levelup.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * Relative layout that wraps a checkable child and forwards the Checkable interface to it.
 */
public final class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    /**
     * This stays null when no direct child is Checkable.
     */
    private Checkable mCheckableChild;

    public CheckableRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final int count = getChildCount();

        // Only direct children are scanned, so checkable views nested deeper are not found.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // the last checkable direct child wins.
            if (child instanceof Checkable) {
                mCheckableChild = (Checkable) child;
            }
        }
    }

    @Override
    public boolean isChecked() {
        // Without a checkable child the layout always reports unchecked.
        return mCheckableChild != null && mCheckableChild.isChecked();
    }

    @Override
    public void setChecked(final boolean checked) {
        // Without a checkable child, setChecked and toggle do nothing.
        if (null != mCheckableChild) {
            mCheckableChild.setChecked(checked);
        }

    }

    @Override
    public void toggle() {
        if (null != mCheckableChild) {
            mCheckableChild.toggle();
        }
    }
}
