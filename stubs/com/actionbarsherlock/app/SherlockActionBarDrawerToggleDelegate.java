// Stand-in for ActionBarSherlock's drawer toggle add-on (SherlockActionBarDrawerToggleDelegate), which is in no served jar: sets the up indicator on the action bar.
package com.actionbarsherlock.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActionBarDrawerToggle;

/**
 * The drawer toggle's access to the action bar. From API 14 on ActionBarSherlock uses the
 * platform action bar, which this sets the up indicator of (API 18 and later).
 */
public class SherlockActionBarDrawerToggleDelegate implements ActionBarDrawerToggle.Delegate {

    /**
     * The activity.
     */
    private final Activity activity;

    /**
     * @param activity the activity whose action bar is changed.
     */
    public SherlockActionBarDrawerToggleDelegate(final Activity activity) {
        this.activity = activity;
    }

    /**
     * @return the theme's up indicator drawable resource, or a platform arrow if the theme has
     *         none.
     */
    public int getThemeUpIndicatorResId() {
        final TypedArray a =
                activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        try {
            final int resId = a.getResourceId(0, 0);
            return 0 != resId ? resId : android.R.drawable.arrow_up_float;
        } finally {
            a.recycle();
        }
    }

    @Override
    public Drawable getThemeUpIndicator() {
        final TypedArray a =
                activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setActionBarUpIndicator(final Drawable upDrawable, final int contentDescRes) {
        final android.app.ActionBar actionBar = activity.getActionBar();
        if (null != actionBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            actionBar.setHomeAsUpIndicator(upDrawable);
            if (0 != contentDescRes) {
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }

    @Override
    public void setActionBarDescription(final int contentDescRes) {
        final android.app.ActionBar actionBar = activity.getActionBar();
        if (null != actionBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && 0 != contentDescRes) {
            actionBar.setHomeActionContentDescription(contentDescRes);
        }
    }
}
