/*
 * Shows the result of a successful claim. The Claim stored in the arguments drives the campaign
 * image and the value text as soon as the view exists. A campaign loader started in onCreate later
 * hands over a Campaign, which bindCampaign uses to fill the confirmation HTML, set the sharing
 * section's visibility and reveal the content. The campaign kept in mCampaign is what the static
 * share methods read, so each of them does nothing until bindCampaign has run. A single
 * ClaimSuccessClickListener is attached to the places row, the go-to-code text and the three share
 * buttons.
 */
package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.ActivityLauncher;
import com.meldelia.levelup.app.CampaignLoaderCallbacks;
import com.meldelia.levelup.app.CampaignRequestFactory;
import com.meldelia.levelup.app.ClaimSuccessClickListener;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.ImageLoaderFactory;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LocationImageUrlBuilder;
import com.meldelia.levelup.app.ServiceException;
import com.meldelia.levelup.app.ShareIntents;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.view.WebImageViewWithOverlay;

import java.util.HashMap;
import android.support.v4.app.FragmentActivity;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.android.volley.toolbox.ImageLoader;

/**
 * Successful claim fragment.
 */
public final class ClaimSuccessFragment extends AbstractContentFragment {
    /**
     * Opens the launcher's main view.
     */
    public static void navigateToLauncher(final ClaimSuccessFragment fragment) {
        // Requires an attached fragment, because getActivity supplies both the context for the
        // launcher intent and the activity that starts it.
        final FragmentActivity activity = fragment.getActivity();
        ActivityLauncher.startActivityWithBackStack(activity,
                IntentFactory.createIntent(activity, StringResources.levelup_activity_launcher));
    }

    /**
     * The key is built from the class name to keep it apart from keys that other classes build the
     * same way. newInstance writes the Claim under it, and onAttach rejects arguments that lack
     * it.
     */
    private static final String claimArgument = ClaimSuccessFragment.class.getName()
            + ".arg.EXTRA_PARCELABLE_CLAIM";

    /**
     * ID for the campaign Loader.
     *
     * @see CampaignLoaderCallbacks
     */
    private static final int claimLoaderId = IdGenerator.generateId();

    /**
     * Intentionally empty.
     */
    public static void onCampaignLoaderReset() {
    }

    /**
     * Bind a {@link com.meldelia.levelup.core.model.Campaign} to this fragment.
     *
     * @param campaign The campaign to bind.
     */
    public static void bindCampaign(final ClaimSuccessFragment fragment,
            final Campaign campaign) {
        // Storing the campaign first is what enables shareByEmail, shareOnFacebook and
        // shareOnTwitter, each of which returns early while mCampaign is null.
        fragment.mCampaign = campaign;
        // Assumes the fragment's view already exists, since the confirmation text is looked up
        // inside getView().
        final TextView confirmationHtml = (TextView) ViewFinder.findRequiredView(fragment.getView(),
                android.R.id.text1);
        // The campaign's confirmation text is HTML, so it is rendered as styled text rather than
        // shown as raw markup.
        confirmationHtml.setText(Html.fromHtml(campaign.getConfirmationHtml()));

        // Campaigns that cannot be shared use GONE, which collapses the sharing section so it
        // takes no layout space.
        final int socialVisibility;
        if (campaign.isShareable()) {
            socialVisibility = View.VISIBLE;
        } else {
            socialVisibility = View.GONE;
        }
        ViewFinder.findRequiredView(fragment.getView(),
                LevelUpViewIds.levelup_claim_success_sharing_section).setVisibility(
                socialVisibility);
        // Content stays hidden from onViewCreated until this point, so the screen keeps its
        // loading state until the campaign arrives.
        fragment.setContentShown(true);
    }

    /**
     * @return The key for the {@link com.meldelia.levelup.core.model.Claim}
     *         parcelable argument
     */
    public static String getClaimArgumentKey() {
        return claimArgument;
    }

    /**
     * Launches an email share intent.
     */
    public static void shareByEmail(final ClaimSuccessFragment fragment) {
        // Starts nothing unless a campaign is bound and its email share URL, subject and body are
        // all non-null.
        if (fragment.mCampaign != null) {
            final String shareUrl = fragment.mCampaign.getShareUrlEmail();
            final String emailSubject = fragment.mCampaign.getMessageForEmailSubject();
            final String emailBody = fragment.mCampaign.getMessageForEmailBody();
            if (shareUrl != null && emailSubject != null && emailBody != null) {
                ShareIntents.shareByEmail(fragment.getActivity(), emailSubject, emailBody);
            }
        }
    }

    /**
     * Launches a Facebook share fragment.
     */
    public static void shareOnFacebook(final ClaimSuccessFragment fragment) {
        // Requires a bound campaign with a Facebook share URL. The Facebook message may be null
        // and is passed on as it is.
        if (fragment.mCampaign != null) {
            final String shareUrl = fragment.mCampaign.getShareUrlFacebook();
            if (shareUrl != null) {
                /*
                 * Only add the sharing fragment if one isn't already attached.
                 */
                if (fragment.getFragmentManager().findFragmentByTag(FacebookSharingFragment.class.getName()) == null) {
                    // The headless FacebookSharingFragment performs the share from its own
                    // lifecycle and then removes itself. The tag lets the check above find one
                    // that is still attached, so repeated taps add no second one.
                    fragment.getFragmentManager()
                            .beginTransaction()
                            .add(FacebookSharingFragment.newInstance(shareUrl,
                                    fragment.mCampaign.getMessageForFacebook()),
                                    FacebookSharingFragment.class.getName()).commit();
                }
            }
        }
    }

