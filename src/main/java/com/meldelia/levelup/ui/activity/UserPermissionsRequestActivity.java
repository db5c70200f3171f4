/*
 * Activity that takes another app's permissions request, sends it to the server and shows it for
 * the user to answer. createIntent builds the intent that onCreate validates: a fixed action, a
 * data URI with the configured authority carrying app_id and permission query values, and the
 * requesting app's identifier as an extra. onCreate turns these into a JSON POST. A logged-out
 * user logs in first while the request waits in pendingRequest. Once the request is sent, its
 * worker callback calls showPermissionsRequest, which shows a PermissionsRequestFragment wired to
 * permissionsCallback.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.AnimationResources;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.FlowStep;
import com.meldelia.levelup.app.FormattedException;
import com.meldelia.levelup.app.PermissionsResultHandler;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.callback.AbstractPermissionsRequestCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestFragment;

import java.util.Collection;
import android.support.v4.app.FragmentManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.PermissionsRequestCallback;

/**
 * UserPermissionsRequestActivity displays and fulfills {@link PermissionsRequest}s
 * for users.
 *
 * <p><b>Intent parameters:</b>
 *
 * <dl>
 *
 * <dt>A data URI whose authority is
 * {@link StringResources#levelup_app_url_host_authorization}</dt>
 * <dd>Specifies the app id and the permissions that the app requests.</dd>
 *
 * </dl>
 */
public final class UserPermissionsRequestActivity extends AbstractSecureLevelUpActivity {

    /**
     * Create an intent that starts a permissions request activity (this activity).
     *
     * @param context the context from which to create the {@link Intent}.
     * @param uri the uri of the {@link Intent}.
     * @param mobileAppIdentifier the mobile app identifier of the requesting app.
     * @return the intent.
     */
    public static Intent createIntent(final Context context, final Uri uri,
            final String mobileAppIdentifier) {
        // The action, data URI and extra name set here are exactly what onCreate checks; changing
        // one side without the other makes onCreate reject the intent and finish.
        final Intent res =
                IntentFactory.createIntent(context,
                        StringResources.levelup_activity_user_permissions_request);
        res.setAction("com.meldelia.levelup.core.ACTION_REQUEST_PERMISSIONS");
        res.setData(uri);
        res.putExtra(
                "com.meldelia.levelup.ui.activity.UserPermissionsRequestActivity.extra.STRING_MOBILE_APP_IDENTIFIER",
                mobileAppIdentifier);
        return res;
    }

    /**
     * Shows the loaded {@link PermissionsRequest} in a {@link PermissionsRequestFragment}.
     */
    static void showPermissionsRequest(
            final UserPermissionsRequestActivity permissionsRequestActivity,
            final PermissionsRequest permissionsRequest) {
        // The tag is the fragment class name, the same tag onCreate uses to find the fragment
        // again after recreation.
        final String permissionsRequestFragmentTag =
                PermissionsRequestFragment.class.getName();

        final FragmentManager fragmentManager =
                permissionsRequestActivity.getSupportFragmentManager();

        final PermissionsRequestFragment permissionsRequestFragment =
                PermissionsRequestFragment.newInstance(permissionsRequest);
        // The listener is set on the new instance before the transaction commits; on restore,
        // onCreate attaches it again.
        permissionsRequestFragment.listener =
                permissionsRequestActivity.permissionsCallback;

        // replace removes whatever fragment occupies the content container, so a later loaded
        // request swaps in a new fragment rather than stacking one.
        fragmentManager
                .beginTransaction()
                .replace(LevelUpViewIds.levelup_activity_content,
                        permissionsRequestFragment,
                        permissionsRequestFragmentTag).commit();
    }

    /**
     * Sends the permissions request; the loaded request is shown by
     * {@link UserPermissionsRequestActivity$PermissionsRequestCallback}.
     */
    static void sendRequest(final UserPermissionsRequestActivity activity,
            final LevelUpRequest request) {
        final String workerTag =
                Preconditions.getTag(AbstractPermissionsRequestCallback.class);

        // The callback's onPermissionsRequestLoaded hands the parsed request to
        // showPermissionsRequest on this activity.
        LevelUpWorkerFragment.attach(
                Preconditions.checkNotNull(activity.getSupportFragmentManager()),
                request,
                new UserPermissionsRequestActivity$PermissionsRequestCallback(request,
                        workerTag));
    }

    /** State key of {@link #pendingRequest}. */
    private static final String STATE_PARCELABLE_PENDING_REQUEST =
            UserPermissionsRequestActivity.class.getName() + ".state.PARCELABLE_PENDING_REQUEST";

    /** The request waiting for the user to log in, or null. */
    LevelUpRequest pendingRequest;

    /** Permissions request callback. */
    final PermissionsRequestCallback permissionsCallback;

    /** Construct a new instance. */
    public UserPermissionsRequestActivity() {
        // The handler wraps this activity instance, so each new instance gets its own handler and
        // any shown fragment must be pointed at it.
        permissionsCallback = new PermissionsResultHandler(this);
    }

    @Override
    public final void finish() {
        super.finish();

        // Called after super.finish so the exit animation applies to this closing: the screen
        // behind holds still while this one slides down.
        overridePendingTransition(AnimationResources.hold,
                AnimationResources.levelup_window_slide_down);
    }

