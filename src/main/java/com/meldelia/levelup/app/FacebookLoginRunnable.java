package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.facebook.Session;
import com.meldelia.levelup.app.ui.fragment.AbstractFacebookLoginFragment;

/**
 * Passes the Facebook session on to the login fragment.
 */
public final class FacebookLoginRunnable implements Runnable {

    /**
     * The fragment.
     */
    final AbstractFacebookLoginFragment fragment;

    /**
     * Should we force the login?
     */
    final boolean forceLogin;

    /**
     * The active session.
     */
    final Session session;

    /**
     * Initialize this runnable.
     * 
     * @param fragment the fragment.
     * @param forceLogin should we force the login.
     * @param session the active {@link Session}.
     */
    public FacebookLoginRunnable(@NonNull final AbstractFacebookLoginFragment fragment,
            final boolean forceLogin, @NonNull final Session session) {
        super();
        this.fragment = fragment;
        this.forceLogin = forceLogin;
        this.session = session;
    }

    /**
     * Hand either the session or its access token to the fragment.
     */
    @Override
    public void run() {
        // With forceLogin, the whole session goes through the fragment's static handler. Otherwise
        // only the session's current access token reaches the fragment. The choice is fixed when
        // the runnable is built.
        if (forceLogin) {
            AbstractFacebookLoginFragment.requestPublishPermissions(fragment, session);
        } else {
            fragment.onAccessToken(session.getAccessToken());
        }
    }

}
