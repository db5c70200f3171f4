package com.meldelia.levelup.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.actionbarsherlock.view.CollapsibleActionView;
import android.widget.SearchView;

/**
 * The search action view of the places list. Besides filtering, it tells a listener when it is
 * expanded or collapsed in the action bar.
 */
public class SavedStateSearchView extends SearchView {

    /**
     * Told when the view is expanded or collapsed, or null.
     */
    private CollapsibleActionView mExpandListener;

    /**
     * @param context the context.
     */
    public SavedStateSearchView(final Context context) {
        super(context);
    }

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public SavedStateSearchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param listener told when the view is expanded or collapsed, or null.
     */
    public void setExpandListener(final CollapsibleActionView listener) {
        mExpandListener = listener;
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        if (null != mExpandListener) {
            mExpandListener.onActionViewExpanded();
        }
    }

    @Override
    public void onActionViewCollapsed() {
        super.onActionViewCollapsed();
        if (null != mExpandListener) {
            mExpandListener.onActionViewCollapsed();
        }
    }
}
