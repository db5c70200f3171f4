package com.meldelia.levelup.app;

import android.widget.SpinnerAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.meldelia.levelup.ui.fragment.navigation.NavigationFragment;

/**
 * This class handles the process of populating and switching activities displayed
 * within a navigation activity using a spinner.
 */
public final class SpinnerNavigationDelegate implements NavigationDelegate {

    /**
     * The object that owns and manages this delegate.
     */
    final NavigationFragment fragment;

    /**
     * The position of the current activity in the navigation list.
     */
    private int savedPosition;

    /**
     * @param navigationFragment The object that owns and manages this delegate.
     */
    public SpinnerNavigationDelegate(final NavigationFragment navigationFragment) {
        this.fragment = navigationFragment;
    }

    /**
     * A spinner has no open state to hide, so there is nothing to close.
     */
    @Override
    public void close() {
        // Do nothing.
    }

    /**
     * Reselects the position captured in setUp(). Before setUp() runs, savedPosition is 0, the
     * first item.
     */
    @Override
    public void restore() {
        ((NavigationDrawerActivity) fragment.getActivity()).getSupportActionBar().setSelectedNavigationItem(savedPosition);
    }

    /**
     * The current position is captured before the callbacks are installed, so restore() can
     * reselect it.
     */
    @Override
    public void setUp() {
        // Configure our current position.
        savedPosition = fragment.getCurrentActivityPosition();

        // Get the ActionBar and configure it to show the Spinner.
        final ActionBar actionBar = ((NavigationDrawerActivity) fragment.getActivity()).getSupportActionBar();
        // With DISPLAY_SHOW_TITLE as the mask and 0 as the value, only the title is hidden and the
        // other display options stay as they were.
        actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);

        // Create the Adapter to represent the items in the spinner.
        final SpinnerAdapter spinnerAdapter = fragment.createAdapter(actionBar.getThemedContext(), LayoutIds.sherlock_spinner_item);

        // Set up the spinner and the click listener.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(spinnerAdapter, new NavigationItemListener(this));
    }

}
