package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.facebook.Session;
import com.facebook.SessionState;
import com.meldelia.levelup.app.ui.fragment.AbstractFacebookLoginFragment;

/**
 * This will be notified when the Facebook session is refreshed.
 */
public final class FacebookSessionRefreshCallback implements Session.StatusCallback {

    /**
     * The fragment we will notify of session refresh completion.
     */
    @NonNull
    final AbstractFacebookLoginFragment fragment;

    /**
     * Construct the callback.
     * 
     * @param fragment the fragment we will notify of session refresh
     *            completion.
     */
    public FacebookSessionRefreshCallback(@NonNull final AbstractFacebookLoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void call(final Session session, final SessionState state, final Exception exception) {
        // This is the same handler the status callback uses, with true instead of false. The state
        // and exception arguments are dropped.
        AbstractFacebookLoginFragment.updateSessionState(fragment, session, true);
    }
}
