/*
 * Interstitial with no action: it shows only the shared image, description and titles.
 * getContentLayoutResId returns -1, so no extra content is inflated and no buttons are wired.
 * populateOverlay resolves the overlay and activity titles from the no-action and generic string
 * resources and the interstitial's own text.
 */
package com.meldelia.levelup.ui.fragment.interstitial;

import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.TextResolver;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.view.WebImageViewWithSummaryOverlay;

/**
 * This fragment constructs UI for an interstitial that does not have any associated action.
 */
public final class NoActionInterstitialFragment extends AbstractImageCaptionedInterstitialFragment {

    @Override
    protected int getContentLayoutResId() {
        // -1 makes the base onCreateView skip inflating any content layout.
        return -1;
    }

    @Override
    protected void populateOverlay(final WebImageViewWithSummaryOverlay image,
            final Interstitial interstitial) {
        // The resolver receives the no-action title resource, then the generic title resource,
        // then the interstitial's own title.
        final String overlayTitle =
                TextResolver.getFirstNonEmptyText(getActivity(), new int[] {
                            StringResources.levelup_title_no_action_interstitial,
                            StringResources.levelup_title_generic_interstitial }, interstitial
                        .getTitle());

        // The activity title uses the no-action and generic callout resources and the
        // interstitial's callout text.
        final String actionBarTitle =
                TextResolver
                        .getFirstNonEmptyText(
                                getActivity(),
                                new int[] {
                                        StringResources.levelup_callout_no_action_interstitial,
                                        StringResources.levelup_callout_generic_interstitial },
                                interstitial.getCalloutText());

        getActivity().setTitle(actionBarTitle);
        image.setOverlayTitle(overlayTitle);
    }

}
