/*
 * Handles the response to the user update sent from the optional user info step. parseResponse
 * turns the body into a User and writes it to the user content URI. onResult then either opens the
 * assimilation step or ends the flow, depending on a configured campaign id. The User returned by
 * parseResponse is a Parcelable, the same type onResult receives. The Parcel constructor and
 * CREATOR let the callback itself be carried inside a Parcel.
 */
package com.meldelia.levelup.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.v4.app.FragmentActivity;
import com.meldelia.levelup.app.LevelUpIntegerResources;

/**
 * Callback for handling the UPDATE USER request.
 */
public final class RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl$UserSubmitCallback
        extends AbstractSubmitRequestCallback {

    /**
     * Parcelable creator for this class.
     */
    public static final Parcelable.Creator<RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl$UserSubmitCallback>
            CREATOR = createCreator(
            RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl$UserSubmitCallback.class);

    /**
     * Default constructor.
     */
    public RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl$UserSubmitCallback() { }

    /**
     * Required for Parcelable contract.
     *
     * @param in a Parcel to extract the data from.
     */
    public RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl$UserSubmitCallback(final Parcel in) {
        // The class adds no fields, so only the base class reads from the Parcel.
        super(in);
    }

    @Override
    protected final Parcelable parseResponse(final Context context,
                                         final LevelUpResponse response) throws JSONException {
        // Throws JSONException if the body is not a JSON object; the exception leaves
        // parseResponse as declared.
        final User user = new UserJsonFactory().from(new JSONObject(response.body));

        final Uri usersUri = UserContentHelper.getContentUri(context);
        final ContentValues values = UserContentHelper.toContentValues(user);
        // The upsert is keyed on the id column, so a user already stored is updated rather than
        // duplicated.
        ContentProviderUtils.insertOrUpdate(context, usersUri, values, "id");
        // The same User that was stored becomes the result of the request.
        return user;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onResult(final FragmentActivity activity,
                                         final Parcelable user) {
        // If there is an assimilation campaign then we show the assimilation flow.
        if (activity.getResources().getInteger(LevelUpIntegerResources.levelup_assimilation_campaign_id) > 0) {
            /*
             * Load the assimilation campaign.
             */
            RegistrationFlowActivity.refreshAssimilationCampaign(activity);

            // Shown after the campaign refresh has been started; false is passed as the last
            // argument here, while the login and sign-up steps pass true.
            RegistrationFlowActivity.showFragment(activity,
                    new RegistrationFlowActivity$RegisterFlowAssimilationFragment(),
                    RegistrationFlowActivity.fragmentTag(AbstractAssimilationFragment.class), false);
        } else {
            /*
             * No assimilation campaign, so the flow is done.
             */
            activity.finish();
        }
    }
}
