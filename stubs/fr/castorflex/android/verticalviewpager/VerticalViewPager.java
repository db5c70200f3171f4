// Stand-in for VerticalViewPager (fr.castorflex.android.verticalviewpager), which no registry here serves: the support library's ViewPager under that name; it pages like ViewPager (horizontal gestures).
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager of views.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(final Context context) {
        super(context);
    }

    public VerticalViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
