package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.fragment.AbstractCreditCardAddFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * User loader callbacks for credit card add fragments.
 */
public final class CreditCardAddUserLoaderCallbacks implements LoaderCallbacks<User> {

    /**
     * The fragment to act upon.
     */
    final AbstractCreditCardAddFragment fragment;

    /**
     * Create a new {@link CreditCardAddUserLoaderCallbacks}.
     *
     * @param frag the fragment to act upon.
     */
    public CreditCardAddUserLoaderCallbacks(
            final AbstractCreditCardAddFragment frag) {
        fragment = frag;
    }

    @Override
    public Loader<User> onCreateLoader(final int id, final Bundle args) {
        // Only the fragment's user loader id is accepted.
        if (AbstractCreditCardAddFragment.getUserLoaderId() != id) {
            throw new AssertionError();
        }

        // The fragment must be attached when the loader is created.
        return new UserLoader(fragment.getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<User> loader,
            final User user) {

        // Don't do anything if we're finishing.
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        // A null user is ignored, so onUserLoaded only ever receives a loaded user.
        if (null != user) {
            AbstractCreditCardAddFragment.onUserLoaded(fragment, user);
        }
    }

    /**
     * Nothing is released on reset because these callbacks keep no reference to the user.
     */
    @Override
    public void onLoaderReset(final Loader<User> loader) {
        // NO-OP
    }
}
