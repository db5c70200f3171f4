package com.meldelia.levelup.ui.fragment.interstitial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meldelia.levelup.app.FeedbackSubmitClickListener;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.TextResolver;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * This fragment displays an interstitial that collects feedback for the order it is associated
 * with.
 */
public final class FeedbackInterstitialFragment extends AbstractInterstitialFragment {
    /**
     * The {@link RatingBar} used to collect a feedback rating.
     */
    private RatingBar ratingBar;

    /**
     * The {@link EditText} used to collect feedback comments.
     */
    private EditText commentsEditText;

    /**
     * On click listener for any actionable parts of the interstitial.
     */
    private final View.OnClickListener submitClickListener =
            new FeedbackSubmitClickListener(this);

    /**
     * @param fragment to read from
     * @return the fragment's rating bar
     */
    public static RatingBar getRatingBar(final FeedbackInterstitialFragment fragment) {
        // Static accessors let the click listener in another package read these private fields.
        // Both are null until onCreateView runs.
        return fragment.ratingBar;
    }

    /**
     * @param fragment to read from
     * @return the fragment's comments field
     */
    public static EditText getCommentsEditText(final FeedbackInterstitialFragment fragment) {
        return fragment.commentsEditText;
    }

    /**
     * Create a {@link LevelUpWorkerFragment} instance capable of processing feedback response.
     *
     * @param request to construct from
     * @return the instance
     */
    public static LevelUpWorkerFragment<?> createSubmitWorker(final AbstractRequest request) {
        // Returns the worker without attaching it; the caller attaches it. Responses go to
        // FeedbackSubmitCallback.
        return LevelUpWorkerFragment.newInstance(request,
                new FeedbackInterstitialFragment$FeedbackSubmitCallback());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The base Fragment returns no view, so its result is ignored.
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView =
                Preconditions.checkNotNull(inflater.inflate(
                        LayoutIds.levelup_fragment_feedback_interstitial, container, false));

        final Interstitial interstitial = getInterstitial();

        // Kept in fields so the submit listener can read the rating and comments later.
        ratingBar = (RatingBar) ViewFinder.findRequiredView(rootView, LevelUpViewIds.levelup_rating_bar);
        commentsEditText =
                (EditText) ViewFinder.findRequiredView(rootView, LevelUpViewIds.levelup_optional_comments);

        try {
            // Only the null check's exception is caught here. A null action skips the prompt, but an
            // action of another type throws ClassCastException out of onCreateView.
            final Interstitial.FeedbackAction action =
                    Preconditions.checkNotNull((Interstitial.FeedbackAction) interstitial.getAction());

            final TextView questionPrompt =
                    (TextView) ViewFinder.findRequiredView(rootView, LevelUpViewIds.levelup_question_prompt);

            questionPrompt.setText(action.getQuestionText());

        } catch (final NullPointerException e) {
            // Missing question; leave the prompt as it is.
        }

        // The feedback title resource comes first, then the feedback and generic callouts.
        final String actionBarTitle =
                TextResolver.getFirstNonEmptyText(
                        getActivity(),
                        new int[] {
                                StringResources.levelup_title_feedback_interstitial,
                                StringResources.levelup_callout_feedback_interstitial,
                                StringResources.levelup_callout_generic_interstitial },
                        interstitial.getCalloutText());
        getActivity().setTitle(actionBarTitle);

        // set click listeners for any interactive elements
        final View action1 = ViewFinder.findRequiredView(rootView, android.R.id.button1);
        // Only button1 is wired; it submits feedback.
        action1.setOnClickListener(submitClickListener);

        return rootView;
    }

}
