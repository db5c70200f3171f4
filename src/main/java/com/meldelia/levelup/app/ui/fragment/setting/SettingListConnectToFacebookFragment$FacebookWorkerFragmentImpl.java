package com.meldelia.levelup.app.ui.fragment.setting;

import com.meldelia.levelup.app.FacebookRequestBuilder;
import com.meldelia.levelup.app.ui.fragment.AbstractFacebookLoginFragment;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Worker fragment that sends the connect request once the Facebook login is done, then
 * removes itself.
 */
public final class SettingListConnectToFacebookFragment$FacebookWorkerFragmentImpl
        extends
        AbstractFacebookLoginFragment {

    /**
     * Runs with the access token from the Facebook login. The true flag makes the callback store
     * the connected state.
     */
    @Override
    public void onAccessToken(final String accessToken) {
        final FragmentActivity levelUpActivity = getActivity();
        final FacebookRequestBuilder builder = new FacebookRequestBuilder(
                levelUpActivity, new AccessTokenCacheRetriever());
        LevelUpWorkerFragment.attach(
                getFragmentManager(),
                builder.buildConnectRequest(accessToken),
                new SettingListConnectToFacebookFragment$FacebookConnectionCallback(true));
        // The settings screen adds a worker only while none is found under this class name, so
        // this step decides whether a later click can start another login.
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
