package com.meldelia.levelup.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import com.actionbarsherlock.app.SherlockActionBarDrawerToggle;

/**
 * An extension of the drawer toggle that dispatches drawer events to all of the listeners
 * registered for the host activity.
 */
final class ListenerDispatchingDrawerToggle extends SherlockActionBarDrawerToggle {
    /**
     * backReference to the enclosing class, for dispatching the onDrawerOpen etc callbacks.
     */
    final NavigationDrawerActivity owner;


    /**
     * Creates a drawer toggle that forwards drawer events to the owner's listeners.
     */
    ListenerDispatchingDrawerToggle(
    final NavigationDrawerActivity owner,
    final Activity activity,
    final DrawerLayout drawerLayout,
    final int drawerImageRes) {
        // The two trailing zeros are passed as the remaining resource arguments.
        super(activity, drawerLayout, drawerImageRes, 0, 0);
        this.owner = owner;
    }

    @Override
    public final void onDrawerOpened(final View drawerView) {
        // The toggle's own handling runs before the listeners. The loops iterate the owner's live
        // ArrayList, so a listener that adds or removes listeners during a callback causes a
        // ConcurrentModificationException.
        super.onDrawerOpened(drawerView);

        // Force an invalidation of the action bar because the visibility of items there
        // is based on the drawer state.
        owner.supportInvalidateOptionsMenu();

        // Propagate the drawer open state to any added listeners.
        for (final DrawerLayout.DrawerListener listener : owner.drawerListeners) {
            listener.onDrawerOpened(drawerView);
        }
    }

    @Override
    public final void onDrawerClosed(final View drawerView) {
        super.onDrawerClosed(drawerView);

        // Force an invalidation of the action bar because the visibility of items there
        // is based on the drawer state.
        owner.supportInvalidateOptionsMenu();

        // Propagate the drawer closed state to any added listeners.
        for (final DrawerLayout.DrawerListener listener : owner.drawerListeners) {
            listener.onDrawerClosed(drawerView);
        }
    }

    @Override
    public final void onDrawerSlide(final View drawerView, final float slideOffset) {
        // Slide events only forward to the listeners. The menu is invalidated only on open and
        // close.
        super.onDrawerSlide(drawerView, slideOffset);

        // Propagate the drawer animation state to any added listeners.
        for (final DrawerLayout.DrawerListener listener : owner.drawerListeners) {
            listener.onDrawerSlide(drawerView, slideOffset);
        }
    }

    @Override
    public final void onDrawerStateChanged(final int newState) {
        super.onDrawerStateChanged(newState);

        // Propagate the change to any subscribers.
        for (final DrawerLayout.DrawerListener listener : owner.drawerListeners) {
            listener.onDrawerStateChanged(newState);
        }
    }
}
