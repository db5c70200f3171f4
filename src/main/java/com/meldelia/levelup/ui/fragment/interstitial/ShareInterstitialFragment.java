/*
 * Interstitial offering sharing by email, Facebook or Twitter through three buttons that share one
 * listener. onViewCreated caches the interstitial's ShareAction and wires the buttons. The static
 * shareVia methods, called with this fragment, first log an analytics event and then build the
 * share from the cached action. shareAction is set only in onViewCreated, so these methods depend
 * on it having run first. populateOverlay sets the overlay and activity titles from share and
 * generic string resources and the interstitial text.
 */
package com.meldelia.levelup.ui.fragment.interstitial;

import android.os.Bundle;
import android.view.View;

import com.meldelia.levelup.app.AnalyticsTracker;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.ShareIntents;
import com.meldelia.levelup.app.ShareInterstitialClickListener;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.TextResolver;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.fragment.FacebookSharingFragment;
import com.meldelia.levelup.ui.view.WebImageViewWithSummaryOverlay;

/**
 * This fragment displays an interstitial that performs a share action.
 */
public final class ShareInterstitialFragment extends AbstractImageCaptionedInterstitialFragment {
    /**
     * the associated share action, if any.
     */
    private Interstitial.ShareAction shareAction = null;

    /**
     * Click listener for the share buttons.
     */
    private final View.OnClickListener shareClickListener = new ShareInterstitialClickListener(this);

    /**
     * shares via email.
     *
     * @param fragment to share from
     */
    public static void shareViaEmail(final ShareInterstitialFragment fragment) {

        // Each share method logs the same category and action, with a label naming the channel,
        // before it starts sharing.
        AnalyticsTracker.trackEvent(fragment.getActivity(),
                StringResources.levelup_analytics_category_ui_action,
                StringResources.levelup_analytics_action_interstitial_share_click,
                StringResources.levelup_analytics_label_email);

        /*
         * Invoke the email intent builder helper method.
         */
        ShareIntents.shareByEmail(fragment.getActivity(),
                        fragment.shareAction.getMessageForEmailSubject(),
                        fragment.shareAction.getMessageForEmailBody());
    }

    /**
     * shares via facebook.
     *
     * @param fragment to share from
     */
    public static void shareViaFacebook(final ShareInterstitialFragment fragment) {

        // Same analytics event as the other channels, labelled for Facebook.
        AnalyticsTracker.trackEvent(fragment.getActivity(),
                StringResources.levelup_analytics_category_ui_action,
                StringResources.levelup_analytics_action_interstitial_share_click,
                StringResources.levelup_analytics_label_facebook);

        /*
         * Initialize and launch the Facebook sharing fragment unless it is already present.
         */
        if (null == fragment.getFragmentManager().findFragmentByTag(
                FacebookSharingFragment.class.getName())) {

            // The sharing fragment is added by tag with no container. The tag check above stops a
            // second one being added while the first is still present. The share URL and message
            // both come from the cached ShareAction.
            fragment.getFragmentManager()
                    .beginTransaction()
                    .add(FacebookSharingFragment.newInstance(
                                    fragment.shareAction.getShareUrlFacebook(),
                                    fragment.shareAction.getMessageForFacebook()),
                            FacebookSharingFragment.class.getName()).commit();
        }
    }

    /**
     * shares via twitter.
     *
     * @param fragment to share from
     */
    public static void shareViaTwitter(final ShareInterstitialFragment fragment) {

        // Same analytics event as the other channels, labelled for Twitter.
        AnalyticsTracker.trackEvent(fragment.getActivity(),
                StringResources.levelup_analytics_category_ui_action,
                StringResources.levelup_analytics_action_interstitial_share_click,
                StringResources.levelup_analytics_label_twitter);

        /*
         * Invoke the Twitter intent builder helper method.
         */
        ShareIntents.shareOnTwitter(fragment.getActivity(),
                        fragment.shareAction.getShareUrlTwitter(),
                        fragment.shareAction.getMessageForTwitter());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The interstitial's action must be a ShareAction; a null action leaves shareAction null.
        shareAction = (Interstitial.ShareAction) getInterstitial().getAction();

        // set click listeners for any interactive elements

        final View action1 = view.findViewById(android.R.id.button1);
        // button1, button2 and button3 come from the share content layout inflated by the base
        // class. They share one listener, which must tell them apart itself.
        action1.setOnClickListener(shareClickListener);

        final View action2 = view.findViewById(android.R.id.button2);
        action2.setOnClickListener(shareClickListener);

        final View action3 = view.findViewById(android.R.id.button3);
        action3.setOnClickListener(shareClickListener);
    }

    @Override
    protected int getContentLayoutResId() {
        // This layout holds the three share buttons and is inflated into the base content
        // container.
        return LayoutIds.levelup_fragment_share_interstitial;
    }

    @Override
    protected void populateOverlay(final WebImageViewWithSummaryOverlay image,
            final Interstitial interstitial) {

        // The resolver receives the share title resource, then the generic title resource, then
        // the interstitial's own title.
        final String overlayTitle =
                TextResolver.getFirstNonEmptyText(getActivity(), new int[] {
                            StringResources.levelup_title_share_interstitial,
                            StringResources.levelup_title_generic_interstitial }, interstitial
                        .getTitle());

        // The activity title uses the share and generic callout resources and the interstitial's
        // callout text.
        final String actionBarTitle =
                TextResolver
                        .getFirstNonEmptyText(
                                getActivity(),
                                new int[] {
                                        StringResources.levelup_callout_share_interstitial,
                                        StringResources.levelup_callout_generic_interstitial },
                                interstitial.getCalloutText());

        image.setOverlayTitle(overlayTitle);
        getActivity().setTitle(actionBarTitle);
    }

}
