package com.meldelia.levelup.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.Session;
import com.facebook.Session.NewPermissionsRequest;
import com.facebook.Session.OpenRequest;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.FacebookLoginRunnable;
import com.meldelia.levelup.app.FacebookSessionRefreshCallback;
import com.meldelia.levelup.app.FacebookSessionStatusCallback;
import com.meldelia.levelup.app.FragmentRemover;

import java.util.Arrays;
import java.util.List;
import com.meldelia.levelup.app.LevelUpArrayResources;

/**
 * Fragment to authorize with the Facebook API and to supply the user's access token.
 */
public abstract class AbstractFacebookLoginFragment extends Fragment {

    /**
     * {@link android.os.Bundle} key for saving whether we have already asked for publish rights.
     */
    private static final String STATE_PUBLISH_REQUESTED =
            AbstractFacebookLoginFragment.class.getName() + ".state.BOOLEAN_HAVE_REQUESTED_PUBLISH";

    /**
     * The read permissions to request from Facebook.
     */
    private List<String> readPermissions;

    /**
     * The publish permissions to request from Facebook.
     */
    private List<String> publishPermissions;

    /**
     * Whether or not we've prompted the user for publishing access yet.
     */
    private boolean hasRequestedPublish;

    /**
     * A runnable deferred until the fragment is resumed.
     */
    private Runnable pendingRunnable;

    /**
     * Session status callback used when opening or restoring the session.
     */
    private final StatusCallback sessionCallback = new FacebookSessionRefreshCallback(this);

    /**
     * Session status callback for the publish permissions request.
     */
    private final StatusCallback publishCallback = new FacebookSessionStatusCallback(this);

    /**
     * Called with a valid Facebook access token.
     *
     * @param accessToken a valid access token for this user.
     */
    public abstract void onAccessToken(final String accessToken);

    /**
     * Request publishing permission for the given session, or pass on its access token if the
     * permissions are already granted or were already requested.
     *
     * @param fragment the fragment to associate with the request.
     * @param session the session to request permissions for.
     */
    public static void requestPublishPermissions(
            final AbstractFacebookLoginFragment fragment, final Session session) {

        // A null permission list from the session fails here before any request is made.
        final List<String> currentPermissions = session.getPermissions();

        /* Only request the permissions if we need to. */
        if (!currentPermissions.containsAll(fragment.publishPermissions)
                && !fragment.hasRequestedPublish) {

            // Set before asking, so any later call passes the token on instead of prompting again,
            // even if the user declined. The flag is kept in onSaveInstanceState.
            fragment.hasRequestedPublish = true;

            session.requestNewPublishPermissions(new NewPermissionsRequest(fragment,
                    fragment.publishPermissions).setCallback(fragment.publishCallback));
        } else {
            // Reached when every publish permission is already granted, or when they were
            // requested once before. Either way the token is passed on, possibly without publish
            // rights.
            fragment.onAccessToken(session.getAccessToken());
        }
    }

    /**
     * Update the state of this session. If the session is opened or its login failed, the
     * matching action runs now or once the fragment is resumed. If it's closed, its token
     * information is cleared.
     *
     * @param fragment the fragment to associate with a Facebook SDK request.
     * @param session the session to operate on.
     * @param requestPublishPermissions if {@code true} then also request publish permissions.
     */
    public static void updateSessionState(final AbstractFacebookLoginFragment fragment,
            final Session session, final boolean requestPublishPermissions) {
        final Runnable runnable;

        if (session.isOpened()) {
            runnable =
                    new FacebookLoginRunnable(fragment, requestPublishPermissions, session);
        } else if (SessionState.CLOSED_LOGIN_FAILED == session.getState()) {
            // This check must stay ahead of the isClosed() branch. In the Facebook SDK a failed
            // login also counts as closed, and would otherwise only have its token cleared.
            runnable = new FragmentRemover(fragment);
        } else if (session.isClosed()) {
            session.closeAndClearTokenInformation();
            runnable = null;
        } else {
            // Any other state, such as a session still opening, runs nothing.
            runnable = null;
        }

        if (null != runnable) {
            // When the fragment is not resumed, the runnable is stored for onResume. A second one
            // arriving before then replaces the first.
            if (fragment.isResumed()) {
                runnable.run();
            } else {
                fragment.pendingRunnable = runnable;
            }
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Fails at attach time, treating an empty app ID resource as missing configuration.
        if (getResources().getString(AppResourceIds.levelup_facebook_app_id).isEmpty()) {
            throw new IllegalStateException("A Facebook App ID is required.");
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained so the session callbacks, which hold this instance, keep pointing at the same
        // fragment across configuration changes.
        setRetainInstance(true);

        // Restores the session from the saved state when one is given, and otherwise creates a new
        // active session.
        ensureActiveSession(savedInstanceState);

        readPermissions = Arrays.asList(getResources().getStringArray(
                LevelUpArrayResources.levelup_facebook_read_permissions));

        publishPermissions = Arrays.asList(getResources().getStringArray(
                LevelUpArrayResources.levelup_facebook_publish_permissions));

        // After the process is recreated, the flag comes back from the bundle so publish rights
        // are not requested a second time.
        if (null != savedInstanceState) {
            hasRequestedPublish = savedInstanceState.getBoolean(STATE_PUBLISH_REQUESTED);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRetainInstance(true);

        /*
         * If we're not restoring, start the login process immediately.
         */
        if (null == savedInstanceState) {
            // savedInstanceState is null on this path, so this never restores. It only returns the
            // active session or a new one.
            final Session session = ensureActiveSession(savedInstanceState);

            // A session that is neither opened, closed nor opening, such as a freshly created one,
            // is opened for read with the configured permissions.
            if (!session.isOpened() && !session.isClosed()
                    && !SessionState.OPENING.equals(session.getState())) {

                final OpenRequest openRequest =
                        new OpenRequest(this).setCallback(sessionCallback).setPermissions(
                                readPermissions);

                session.openForRead(openRequest);
            } else if (SessionState.OPENING != session.getState()) {
                Session.openActiveSession(getActivity(), this, true, sessionCallback);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared after running, so a later resume does not repeat the runnable.
        if (null != pendingRunnable) {
            pendingRunnable.run();
            pendingRunnable = null;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_PUBLISH_REQUESTED, hasRequestedPublish);

        // Saved next to the publish flag so ensureActiveSession can restore the session from this
        // bundle.
        Session.saveSession(Session.getActiveSession(), outState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Login and permission requests are built with this fragment, so their results arrive here
        // and must be handed to the session to complete.
        final Session activeSession = Session.getActiveSession();
        if (null != activeSession) {
            activeSession.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Ensure that there is an active session, restoring one from a bundle if desired.
     *
     * @param bundle a bundle to restore from.
     * @return a restored or new session, active.
     */
    private Session ensureActiveSession(final Bundle bundle) {
        Session session = Session.getActiveSession();

        if (null == session) {
            if (null != bundle) {
                // Restores only when no session is active. A bundle without a saved session leaves
                // session null, and a new one is created below.
                session = Session.restoreSession(getActivity(), null, sessionCallback, bundle);
            }

            if (null == session) {
                session = new Session(getActivity());
            }

            Session.setActiveSession(session);

            // A session created from a cached token is opened right away with the read
            // permissions.
            if (SessionState.CREATED_TOKEN_LOADED.equals(session.getState())) {
                final OpenRequest openRequest =
                        new OpenRequest(this).setCallback(sessionCallback).setPermissions(
                                readPermissions);
                session.openForRead(openRequest);
            }
        }


        return session;
    }
}
