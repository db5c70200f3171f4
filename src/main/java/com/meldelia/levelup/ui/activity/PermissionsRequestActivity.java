/*
 * Shows one permissions request in a fragment and wires it to a result listener. The fragment is
 * looked up by its class-name tag and is only created from the intent extra and added when none
 * exists. Either way it then gets a fresh PermissionsResultListener bound to this activity.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.PermissionsResultListener;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.ui.callback.PermissionsRequestLaunchCallback;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestFragment;

/**
 * Shows a pending {@link PermissionsRequest} of the user in a {@link PermissionsRequestFragment}.
 * Started by {@link PermissionsRequestLaunchCallback} with the request in
 * {@link PermissionsRequestLaunchCallback#EXTRA_PARCELABLE_PERMISSIONS_REQUEST}.
 */
public final class PermissionsRequestActivity extends AbstractSecureLevelUpActivity {

    @Override
    protected void onAppLockChanged(final boolean locked) {
        /* no-op */
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the transaction below, which places the fragment in
        // levelup_activity_content.
        setContentView(LayoutIds.levelup_activity_permissions_request);

        // A fragment restored after a re-creation gets the listener again.
        PermissionsRequestFragment fragment =
                (PermissionsRequestFragment) getSupportFragmentManager().findFragmentByTag(
                        PermissionsRequestFragment.class.getName());
        // Null on a first start; after a re-creation the fragment manager has restored the
        // fragment under this tag, and adding another would stack a second copy.
        if (null == fragment) {
            fragment = PermissionsRequestFragment.newInstance(
                    (PermissionsRequest) getIntent().getParcelableExtra(
                            PermissionsRequestLaunchCallback.EXTRA_PARCELABLE_PERMISSIONS_REQUEST));
            getSupportFragmentManager().beginTransaction()
                    .add(LevelUpViewIds.levelup_activity_content, fragment,
                            PermissionsRequestFragment.class.getName()).commit();
        }
        // Set on every onCreate, new or restored, so the listener refers to the current activity
        // instance.
        fragment.listener = new PermissionsResultListener(this);
    }
}
