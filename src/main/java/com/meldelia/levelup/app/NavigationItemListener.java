package com.meldelia.levelup.app;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * Handles callbacks from the Navigation Spinner and performs the switches between applications.
 */
final class NavigationItemListener implements ActionBar.OnNavigationListener {

    /**
     * Spinner delegate.
     */
    final SpinnerNavigationDelegate delegate;

    /**
     * @param spinnerDelegate Delegate for which this listener with perform callbacks.
     */
    NavigationItemListener(final SpinnerNavigationDelegate spinnerDelegate) {
        this.delegate = spinnerDelegate;
    }

    /*
     * (non-Javadoc)
     * @see com.actionbarsherlock.app.ActionBar.OnNavigationListener#onNavigationItemSelected(int, long)
     */
    @Override
    public boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
        Intent intent;

        Object[] args = new Object[] {
                itemPosition,
                Long.valueOf(itemId)
        };
        // The string array is indexed by spinner position. It must list activity class names in
        // the same order as the adapter's items, or an out-of-range position throws
        // ArrayIndexOutOfBoundsException.
        final Context context = delegate.fragment.getActivity();

        // Launch the activity associated with the given position.
        final String className = context.getResources().getStringArray(delegate.fragment.getActivityNamesResId())[itemPosition];
        // Picking the entry for the activity already shown starts nothing and returns false.
        if (!(context.getClass().getName().equals(className))) {
            intent = IntentFactory.createIntent(context, className);

            // True is returned only when a new activity was launched.
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
