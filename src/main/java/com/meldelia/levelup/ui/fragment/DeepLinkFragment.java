/*
 * Routes an incoming deep link to a screen while showing only a loading state. Once the activity
 * exists, it starts a loader whose callbacks receive this fragment. handleDeepLink matches the
 * intent's URI host against the campaign, refer-a-friend and pay hosts and launches the matching
 * screen. handleLoginRequired instead shows a message and opens the launcher. Both handlers finish
 * the hosting activity.
 */
package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meldelia.levelup.app.ActivityLauncher;
import com.meldelia.levelup.app.DeepLinkLoaderCallbacks;
import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.AnalyticsTracker;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;

import java.util.Locale;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ScanContentHelper;

/**
 * Fragment to handle deep links.
 */
public final class DeepLinkFragment extends AbstractContentFragment {
    /**
     * ID for the deep link loader.
     *
     * @see DeepLinkLoaderCallbacks
     */
    private static final int deepLinkLoaderId = IdGenerator.generateId();

    /**
     * @return the loader ID used by this fragment.
     */
    public static int getLoaderId() {
        // This is the same ID that onActivityCreated passes to initLoader.
        return deepLinkLoaderId;
    }

    /**
     * Handles deep link intents.
     *
     * @param fragment Fragment wishing to handle the deep link intent.
     */
    public static void handleDeepLink(final DeepLinkFragment fragment) {
        // Requires an attached fragment and an activity that has an intent.
        final Activity activity = Preconditions.checkNotNull(fragment.getActivity());
        final Intent intent = Preconditions.checkNotNull(activity.getIntent());

        // Analytics are sent for every deep link, including links whose host matches none of the
        // branches below.
        AnalyticsTracker.sendDeepLinkAnalytics(activity, intent);

        /*
         * The host is compared in lowercase.
         */
        final String host;
        // A link with no data or no host leaves host null. Null equals none of the non-null
        // strings below, so the activity just finishes.
        if (intent != null && intent.getData() != null && intent.getData().getHost() != null) {
            host = intent.getData().getHost().toLowerCase(Locale.US);
        } else {
            host = null;
        }
        /*
         * BEGIN automatic promo code claims
         */
        if (TextUtils
                .equals(host, fragment.getString(StringResources.levelup_app_url_host_campaign_lowercase)
                        .toLowerCase(Locale.US))) {
            // The full link string, not just its host, is inserted as scan content before the
            // claim screen launches. An empty data string inserts and launches nothing.
            final String data = intent.getDataString();

            if (!TextUtils.isEmpty(data)) {
                activity.getContentResolver().insert(ScanContentHelper.getContentUri(activity),
                        ScanContentHelper.toContentValues(Preconditions.checkNotNull(data)));

                launchIntent(activity, IntentFactory.createIntent(activity,
                        StringResources.levelup_activity_claim));
            }
        } else if (TextUtils.equals(host, fragment.getString(StringResources.levelup_app_url_host_refer_a_friend)
                .toLowerCase(Locale.US))) {
            launchIntent(activity, IntentFactory.createIntent(activity,
                    StringResources.levelup_activity_refer_a_friend));
        } else if (TextUtils.equals(host, fragment.getString(StringResources.levelup_app_url_host_pay)
                .toLowerCase(Locale.US))) {
            // Only these three hosts launch a screen. Any other host falls through to finishing
            // the activity.
            launchIntent(activity, IntentFactory.createIntent(activity,
                    StringResources.levelup_activity_code_screen));
        }

        // This runs in every branch, so the deep link activity does not remain behind the screen
        // it launched.
        activity.finish();
        /*
         * END automatic claims
         */
    }

    /**
     * Notifies the user that their login is required to handle the deep link.
     */
    public static void handleLoginRequired(final DeepLinkFragment fragment) {
        final Activity activity = Preconditions.checkNotNull(fragment.getActivity());
        Toast.makeText(activity, fragment.getString(StringResources.levelup_app_link_login_required),
                Toast.LENGTH_LONG).show();
        // The launcher starts with a back stack and the deep link activity then finishes, so
        // pressing back from the launcher does not return here.
        ActivityLauncher.startActivityWithBackStack(activity,
                IntentFactory.createIntent(activity, StringResources.levelup_activity_launcher));
        activity.finish();
    }

    /**
     * Launches an {@link Activity}.
     * <p>
     * Unless {@link DeviceCapabilities#supportsTaskStack()}, the launcher is started first.
     */
    private static void launchIntent(
            final Activity activity, final Intent intent) {
        // On devices without task stack support, the launcher is started first so that it sits
        // beneath the target screen.
        if (!DeviceCapabilities.supportsTaskStack()) {
            ActivityLauncher.startActivityWithBackStack(activity,
                    IntentFactory.createIntent(activity, StringResources.levelup_activity_launcher));
        }

        ActivityLauncher.startActivityWithBackStack(activity, intent);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return Preconditions.checkNotNull(inflater.inflate(LayoutIds.levelup_fragment_deep_link, container,
                false));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state is never cleared here, because the handlers finish the activity
        // instead of revealing content.
        setContentShown(false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader starts here rather than in onCreate, because the handlers need getActivity()
        // and the activity's intent.
        getLoaderManager().initLoader(deepLinkLoaderId, null,
                new DeepLinkLoaderCallbacks(this));
    }
}
