/*
 * Interstitial that performs a claim: both buttons share one click listener built on this
 * fragment. submitClaim reads the claim code from the interstitial's action, builds a claim
 * request, and hands it to a LevelUpWorkerFragment along with ClaimSubmitCallback. That callback
 * later shows the success dialog under successDialogTag. The base class inflates the claim content
 * layout and calls populateOverlay, which sets the overlay and activity titles from the
 * interstitial's text together with claim and generic string resources.
 */
package com.meldelia.levelup.ui.fragment.interstitial;

import android.os.Bundle;
import android.view.View;

import com.meldelia.levelup.app.ClaimRequestFactory;
import com.meldelia.levelup.app.ClaimInterstitialClickListener;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.TextResolver;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.view.WebImageViewWithSummaryOverlay;
import com.meldelia.levelup.app.Preconditions;

/**
 * This fragment displays an interstitial that performs a claim action.
 */
public final class ClaimInterstitialFragment extends AbstractImageCaptionedInterstitialFragment {
    /**
     * the fragment tag for showing success dialogs. used by
     * {@link ClaimInterstitialFragment$ClaimSubmitCallback}.
     */
    /* package */static final String successDialogTag = ClaimInterstitialFragment.class.getName()
            + ".SUCCESS_DIALOG_FRAGMENT";

    /**
     * On click listener for any actionable parts of the interstitial.
     */
    /* package */final View.OnClickListener clickListener = new ClaimInterstitialClickListener(this);

    /**
     * Submit our claim.
     *
     * @param fragment to submit from
     */
    public static void submitClaim(final ClaimInterstitialFragment fragment) {
        // The interstitial's action must be a ClaimAction. Another type throws ClassCastException,
        // and a null action fails at getCode.
        final Interstitial interstitial = fragment.getInterstitial();
        final Interstitial.ClaimAction claimAction = (Interstitial.ClaimAction) interstitial.getAction();

        final ClaimRequestFactory requestFactory =
                new ClaimRequestFactory(fragment.getActivity(),
                        new AccessTokenCacheRetriever());
        // The request carries only the action's claim code; the factory uses the fragment's
        // activity and a cached access token retriever.
        final AbstractRequest request = requestFactory.createClaimRequest(claimAction.getCode());

        // The worker is attached to the activity's support fragment manager rather than this
        // fragment's. The request runs in the worker, and ClaimSubmitCallback handles the
        // response.
        LevelUpWorkerFragment.attach(
                Preconditions.checkNotNull(fragment.getActivity().getSupportFragmentManager()),
                request, new ClaimInterstitialFragment$ClaimSubmitCallback());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // button1 and button2 come from the claim content layout that the base onCreateView
        // inflated. They share one listener, which must tell them apart itself.
        final View button1 = view.findViewById(android.R.id.button1);
        button1.setOnClickListener(clickListener);

        final View button2 = view.findViewById(android.R.id.button2);
        button2.setOnClickListener(clickListener);
    }

    @Override
    protected int getContentLayoutResId() {
        // Because this is not -1, the base class inflates this layout into its content container.
        return LayoutIds.levelup_fragment_claim_interstitial;
    }

    @Override
    protected void populateOverlay(final WebImageViewWithSummaryOverlay image,
            final Interstitial interstitial) {

        // The resolver receives the claim title resource, then the generic title resource, then
        // the interstitial's own title.
        final String overlayTitle =
                TextResolver.getFirstNonEmptyText(getActivity(), new int[] {
                            StringResources.levelup_title_claim_interstitial,
                            StringResources.levelup_title_generic_interstitial }, interstitial
                        .getTitle());

        // The activity title is resolved the same way, using the callout resources and the
        // interstitial's callout text.
        final String actionBarTitle =
                TextResolver
                        .getFirstNonEmptyText(
                                getActivity(),
                                new int[] {
                                        StringResources.levelup_callout_claim_interstitial,
                                        StringResources.levelup_callout_generic_interstitial },
                                interstitial.getCalloutText());

        image.setOverlayTitle(overlayTitle);
        getActivity().setTitle(actionBarTitle);
    }

}
