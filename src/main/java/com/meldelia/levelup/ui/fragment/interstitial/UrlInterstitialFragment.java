/*
 * Interstitial that opens a URL. The base class inflates the URL content layout into its content
 * container, and onViewCreated wires that layout's single button to a listener built on this
 * fragment. populateOverlay sets the overlay title and the activity title from the URL and generic
 * string resources and the interstitial's own title and callout text.
 */
package com.meldelia.levelup.ui.fragment.interstitial;

import android.os.Bundle;
import android.view.View;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.TextResolver;
import com.meldelia.levelup.app.UrlInterstitialClickListener;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.view.WebImageViewWithSummaryOverlay;

/**
 * This fragment displays interstitial UI for opening a URL.
 */
public final class UrlInterstitialFragment extends AbstractImageCaptionedInterstitialFragment {

    /**
     * Click listener for the open URL button.
     */
    private final View.OnClickListener openUrlClickListener =
            new UrlInterstitialClickListener(this);

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set click listeners for any interactive elements
        final View action = view.findViewById(android.R.id.button1);
        // Only button1 exists in this content layout, and it is wired to the open-URL listener.
        action.setOnClickListener(openUrlClickListener);
    }

    @Override
    protected int getContentLayoutResId() {
        // Because this is not -1, the base class inflates this layout into its content container.
        return LayoutIds.levelup_fragment_url_interstitial;
    }

    @Override
    protected void populateOverlay(final WebImageViewWithSummaryOverlay image,
            final Interstitial interstitial) {
        // The resolver receives the URL title resource, then the generic title resource, then the
        // interstitial's own title.
        final String overlayTitle =
                TextResolver.getFirstNonEmptyText(getActivity(), new int[] {
                            StringResources.levelup_title_url_interstitial,
                            StringResources.levelup_title_generic_interstitial }, interstitial
                        .getTitle());

        // The activity title uses the URL and generic callout resources and the interstitial's
        // callout text.
        final String actionBarTitle =
                TextResolver
                        .getFirstNonEmptyText(
                                getActivity(),
                                new int[] {
                                        StringResources.levelup_callout_url_interstitial,
                                        StringResources.levelup_callout_generic_interstitial },
                                interstitial.getCalloutText());

        image.setOverlayTitle(overlayTitle);
        getActivity().setTitle(actionBarTitle);
    }

}
