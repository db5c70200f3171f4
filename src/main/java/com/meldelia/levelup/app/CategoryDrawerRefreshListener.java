package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.CategoryDrawerFragment;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;

/**
 * Listens for refresh events for the {@link CategoryDrawerFragment}.
 */
public final class CategoryDrawerRefreshListener implements OnBackStackChangedListener {

    /**
     * The fragment whose category is reapplied on refresh.
     */
    final @NonNull CategoryDrawerFragment fragment;

    /**
     * Construct a new listener.
     * 
     * @param fragment the fragment that owns the cursor that will be refreshed.
     */
    public CategoryDrawerRefreshListener(final @NonNull CategoryDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackStackChanged() {
        // Setting the current position again re-applies the selected category after the refresh.
        fragment.selectItem(CategoryDrawerFragment.getSelectedPosition(fragment));
    }

}
