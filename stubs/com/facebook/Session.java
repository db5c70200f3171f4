/*
 * Stand-in for the Facebook SDK 3 session (com.facebook.Session) and the Facebook sign-in behind
 * it: no Facebook service is reached. Opening a session signs in at once, without a login screen,
 * as a stand-in Facebook account whose access token is "standin-facebook-<n>" (n counts the
 * sign-ins of this process, so each sign-in is another account); the requested read or publish
 * permissions are granted. As in the SDK, the sign-in ends later on the main looper, where the
 * request's callback hears of it. Only the members the app calls.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Session {

    private static final String STATE_KEY = "com.facebook.Session.standin.STATE";

    private static final String TOKEN_KEY = "com.facebook.Session.standin.TOKEN";

    private static final String PERMISSIONS_KEY = "com.facebook.Session.standin.PERMISSIONS";

    private static final AtomicInteger SIGN_INS = new AtomicInteger();

    private static Session activeSession;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<String> permissions = new ArrayList<String>();

    private SessionState state = SessionState.CREATED;

    private String accessToken;

    /**
     * Called on the session's state changes.
     */
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    /**
     * A request to open a session for reading.
     */
    public static final class OpenRequest {

        private StatusCallback callback;

        private List<String> permissions = Collections.emptyList();

        public OpenRequest(final Fragment fragment) {
        }

        public OpenRequest setCallback(final StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public OpenRequest setPermissions(final List<String> permissions) {
            this.permissions = null == permissions ? Collections.<String>emptyList() : permissions;
            return this;
        }
    }

    /**
     * A request for more permissions on an open session.
     */
    public static final class NewPermissionsRequest {

        private final List<String> permissions;

        private StatusCallback callback;

        public NewPermissionsRequest(final Fragment fragment, final List<String> permissions) {
            this.permissions = null == permissions ? Collections.<String>emptyList() : permissions;
        }

        public NewPermissionsRequest setCallback(final StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public Session(final Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(final Session session) {
        activeSession = session;
    }

    public static Session openActiveSession(final Activity activity, final Fragment fragment,
            final boolean allowLoginUi, final StatusCallback callback) {
        final Session session = new Session(activity);
        setActiveSession(session);
        if (allowLoginUi) {
            session.openForRead(new OpenRequest(fragment).setCallback(callback));
        }
        return session;
    }

    public static void saveSession(final Session session, final Bundle bundle) {
        if (null != session && null != bundle) {
            bundle.putString(STATE_KEY, session.state.name());
            bundle.putString(TOKEN_KEY, session.accessToken);
            bundle.putStringArrayList(PERMISSIONS_KEY, new ArrayList<String>(session.permissions));
        }
    }

    /**
     * @param cachingStrategy the SDK's token caching strategy; the stand-in keeps no token cache.
     */
    public static Session restoreSession(final Context context, final Object cachingStrategy,
            final StatusCallback callback, final Bundle bundle) {
        if (null == bundle || !bundle.containsKey(STATE_KEY)) {
            return null;
        }
        final Session session = new Session(context);
        session.accessToken = bundle.getString(TOKEN_KEY);
        final List<String> saved = bundle.getStringArrayList(PERMISSIONS_KEY);
        if (null != saved) {
            session.permissions.addAll(saved);
        }
        final SessionState saveState = SessionState.valueOf(bundle.getString(STATE_KEY));
        session.state = saveState.isOpened() && null != session.accessToken
                ? SessionState.CREATED_TOKEN_LOADED : SessionState.CREATED;
        return session;
    }

    public final List<String> getPermissions() {
        return Collections.unmodifiableList(new ArrayList<String>(permissions));
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final SessionState getState() {
        return state;
    }

    public final boolean isOpened() {
        return state.isOpened();
    }

    public final boolean isClosed() {
        return state.isClosed();
    }

    public final void openForRead(final OpenRequest openRequest) {
        if (isOpened() || SessionState.OPENING == state) {
            throw new UnsupportedOperationException("Session: an attempt was made to open an "
                    + "already opened session.");
        }
        state = SessionState.OPENING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null == accessToken) {
                    accessToken = "standin-facebook-" + SIGN_INS.incrementAndGet();
                }
                grant(openRequest.permissions);
                change(SessionState.OPENED, openRequest.callback);
            }
        });
    }

    public final void requestNewPublishPermissions(final NewPermissionsRequest request) {
        if (!isOpened()) {
            throw new UnsupportedOperationException("Session: an attempt was made to request new "
                    + "permissions for a session that is not currently open.");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                grant(request.permissions);
                change(SessionState.OPENED_TOKEN_UPDATED, request.callback);
            }
        });
    }

    public final void closeAndClearTokenInformation() {
        accessToken = null;
        permissions.clear();
        if (!isClosed()) {
            state = SessionState.CLOSED;
        }
    }

    /**
     * The stand-in signs in without a login activity, so no result is ever its own.
     */
    public final boolean onActivityResult(final Activity activity, final int requestCode,
            final int resultCode, final Intent data) {
        return false;
    }

    private void grant(final List<String> requested) {
        for (final String permission : requested) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    private void change(final SessionState newState, final StatusCallback callback) {
        state = newState;
        if (null != callback) {
            callback.call(this, newState, null);
        }
    }
}
