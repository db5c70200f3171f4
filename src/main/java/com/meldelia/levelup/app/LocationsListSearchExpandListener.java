package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.activity.AllLocationsListActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * {@link ActionViewExpandListener} that updates the {@link AllLocationsListActivity}'s fragments
 * when the search action view is expanded.
 */
public final class LocationsListSearchExpandListener extends ActionViewExpandListener {

    /**
     * The owning activity.
     */
    final AllLocationsListActivity mActivity;

    /**
     * Constructs a new {@link LocationsListSearchExpandListener} for
     * {@code locationsListActivity}.
     *
     * @param locationsListActivity the owning {@link AllLocationsListActivity}.
     */
    public LocationsListSearchExpandListener(
            final AllLocationsListActivity locationsListActivity) {
        super(locationsListActivity);
        mActivity = locationsListActivity;
    }

    /**
     * Shows the lead list in a new fragment transaction, then expands the action view.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onActionViewExpanded() {
        // A fresh transaction is started for each expansion.
        final FragmentTransaction fragment =
                Preconditions
                        .checkNotNull(mActivity.getSupportFragmentManager()
                                .beginTransaction());

        // showLeadList fills the transaction before it is committed, and the
        // superclass expansion runs only after that.
        AllLocationsListActivity.showLeadList(mActivity, fragment);
        fragment.commit();
        super.onActionViewExpanded();
    }
}
