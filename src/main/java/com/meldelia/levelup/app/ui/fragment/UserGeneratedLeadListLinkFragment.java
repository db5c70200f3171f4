/*
 * Shows a feedback link that stays hidden until both an access token and a non-empty list of
 * nearby locations are known. On resume it restarts two loaders on the activity's loader manager.
 * The static setters store the loaded values, and refreshLinkVisibility checks them together. Once
 * both are present, that method destroys the location and link loaders and slides the link down
 * into view. Clicks on the link go to a dedicated listener.
 */
package com.meldelia.levelup.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpDimenResources;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.ProximateLocationLoaderCallbacks;
import com.meldelia.levelup.app.UserGeneratedLeadListLinkLocationLoaderCallbacks;
import com.meldelia.levelup.app.UserGeneratedLeadListLinkTokenLoaderCallbacks;
import com.meldelia.levelup.app.UserGeneratedLeadLinkClickListener;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.List;
import com.meldelia.levelup.app.Preconditions;

/**
 * Shows the feedback link.
 */
public class UserGeneratedLeadListLinkFragment extends Fragment {

    /**
     * An integer id for the loader we use to determine the current location.
     */
    private static final int locationLoaderId = IdGenerator.generateId();

    /**
     * An integer id for the loader we use to determine whether or not to show the list link.
     */
    private static final int linkLoaderId = IdGenerator.generateId();

    /**
     * An integer id for the loader we use to load the access token.
     */
    private static final int visibilityLoaderId = IdGenerator.generateId();

    /**
     * The nearest list of locations.
     */
    private List<ProximateLocation> locations;

    /**
     * The user's access token.
     */
    private AccessToken accessToken;

    /**
     * The classes we use to implement loader callbacks for each of those loaders.
     */
    private final ProximateLocationLoaderCallbacks locationCallbacks =
            new ProximateLocationLoaderCallbacks(this);
    /**
     * Registered in onResume for locationLoaderId.
     */
    private final UserGeneratedLeadListLinkLocationLoaderCallbacks accessTokenCallbacks =
            new UserGeneratedLeadListLinkLocationLoaderCallbacks(this);
    /**
     * Registered in onResume for visibilityLoaderId.
     */
    private final UserGeneratedLeadListLinkTokenLoaderCallbacks linkCallbacks =
            new UserGeneratedLeadListLinkTokenLoaderCallbacks(this);

    /**
     * Exposes linkLoaderId; in this class that id is only ever destroyed, never started.
     */
    public static int getLinkLoaderId() {
        return linkLoaderId;
    }

    public static ProximateLocationLoaderCallbacks getLocationCallbacks(
            final UserGeneratedLeadListLinkFragment that) {
        return that.locationCallbacks;
    }

    public static AccessToken setAccessToken(final UserGeneratedLeadListLinkFragment that,
            final AccessToken accessToken) {
        that.accessToken = accessToken;
        return accessToken;
    }

    /**
     * An empty list keeps the link hidden, because refreshLinkVisibility needs at least one
     * location.
     */
    public static List setLocations(final UserGeneratedLeadListLinkFragment that,
            final List locations) {
        that.locations = locations;
        return locations;
    }

    public static void refreshLinkVisibility(final UserGeneratedLeadListLinkFragment that) {
        final List<ProximateLocation> locs = that.locations;

        // Example: a loaded token with an empty location list changes nothing and leaves the
        // loaders running. A token plus one location destroys the loaders and shows the link.
        if (that.accessToken != null && null != locs && locs.size() > 0) {
            /*
             * Disable the loaders.
             */
            that.getActivity().getSupportLoaderManager().destroyLoader(locationLoaderId);
            // The loader started under visibilityLoaderId is not destroyed here.
            that.getActivity().getSupportLoaderManager().destroyLoader(linkLoaderId);

            /*
             * Show the link.
             */
            final TextView button =
                    (TextView) ViewFinder.findRequiredView(that.getView(),
                            LevelUpViewIds.user_generated_lead);

            /*
             * If it is already showing, then we can break early.
             */
            if (button.getVisibility() == View.VISIBLE) {
                // An already visible link returns early, so later refreshes do not replay the
                // slide-in animation.
                return;
            }

            /*
             * Sanity-check
             */
            if (that.getActivity() == null || that.accessToken == null) {
                // Checked again just before the view is made visible and the activity's resources
                // are read for the animation.
                return;
            }

            // The link is made visible first and then slides from minus the action bar's default
            // height to a translationY of 0. For example, a 48-pixel bar makes the link start 48
            // pixels above its resting place.
            button.setVisibility(View.VISIBLE);

            /*
             * Slide the view in from above by the action bar height.
             */
            final ObjectAnimator animator =
                    Preconditions.checkNotNull(ObjectAnimator.ofFloat(
                            button,
                            "translationY",
                            new float[] {
                                    -that.getActivity()
                                            .getResources()
                                            .getDimension(
                                                    LevelUpDimenResources.abs__action_bar_default_height),
                                            0 }));

            // The duration is the platform's long animation time.
            animator.setDuration(that.getActivity().getResources()
                    .getInteger(android.R.integer.config_longAnimTime));
            animator.start();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View v =
                inflater.inflate(LayoutIds.user_generated_lead_list_link_layout, container, false);

        final TextView button = (TextView) ViewFinder.findRequiredView(v,
                LevelUpViewIds.user_generated_lead);
        // The click listener is attached when the view is inflated, before the link is ever shown.
        button.setOnClickListener(new UserGeneratedLeadLinkClickListener(this));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarting on every resume discards earlier results for these ids and loads them again.
        // The activity's loader manager is used here, the same one the destroyLoader calls in
        // refreshLinkVisibility act on.
        getActivity().getSupportLoaderManager().restartLoader(locationLoaderId, null, accessTokenCallbacks);
        getActivity().getSupportLoaderManager().restartLoader(visibilityLoaderId, null, linkCallbacks);
    }

}
