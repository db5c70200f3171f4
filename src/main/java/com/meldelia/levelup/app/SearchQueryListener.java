package com.meldelia.levelup.app;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import android.widget.SearchView;
import com.meldelia.levelup.ui.activity.AllLocationsListActivity;
import com.meldelia.levelup.ui.widget.SavedStateSearchView;

/**
 * Filters the locations list as the user types. On submit it records an analytics event with the
 * query and hides the soft keyboard.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * The activity this is attached to.
     */
    final AllLocationsListActivity mActivity;
    /**
     * The {@link com.meldelia.levelup.ui.widget.SavedStateSearchView} this is attached to.
     */
    final SavedStateSearchView mSearchView;

    /**
     * Default constructor.
     *
     * @param activity the {@link com.meldelia.levelup.ui.activity.AllLocationsListActivity}.
     * @param searchView the {@link com.meldelia.levelup.ui.widget.SavedStateSearchView}.
     */
    public SearchQueryListener(final AllLocationsListActivity activity,
            final SavedStateSearchView searchView) {
        mActivity = activity;
        mSearchView = searchView;
    }

    /**
     * Called when the query text is changed by the user.
     *
     * @param newText the new content of the query text field.
     * @return false if the SearchView should perform the default action of showing any suggestions
     *         if available, true if the action was handled by the listener.
     */
    @Override
    public boolean onQueryTextChange(final String newText) {
        // The filter is applied on every text change, including when the text is cleared.
        // Returning true suppresses the SearchView's default suggestions.
        AllLocationsListActivity.applyFilter(mActivity, newText);
        return true;
    }

    /**
     * Called when the user submits the query. This could be due to a key press on the keyboard
     * or due to pressing a submit button.
     *
     * @param query the query text that is to be submitted
     * @return false if the SearchView should perform the default action of showing any suggestions
     *         if available, true if the action was handled by the listener.
     */
    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The raw query text is sent with the event.
        AnalyticsTracker.trackEvent(
                mActivity,
                StringResources.levelup_analytics_category_ui_action,
                Preconditions.checkNotNull(mActivity
                        .getString(StringResources.levelup_analytics_action_locations_search_performed)),
                query);

        final InputMethodManager inputMethodManager = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the search view because that view holds input focus. Flags 0
        // means no hide condition. Returning true stops the SearchView's default submit handling.
        inputMethodManager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
        return true;
    }
}
