/*
 * Registration step for the favorite location flow: it titles the host activity, sends an existing
 * account on to the login step and, for a new email, starts a location list download before moving
 * to sign-up. Both steps are shown through RegistrationFlowActivity.showFragment with a tag
 * derived from the abstract fragment class. refreshLocationsAndShowSignUp casts the host to
 * RegistrationFlowFavoriteLocationActivity, so that method only works inside that activity.
 */
package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.RequestParameterProvider;
import com.meldelia.levelup.app.LocationListRequestSource;
import android.os.Bundle;

import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.LocationListRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

import java.util.Date;
import android.support.v4.app.FragmentManager;

/**
 * The registration fragment of the favorite location registration flow.
 */
public final class RegistrationFlowFavoriteLocationActivity$RegistrationFavoriteLocationFragmentImpl
        extends AbstractRegistrationFragment {

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set on every activity creation, so it is reapplied after a recreation too.
        getActivity().setTitle(StringResources.levelup_title_registration);
    }

    @Override
    protected final void showLoginFragment(final String email,
                                           final Registration registration) {
        // The login step receives both the email and the Registration result, tagged with the tag
        // derived from AbstractLoginFragment.
        RegistrationFlowActivity.showFragment(getActivity(),
                RegistrationFlowActivity$LoginFragmentImpl.newInstance(email, registration),
                RegistrationFlowActivity.fragmentTag(AbstractLoginFragment.class), true);
    }

    @Override
    protected final void refreshLocationsAndShowSignUp(final String email) {
        RegistrationFlowFavoriteLocationActivity activity = (RegistrationFlowFavoriteLocationActivity)getActivity();

        /*
         * Download the locations.
         */
        final LocationListRequestSource builder = new LocationListRequestSource(activity,
                new AccessTokenCacheRetriever(), new RequestParameterProvider(activity),
                RequestConfig.from(activity), null);

        // The request built here is not sent directly; it is handed to the worker fragment below.
        final AbstractRequest request = builder.newRequest(null);
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // A worker fragment tagged with LocationListRefreshCallback's class name may remain from
        // an earlier attempt; the cast below assumes its callback is a LocationListRefreshCallback
        // and throws ClassCastException otherwise.
        final LevelUpWorkerFragment<?> fragment =
                (LevelUpWorkerFragment<?>) fragmentManager.findFragmentByTag(
                        LocationListRefreshCallback.class.getName());

        final LocationListRefreshCallback callback;
        if (null != fragment) {
            /*
             * Re-use the callback of the existing worker fragment.
             */
            callback = (LocationListRefreshCallback) fragment.getCallback();
        } else {
            // When no earlier worker fragment exists, a fresh callback is stamped with the current
            // time.
            callback = new LocationListRefreshCallback(new Date());
        }

        // The worker fragment gets the request, the callback and the location content URI, with no
        // selection and no arguments.
        LevelUpWorkerFragment.attachAllowingStateLoss(
                fragmentManager, request, callback,
                LocationContentHelper.getContentUri(activity), null, null);

        // Sign-up is shown right after the download is handed off, without waiting for it, and
        // receives only the email.
        RegistrationFlowActivity.showFragment(getActivity(),
                RegistrationFlowActivity$SignUpFragmentImpl.newInstance(email),
                RegistrationFlowActivity.fragmentTag(AbstractSignUpFragment.class), true);
    }
}
