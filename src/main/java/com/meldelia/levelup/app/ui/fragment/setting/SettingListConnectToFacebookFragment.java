/*
 * A settings row that connects the user to Facebook or disconnects them. onCreate hides the
 * fragment when the Facebook app id string is empty and otherwise starts a loader. applyUser takes
 * a loaded user, keeps its connected flag, sets the row's title and click listener, and reveals
 * the content, which onViewCreated hides first. A click either sends a DELETE request with a
 * disconnecting callback or adds a worker fragment that runs the Facebook login and then sends the
 * connect request.
 */
package com.meldelia.levelup.app.ui.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.FacebookRequestBuilder;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.SettingFacebookUserLoaderCallbacks;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.app.Preconditions;

/**
 * Screen which gives the user the ability to connect to Facebook.
 */
public final class SettingListConnectToFacebookFragment
        extends AbstractContentFragment
        implements View.OnClickListener {

    /**
     * The id is made once when the class loads and is shared by every instance.
     */
    private static final int loaderId = IdGenerator.generateId();

    /**
     * It stays false until applyUser sees a user, and onClick uses it to choose between
     * disconnecting and connecting.
     */
    boolean mConnectedToFacebook = false;

    /**
     * Apply the current user to this fragment.
     *
     * @param user the current user from the loader.
     */
    public static void applyUser(final SettingListConnectToFacebookFragment fragment,
                                 final User user) {
        // With a null user the content stays hidden and no click listener is set.
        if (null != user) {
            fragment.mConnectedToFacebook = user.isConnectedToFacebook();
            // A user who is not connected gets the connect title, and a connected user gets the
            // disconnect title.
            final String title = fragment.getString(
                    !fragment.mConnectedToFacebook ?
                            AppResourceIds.levelup_setting_connect_facebook_title :
                            AppResourceIds.levelup_setting_disconnect_facebook_title);

            ((TextView) fragment.getView().findViewById(LevelUpViewIds.levelup_fragment_content))
                    .setText(title);
            // The listener is attached only after the flag is known, so a click can't act on the
            // default false.
            fragment.getView().findViewById(LevelUpViewIds.levelup_fragment_content)
                    .setOnClickListener(fragment);
            fragment.setContentShown(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty app id string means there is no Facebook app to log in with.
        if (getString(AppResourceIds.levelup_facebook_app_id).isEmpty()) {
            // Without a Facebook app id this setting is removed.
            getFragmentManager().beginTransaction().hide(this).commit();
        } else {
            getLoaderManager().initLoader(
                    loaderId, null, new SettingFacebookUserLoaderCallbacks(this));
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_setting_connect_to_facebook, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content stays hidden until applyUser or the connection callback shows it again.
        setContentShown(false);
    }

    /**
     * Toggle Facebook connectivity.
     */
    @Override
    public void onClick(final View v) {
        // With mConnectedToFacebook true, a tap sends DELETE to facebook_connection, and the
        // callback built with false stores the disconnected state.
        if (mConnectedToFacebook) {
            final RequestConfig objects = new FacebookRequestBuilder(
                    getActivity(), new AccessTokenCacheRetriever());
            final LevelUpRequest request = new LevelUpRequest(
                    objects.context,
                    HttpMethod.DELETE,
                    "v14",
                    "facebook_connection",
                    null,
                    null,
                    objects.accessTokenRetriever);

            // The callback hides the content from onPreExecute and shows it from onPostExecute.
            LevelUpWorkerFragment.attach(
                    Preconditions.checkNotNull(getFragmentManager()),
                    request,
                    new SettingListConnectToFacebookFragment$FacebookConnectionCallback(false));
        } else if (null == getFragmentManager().findFragmentByTag(
                SettingListConnectToFacebookFragment$FacebookWorkerFragmentImpl.class.getName())) {
            // This runs only when the user is not connected and no worker with this tag is
            // attached, so repeated taps during a login add no second worker. The worker removes
            // itself once it has sent the connect request.
            getFragmentManager().beginTransaction().add(
                    new SettingListConnectToFacebookFragment$FacebookWorkerFragmentImpl(),
                    SettingListConnectToFacebookFragment$FacebookWorkerFragmentImpl.class.getName()).commit();
        }
    }
}
