package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.CategoryDrawerFragment;

/**
 * Listens for refresh events for the {@link CategoryDrawerFragment}.
 */
public final class CategoryDrawerRefreshListener implements RefreshListener {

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
    public void onRefresh() {
        // Setting the current position again re-applies the selected category after the refresh.
        fragment.setCategoryPosition(CategoryDrawerFragment.getCategoryPosition(fragment));
    }

}