    @Override
    protected final void onAppLockChanged(final boolean locked) {
        /* no-op */
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        // Only the login landing screen's result is handled here; any other request code goes to
        // the superclass.
        if (FlowStep.LOGGED_OUT_LANDING.matchesRequestCode(requestCode)) {
            if (RESULT_OK == resultCode) {
                // After a successful login the held request is sent and cleared, so it is not
                // saved again with the instance state.
                sendRequest(this, pendingRequest);
                pendingRequest = null;
            } else {
                // If the user leaves login without success, the caller is told the request was
                // cancelled.
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A request still waiting for login survives recreation; onCreate reads it back under the
        // same key.
        outState.putParcelable(STATE_PARCELABLE_PENDING_REQUEST, pendingRequest);
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(StringResources.levelup_title_permissions_request);
        setContentView(LayoutIds.levelup_activity_permissions_request);
        setupActionBar(false, false);

        if (savedInstanceState == null) {
            try {
                /*
                 * First, make sure we can handle the intent (i.e., get the
                 * data, sanitize it, etc.).
                 */
                final Intent intent = getIntent();
                final String action = intent.getAction();

                // Each failed check below throws FormattedException, which the catch at the end
                // turns into a cancelled result and finish.
                if (!"com.meldelia.levelup.core.ACTION_REQUEST_PERMISSIONS".equals(action)) {
                    throw new FormattedException("Unsupported intent action");
                }

                final Uri uri = intent.getData();

                // A missing data URI, or one with another authority, is rejected before any query
                // parameter is read.
                if (uri == null
                        || !getString(StringResources.levelup_app_url_host_authorization).equals(
                                uri.getAuthority())) {
                    throw new FormattedException("Could not understand intent data URI");
                }

                final String keyApplicationPluginId = "app_id";

                final int appId;
                try {
                    // A missing app_id gives a null string, which parseInt also rejects with
                    // NumberFormatException; that cause is kept on the new exception.
                    appId = Integer.parseInt(uri.getQueryParameter(keyApplicationPluginId));
                } catch (final NumberFormatException e) {
                    final FormattedException parseException = new FormattedException(
                            "Could not parse uri parameter %s", keyApplicationPluginId);
                    parseException.initCause(e);
                    throw parseException;
                }

                // Values such as 0 or -5 parse but are still refused; only 1 and above go on.
                if (appId <= 0) {
                    throw new FormattedException(
                            "URI parameter %s must be a positive non-zero integer.",
                            keyApplicationPluginId);
                }

                // Every repeated permission parameter is collected in order;
                // app_id=42&permission=a&permission=b gives [a, b].
                final Collection<String> permissionKeynames = uri.getQueryParameters("permission");

                final String mobileAppIdentifier =
                        intent.getStringExtra(
                                "com.meldelia.levelup.ui.activity.UserPermissionsRequestActivity.extra.STRING_MOBILE_APP_IDENTIFIER");
                if (mobileAppIdentifier == null) {
                    throw new FormattedException("Missing argument. Needs %s",
                            "com.meldelia.levelup.ui.activity.UserPermissionsRequestActivity.extra.STRING_MOBILE_APP_IDENTIFIER");
                }

                // We're ready to start our request!
                final RequestConfig requestConfig = new RequestConfig(getApplicationContext(),
                        new AccessTokenCacheRetriever());

                // For app_id 42 and permissions a and b the body becomes {"permissions_request":
                // {"app_id": 42, "mobile_app_identifier": id, "permission_keynames": ["a", "b"]}};
                // with no permission parameters the array is empty.
                final JsonObject root = new JsonObject();
                final JsonObject permissionsRequest = new JsonObject();
                permissionsRequest.add(keyApplicationPluginId,
                        new JsonPrimitive(Integer.valueOf(appId)));
                permissionsRequest.addProperty("mobile_app_identifier", mobileAppIdentifier);

                final JsonArray keynames = new JsonArray();
                for (final String keyname : permissionKeynames) {
                    keynames.add(new JsonPrimitive(keyname));
                }

                permissionsRequest.add("permission_keynames", keynames);

                root.add("permissions_request", permissionsRequest);

                final LevelUpRequest request =
                        new LevelUpRequest(requestConfig.context, HttpMethod.POST, "v15",
                                "permissions_requests", null, new JsonElementRequestBody(root),
                                requestConfig.accessTokenRetriever);

                // A logged-out user logs in first; the request is sent once that succeeds.
                if (null == requestConfig.accessTokenRetriever.getAccessToken(this)) {
                    // Kept in the field so it is saved with the instance state if the activity is
                    // recreated while the login screen is up.
                    pendingRequest = request;
                    startActivityForResult(IntentFactory.createIntent(this,
                            StringResources.levelup_activity_logged_out_landing),
                            FlowStep.LOGGED_OUT_LANDING.requestCode);
                } else {
                    sendRequest(this, request);
                }
            } catch (final FormattedException exception) {
                exception.getMessage();

                // Every validation failure ends here: the caller gets RESULT_CANCELED and the
                // activity closes without sending anything.
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            // On recreation nothing is validated or sent again; only a pending request is
            // restored.
            pendingRequest = savedInstanceState.getParcelable(STATE_PARCELABLE_PENDING_REQUEST);

            // A restored fragment has lost its listener.
            final PermissionsRequestFragment shown =
                    (PermissionsRequestFragment) getSupportFragmentManager().findFragmentByTag(
                            PermissionsRequestFragment.class.getName());
            if (null != shown) {
                shown.listener = permissionsCallback;
            }
        }
    }
}
