/*
 * Submit handler for the feedback interstitial. It builds a Feedback from the rating bar, the
 * comment box and the question text of the interstitial's action. It then wraps a JSON POST to the
 * order's feedback endpoint in a worker fragment, which is added to the fragment manager only if
 * no worker with the same tag is already there.
 */
package com.meldelia.levelup.app;

import android.text.TextUtils;
import android.view.View;

import com.meldelia.levelup.core.model.Feedback;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.model.factory.json.FeedbackJsonFactory;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.interstitial.FeedbackInterstitialFragment;

import java.util.Locale;

/**
 * Listens for "submit" clicks on the feedback interstitial.
 */
public final class FeedbackSubmitClickListener implements View.OnClickListener {

    /**
     * The fragment whose interstitial we're listening for "submit" clicks on.
     */
    final FeedbackInterstitialFragment fragment;

    /**
     * @param frag The fragment whose interstitial we're listening for "submit"
     *            clicks on.
     */
    public FeedbackSubmitClickListener(final FeedbackInterstitialFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(final View view) {
        // The interstitial's action must be a FeedbackAction. Any other type throws
        // ClassCastException, and a null action makes checkNotNull throw.
        final Interstitial.FeedbackAction action = Preconditions.checkNotNull((Interstitial.FeedbackAction) this.fragment.getInterstitial()
                .getAction());

        // getRating returns a float, and the cast truncates it, so 3.5 stars is sent as 3.
        final int rating = (int) FeedbackInterstitialFragment.getRatingBar(this.fragment).getRating();
        final String comments = FeedbackInterstitialFragment.getCommentsEditText(this.fragment).getText().toString();
        // Blank comments are sent as null rather than as an empty string.
        final Feedback feedback = new Feedback(TextUtils.isEmpty(comments) ? null : comments, action.getQuestionText(), rating);

        final RequestConfig config = new RequestConfig(Preconditions.checkNotNull(this.fragment.getActivity()),
                new AccessTokenCacheRetriever());

        // The request targets "orders/<orderUuid>/feedback" on API version v15, sends the Feedback
        // serialized as JSON, and uses the cached access token for authorization.
        final LevelUpRequest request = new LevelUpRequest(config.baseUrl, Preconditions.checkNotNull(HttpMethod.POST), "v15",
                Preconditions.checkNotNull(String.format(Locale.US, "orders/%s/feedback", this.fragment.orderUuid)), null, new JsonElementRequestBody(
                        new FeedbackJsonFactory().toJsonElement(feedback)), config.accessTokenRetriever);

        final LevelUpWorkerFragment submitWorker = FeedbackInterstitialFragment.createSubmitWorker(request);

        // The tag is the worker's class name, so a second click while a submission is still
        // attached does not queue a duplicate request.
        if (this.fragment.getFragmentManager().findFragmentByTag(submitWorker.getClass().getName()) == null) {
            this.fragment.getFragmentManager().beginTransaction().add(submitWorker, submitWorker.getClass().getName()).commit();
        }

    }
}
