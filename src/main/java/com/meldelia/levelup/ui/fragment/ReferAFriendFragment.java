package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.ReferAFriendClickListener;
import com.meldelia.levelup.app.ReferAFriendCampaignLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.ShareIntents;
import com.meldelia.levelup.core.model.Campaign;

/**
 * Fragment for sharing a referral from the target app.
 */
public final class ReferAFriendFragment extends AbstractContentFragment {
    /**
     * The loader ID for the fragment.
     */
    public static final int LOADER_ID = IdGenerator.generateId();

    /**
     * The campaign to display when sharing.
     */
    private Campaign campaign;

    /**
     * @return The {@link Campaign}.
     */
    public static Campaign getCampaign(final ReferAFriendFragment referAFriendFragment) {
        // Null until a campaign has been set.
        return referAFriendFragment.campaign;
    }

    /**
     * Set the {@link Campaign} to display when sharing, and update the view with the new campaign
     * if the view exists.
     *
     * @param campaign The {@link Campaign} to display when sharing.
     */
    public static void setCampaign(final ReferAFriendFragment referAFriendFragment,
            final Campaign campaign) {

        // Stored even when there is no view, so the sharing methods can use it either way.
        referAFriendFragment.campaign = campaign;

        // Before onCreateView or after the view is destroyed, only the field changes. When a view
        // exists, the campaign must be non-null because its offer HTML is read.
        if (referAFriendFragment.getView() != null) {
            final TextView text = (TextView) referAFriendFragment.getView().findViewById(
                    android.R.id.text1);
            text.setText(Html.fromHtml(campaign.getOfferHtml()));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started in onCreate, before any view exists.
        getLoaderManager().initLoader(LOADER_ID, null,
                new ReferAFriendCampaignLoaderCallbacks(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_refer_a_friend, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One listener is shared by all three buttons, so it has to tell them apart by view ID.
        final ReferAFriendClickListener friendClickListener = new ReferAFriendClickListener(this);

        view.findViewById(android.R.id.button1).setOnClickListener(friendClickListener);
        view.findViewById(android.R.id.button2).setOnClickListener(friendClickListener);
        view.findViewById(android.R.id.button3).setOnClickListener(friendClickListener);

        // Hidden until the content is shown elsewhere.
        setContentShown(false);
    }

    /**
     * @param fragment The fragment whose campaign is shared.
     */
    public static void shareByEmail(final ReferAFriendFragment fragment) {
        if (fragment.campaign != null) {
            final String subject = fragment.campaign.getMessageForEmailSubject();
            final String body = fragment.campaign.getMessageForEmailBody();
            // Both subject and body are required; if either is missing, nothing is shared and
            // nothing is reported.
            final boolean validShareMessages = body != null && subject != null;

            if (validShareMessages) {
                ShareIntents.shareByEmail(fragment.getActivity(), subject, body);
            }
        }
    }

    /**
     * Start a fragment for the given campaign to share its FB message and URL.
     *
     * @param fragment The fragment whose campaign is shared.
     */
    public static void shareOnFacebook(final ReferAFriendFragment fragment) {
        // Make sure we have a campaign and that the facebook share fragment isn't already added.
        if (fragment.campaign != null
                && fragment.getFragmentManager().findFragmentByTag(
                FacebookSharingFragment.class.getName()) == null) {

            // Without a share URL, no sharing fragment is added. The Facebook message itself may
            // be null and is passed on as it is.
            final String shareUrl = fragment.campaign.getShareUrlFacebook();
            if (shareUrl != null) {
                final FacebookSharingFragment facebookSharingFragment = FacebookSharingFragment.newInstance(
                        shareUrl, fragment.campaign.getMessageForFacebook());
                // Added under the class-name tag that the duplicate check above searches for.
                fragment.getFragmentManager()
                        .beginTransaction()
                        .add(facebookSharingFragment,
                                FacebookSharingFragment.class.getName()).commit();
            }
        }
    }

    /**
     * @param fragment The fragment whose campaign is shared.
     */
    public static void shareOnTwitter(final ReferAFriendFragment fragment) {
        if (fragment.campaign != null) {
            final String twitterUrl = fragment.campaign.getShareUrlTwitter();
            final String msg = fragment.campaign.getMessageForTwitter();

            // Both the URL and the message are required; otherwise nothing is shared.
            if (twitterUrl != null && msg != null) {
                ShareIntents.shareOnTwitter(fragment.getActivity(), twitterUrl, msg);
            }
        }
    }
}
