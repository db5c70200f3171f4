package com.meldelia.levelup.app;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.meldelia.levelup.ui.fragment.navigation.NavigationFragment;

/**
 * Sets up a Navigation Drawer for use in a navigation activity.
 */
public final class DrawerNavigationDelegate implements NavigationDelegate {

    /**
     * The drawer layout.
     */
    private DrawerLayout drawerLayout;

    /**
     * The view of the navigation drawer.
     */
    private View drawerView;

    /**
     * The fragment context.
     */
    final NavigationFragment fragment;

    /**
     * @param navigationFragment The fragment context.
     */
    public DrawerNavigationDelegate(final NavigationFragment navigationFragment) {
        this.fragment = navigationFragment;
    }

    @Override
    public void close() {
        // drawerLayout stays null until setUp() runs, and also if the layout lacks it. In either
        // case close() does nothing.
        if (null != drawerLayout) {
            // Hide the navigation drawer.
            drawerLayout.closeDrawer(drawerView);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.meldelia.levelup.app.NavigationDelegate#restore()
     */
    @Override
    public void restore() {
        // Do nothing.
    }

    /*
     * (non-Javadoc)
     * @see com.meldelia.levelup.app.NavigationDelegate#setUp()
     */
    @Override
    public void setUp() {
        // The host activity must be a NavigationDrawerActivity; any other host throws
        // ClassCastException.
        final NavigationDrawerActivity activity = (NavigationDrawerActivity) fragment.getActivity();

        final ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // If the layout lacks these ids, both fields are null and close() becomes a no-op.
        drawerLayout = (DrawerLayout) activity.findViewById(LevelUpViewIds.levelup_drawer_layout);
        drawerView = activity.findViewById(LevelUpViewIds.levelup_navigation_drawer);
    }
}
