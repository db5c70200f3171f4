package com.meldelia.levelup.app;

import com.actionbarsherlock.view.CollapsibleActionView;
import com.meldelia.levelup.ui.activity.AllLocationsListActivity;
import com.meldelia.levelup.ui.fragment.LevelUpAllLocationsListFragment;

/**
 * A {@link CollapsibleActionView} that forwards expand and collapse events to the list fragment.
 */
public class ActionViewExpandListener implements CollapsibleActionView {
    /**
     * The activity this is attached to.
     */
    final AllLocationsListActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the {@link com.meldelia.levelup.ui.activity.AllLocationsListActivity}.
     */
    public ActionViewExpandListener(final AllLocationsListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onActionViewExpanded() {
        // The list fragment can be missing, for example before it is added. Then the expand event
        // is dropped.
        LevelUpAllLocationsListFragment fragment = AllLocationsListActivity.getListFragment(mActivity);
        if (null != fragment) {
            // Forwarded to the fragment's own listener so the fragment reacts to the search view
            // opening.
            fragment.featuredListener.onActionViewExpanded();
        }
    }

    @Override
    public void onActionViewCollapsed() {
        final LevelUpAllLocationsListFragment listFragment =
                AllLocationsListActivity.getListFragment(mActivity);

        if (null != listFragment) {
            // Same forwarding as expand, and dropped the same way when no list fragment exists.
            listFragment.featuredListener.onActionViewCollapsed();
        }
    }
}
