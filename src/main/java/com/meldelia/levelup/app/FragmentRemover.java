package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.AbstractFacebookLoginFragment;

/**
 * Remove a fragment from its fragment manager.
 */
public final class FragmentRemover implements Runnable {

    /**
     * The fragment.
     */
    @NonNull
    final AbstractFacebookLoginFragment fragment;

    /**
     * Construct the remover.
     * 
     * @param fragment the fragment to remove
     */
    public FragmentRemover(@NonNull final AbstractFacebookLoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Remove the fragment from its fragment manager.
     */
    @Override
    public void run() {
        // Run this only while the fragment still has a fragment manager. A null manager makes this
        // chain throw a NullPointerException.
        fragment.getFragmentManager().beginTransaction().remove(fragment)
                .commit();
    }
}