    /**
     * Launches a Twitter share intent.
     *
     * @param fragment Fragment wishing to launch the Twitter sharing.
     */
    public static void shareOnTwitter(final ClaimSuccessFragment fragment) {
        // Unlike the email and Facebook paths, only the tweet body is required here. The Twitter
        // share URL is passed along even when it is null.
        if (fragment.mCampaign != null) {
            final String shareUrl = fragment.mCampaign.getShareUrlTwitter();
            final String tweetBody = fragment.mCampaign.getMessageForTwitter();
            if (tweetBody != null) {
                ShareIntents.shareOnTwitter(fragment.getActivity(), shareUrl, tweetBody);
            }
        }
    }

    /**
     * Instantiate a new {@link ClaimSuccessFragment}.
     *
     * @param claim Claim to celebrate for.
     */
    public static ClaimSuccessFragment newInstance(final Claim claim) {
        // The claim travels as a parcelable argument so that it survives the framework recreating
        // the fragment.
        final Bundle args = new Bundle();
        args.putParcelable(claimArgument, claim);
        final ClaimSuccessFragment fragment = new ClaimSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null until bindCampaign runs, and is read by the share methods.
     */
    private Campaign mCampaign;

    /**
     * Created in onCreate and handed to the image view in onViewCreated.
     */
    private ImageLoader mImageLoader;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Fails at attach time, so later lifecycle methods can read the claim argument without
        // checking for it first.
        if (getArguments() == null || !getArguments().containsKey(claimArgument)) {
            throw new IllegalArgumentException("claim is required");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader must exist before onViewCreated passes it to the campaign image view.
        mImageLoader = ImageLoaderFactory.createImageLoader(getActivity());
        // With the same ID, initLoader reuses an existing loader rather than creating a new one.
        // The callbacks receive this fragment.
        getLoaderManager().initLoader(claimLoaderId, null,
                new CampaignLoaderCallbacks(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds it.
        return inflater.inflate(LayoutIds.levelup_fragment_claim_success, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content stays hidden until bindCampaign shows it.
        setContentShown(false);

        // The onAttach check guarantees this argument is present.
        final Claim claim = getArguments().getParcelable(claimArgument);

        final WebImageViewWithOverlay overlay = (WebImageViewWithOverlay) ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_claim_success_image);

        try {
            new CampaignRequestFactory(getActivity(), new AccessTokenCacheRetriever());
            final FragmentActivity activity = getActivity();
            // The image URL depends only on the claim's campaign ID, so the image is requested
            // without waiting for the campaign loader.
            final long campaignId = claim.getCampaignId();
            final String density = LocationImageUrlBuilder.getDensityName(activity);
            final HashMap<String, String> query = new HashMap<>();
            // The query asks for a 320 by 212 image at the device's density name. For campaign ID
            // 42, the path below becomes campaigns/42/image.
            query.put("density", density);
            query.put("width", "320");
            query.put("height", "212");
            // The request object is used only to build the URL. The image loader then fetches that
            // URL.
            final AbstractRequest request = new LevelUpRequest(activity, HttpMethod.GET, "v14",
                    Preconditions.format("campaigns/%d/image", Long.valueOf(campaignId)), query, null);
            final String url = request.getUrl().toString();
            overlay.getWebImageView().setImageUrl(url, mImageLoader);
        } catch (final ServiceException e) {
            // The campaign image is left empty.
        }

        // A claim with no value leaves the overlay title and the how-to hint as the layout
        // provides them.
        final MonetaryValue value = claim.getValue();
        if (value != null) {
            // The same formatted amount feeds both the overlay title and the how-to hint, and the
            // hint also includes the app name.
            overlay.setOverlayTitle(getString(
                    StringResources.levelup_claim_success_overlay_text_format,
                    value.getFormattedCentStrippedAmountWithCurrencySymbol(getActivity())));

            final TextView howTo = (TextView) ViewFinder.findRequiredView(view, android.R.id.text2);
            howTo.setText(getString(StringResources.levelup_claim_success_how_to_hint_text_format,
                    value.getFormattedCentStrippedAmountWithCurrencySymbol(getActivity()),
                    getString(StringResources.app_name)));
        }

        /*
         * BEGIN places row
         */
        final View placesView = view.findViewById(LevelUpViewIds.levelup_claim_success_places);
        // The places row is always hidden, yet it still receives the shared click listener below.
        placesView.setVisibility(View.GONE);

        // This one listener instance, built with this fragment, is attached to the places row, the
        // go-to-code text and all three share buttons.
        final ClaimSuccessClickListener clickListener = new ClaimSuccessClickListener(
                this);
        placesView.setOnClickListener(clickListener);
        /*
         * END places row
         */

        final TextView goToCode = (TextView) ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_claim_success_go_to_code);
        // The go-to-code label inserts the app name into its format string.
        goToCode.setText(getString(StringResources.levelup_claim_success_go_to_my_code,
                getString(StringResources.app_name)));
        goToCode.setOnClickListener(clickListener);

        // The share buttons are clickable before the campaign loads. The visibility of the sharing
        // section is decided later, in bindCampaign.
        ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_claim_success_email_share)
                .setOnClickListener(clickListener);
        ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_claim_success_facebook_share)
                .setOnClickListener(clickListener);
        ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_claim_success_twitter_share)
                .setOnClickListener(clickListener);
    }
}
