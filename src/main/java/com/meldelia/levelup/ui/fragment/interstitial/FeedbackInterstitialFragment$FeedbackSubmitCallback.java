/*
 * After a successful feedback submit, shows a long toast and finishes the activity; the result
 * value is never read. The class does not override parseResponse, so the base class's parsing
 * applies.
 */
package com.meldelia.levelup.ui.fragment.interstitial;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import android.support.v4.app.FragmentActivity;

/**
 * Handles the response to a successful feedback submit call.
 */
public final class FeedbackInterstitialFragment$FeedbackSubmitCallback extends
        AbstractSubmitRequestCallback<Parcelable> {
    /**
     * Parcelable requires a static CREATOR field; the base class's createCreator builds one for
     * this class.
     */
    public static final Parcelable.Creator<FeedbackInterstitialFragment$FeedbackSubmitCallback> CREATOR =
            createCreator(FeedbackInterstitialFragment$FeedbackSubmitCallback.class);

    public FeedbackInterstitialFragment$FeedbackSubmitCallback() {}

    public FeedbackInterstitialFragment$FeedbackSubmitCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected final void onResult(final FragmentActivity activity, final Parcelable result) {
        Toast.makeText(
                activity,
                activity.getString(StringResources.levelup_feedback_success_toast),
                Toast.LENGTH_LONG).show();
        // The toast is shown before finishing, so the confirmation is displayed as the activity
        // closes.
        activity.finish();
    }
}
