package com.meldelia.levelup.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.meldelia.levelup.app.FlowStep;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LegacyPreferencesMigrationCallbacks;
import com.meldelia.levelup.app.OrdersRefreshedAtCallbacks;
import com.meldelia.levelup.app.ui.fragment.AbstractLegacyPreferencesMigrationFragment;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The consumer app's code screen, its launcher: the library's
 * {@link com.meldelia.levelup.ui.activity.LevelUpCodeActivity}, which on first run also moves the
 * preferences of the app's earlier version into the app's storage.
 */
public class LevelUpCodeActivity extends com.meldelia.levelup.ui.activity.LevelUpCodeActivity {

    /**
     * The ID of the loader of the "legacy preferences migrated" preference.
     */
    private static final int sLegacyPreferencesLoaderId = IdGenerator.generateId();

    /**
     * Whether the legacy preferences have been migrated, as last loaded.
     */
    private static boolean sLegacyPreferencesMigrated;

    /**
     * The ID of the loader of the time the recent orders were last refreshed.
     */
    private static final int sOrdersRefreshedAtLoaderId = IdGenerator.generateId();

    /**
     * Whether the logged-out landing screen has been started and its result is not back yet.
     */
    private boolean mLandingShown;

    /**
     * @return the ID of the loader of the time the recent orders were last refreshed.
     */
    public static int getOrdersRefreshedAtLoaderId() {
        return sOrdersRefreshedAtLoaderId;
    }

    /**
     * @return how old the recent orders may get before they are refreshed.
     */
    public static long getRefreshIntervalMillis() {
        return DateUtils.HOUR_IN_MILLIS;
    }

    /**
     * @return the ID of the loader of the "legacy preferences migrated" preference.
     */
    public static int getLegacyPreferencesLoaderId() {
        return sLegacyPreferencesLoaderId;
    }

    /**
     * @return whether the legacy preferences have been migrated, as last loaded.
     */
    public static boolean isLegacyPreferencesMigrated() {
        return sLegacyPreferencesMigrated;
    }

    /**
     * @param migrated whether the legacy preferences have been migrated.
     */
    public static void setLegacyPreferencesMigrated(final Boolean migrated) {
        sLegacyPreferencesMigrated = migrated.booleanValue();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportLoaderManager().initLoader(sLegacyPreferencesLoaderId, null,
                new LegacyPreferencesMigrationCallbacks(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recent orders need a user: they are refreshed once one is stored (by the landing
        // screen's flows or the migration).
        if (null == getSupportLoaderManager().getLoader(sOrdersRefreshedAtLoaderId)
                && hasAccessToken(this)) {
            getSupportLoaderManager().initLoader(sOrdersRefreshedAtLoaderId, null,
                    new OrdersRefreshedAtCallbacks(this));
        }
    }

    /**
     * Refreshes the current user, when one is stored.
     *
     * @param activity the activity to attach the worker fragment to.
     */
    public static void refreshUser(final LevelUpCodeActivity activity) {
        if (hasAccessToken(activity)) {
            com.meldelia.levelup.ui.activity.LevelUpCodeActivity.refreshUser(activity);
        }
    }

    /**
     * The payment count opens the logged-out landing screen on each count of no users (on resume
     * and after the migration); it is started once until its result is back.
     */
    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        if (FlowStep.LOGGED_OUT_LANDING.matchesRequestCode(requestCode)) {
            if (mLandingShown) {
                return;
            }
            mLandingShown = true;
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        mLandingShown &= !FlowStep.LOGGED_OUT_LANDING.matchesRequestCode(requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param activity the screen.
     * @return whether a user's access token is stored.
     */
    private static boolean hasAccessToken(final LevelUpCodeActivity activity) {
        return null != new AccessTokenCacheRetriever().getAccessToken(activity);
    }

    /**
     * Migrates the legacy preferences under a progress dialog; afterwards the screen checks its
     * user again, since the migration may have stored one's access token.
     */
    public static final class LegacyPreferencesMigrationFragment extends
            AbstractLegacyPreferencesMigrationFragment {

        @Override
        public void migrate() {
            ((LevelUpCodeActivity) getActivity()).restartPaymentCountLoader();
        }
    }
}
