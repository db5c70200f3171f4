package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.facebook.Session;
import com.facebook.SessionState;
import com.meldelia.levelup.app.ui.fragment.AbstractFacebookLoginFragment;

/**
 * Forwards every Facebook session state change to the login fragment as a non-refresh change.
 */
public final class FacebookSessionStatusCallback implements Session.StatusCallback {

    /**
     * The fragment we will notify of login completion.
     */
    @NonNull
    final AbstractFacebookLoginFragment fragment;

    /**
     * Construct the Facebook session status callback.
     * 
     * @param fragment the fragment we will notify of login completion.
     */
    public FacebookSessionStatusCallback(@NonNull final AbstractFacebookLoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Respond to Facebook session changes.
     * 
     * @param session the active Facebook {@link Session}.
     * @param state the current session state.
     * @param exception any exception we encountered.
     */
    @Override
    public void call(final Session session, final SessionState state, final Exception exception) {
        // State and exception are not passed on; only the session reaches the fragment. The false
        // flag is the one difference from FacebookSessionRefreshCallback, which passes true.
        AbstractFacebookLoginFragment.updateSessionState(fragment, session, false);
    }
}
