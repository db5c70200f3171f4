/*
 * Turns a claim response body into a Claim and shows a success dialog naming the claimed value.
 * parseResponse and onResult are hooks of AbstractSubmitRequestCallback: the first turns the
 * response into a Parcelable, and the second receives that result with the activity. The Parcel
 * constructor and CREATOR let the callback itself be parceled.
 */
package com.meldelia.levelup.ui.fragment.interstitial;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.model.factory.json.ClaimJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.v4.app.FragmentActivity;

/**
 * Handles the response to a successful claim submit.
 */
public final class ClaimInterstitialFragment$ClaimSubmitCallback extends
        AbstractSubmitRequestCallback {
    /**
     * Parcelable requires a static CREATOR field; the base class's createCreator builds one for
     * this class.
     */
    public static final Parcelable.Creator<ClaimInterstitialFragment$ClaimSubmitCallback> CREATOR = createCreator(ClaimInterstitialFragment$ClaimSubmitCallback.class);

    public ClaimInterstitialFragment$ClaimSubmitCallback() {}

    public ClaimInterstitialFragment$ClaimSubmitCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response) throws JSONException {
        final Claim claim =
                new ClaimJsonFactory().from(new JSONObject(response.body));
        return claim;
    }

    @Override
    protected final void onResult(final FragmentActivity activity, final Parcelable result) {
        final Claim claim = (Claim) result;

        // A null result shows no dialog.
        if (null != claim) {
            final String claimValueString =
                    claim.getValue().getFormattedCentStrippedAmountWithCurrencySymbol(activity);

            // The title receives the formatted value, and the message receives the value and the
            // app name. The dialog uses the tag ClaimInterstitialFragment.successDialogTag, so it
            // can be found under that name.
            BasicDialogFragment.newInstance(
                    activity.getString(
                            StringResources.levelup_claim_interstitial_dialog_title,
                            claimValueString),
                            activity.getString(StringResources.levelup_claim_interstitial_dialog_message_format,
                                    claimValueString,
                                    activity.getString(StringResources.app_name)),
                                    true).show(
                                            activity.getSupportFragmentManager(), ClaimInterstitialFragment.successDialogTag);
        }
    }

}
