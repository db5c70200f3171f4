/*
 * Settings screen that fills in its preference rows. onCreate starts a loader with
 * ConsumerSettingsLoaderCallbacks, shows the app version in the about row, and points the colour
 * and how-it-works rows at their screens. bindUserSummaries writes a loaded User into the credit,
 * savings and places-visited rows. Each row is found in the window's view tree at the time it is
 * needed.
 */
package com.meldelia.levelup.app.ui.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.ConsumerSettingsLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LevelUpColorResources;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.PackageInfoUtils;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.app.ui.view.PreferenceWithRightSummary;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.activity.SettingsActivity;

/**
 * Implementation of a settings screen.
 */
public final class ConsumerSettingsActivity extends SettingsActivity {

    /*
     * Generated loader ID.
     */
    private static final int loaderId = IdGenerator.generateId();

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loaderId is generated once per class load, so every instance of this screen uses the
        // same loader id.
        getSupportLoaderManager().initLoader(loaderId, null,
                new ConsumerSettingsLoaderCallbacks(this));

        // The about row is looked up from the decor view's root, so it must already be in the
        // window once super.onCreate returns.
        final PreferenceWithRightSummary aboutPreference =
                (PreferenceWithRightSummary) ViewFinder.findRequiredView(
                        getWindow().getDecorView().getRootView(),
                        LevelUpViewIds.preference_about);

        final PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(this);

        // The summary shows the package's versionName string unchanged.
        aboutPreference.setSummary(packageInfo.versionName);

        // The colour and how-it-works rows open their screens.
        ((PreferenceWithRightSummary) ViewFinder.findRequiredView(
                getWindow().getDecorView().getRootView(),
                LevelUpViewIds.preference_choose_color)).setIntent(
                IntentFactory.createIntent(this, AppResourceIds.activity_edit_color));
        ((PreferenceWithRightSummary) ViewFinder.findRequiredView(
                getWindow().getDecorView().getRootView(),
                LevelUpViewIds.preference_how_it_works)).setIntent(
                IntentFactory.createIntent(this, AppResourceIds.how_it_works_activity));
    }

    /**
     * Helper to bind user data from the loader.
     *
     * @param user the user.
     */
    public static void bindUserSummaries(final ConsumerSettingsActivity activity,
            final User user) {
        // A null user leaves every row as it was.
        if (null == user) {
            return;
        }

        final PreferenceWithRightSummary globalCreditPreference =
                (PreferenceWithRightSummary) ViewFinder.findRequiredView(
                        activity.getWindow().getDecorView().getRootView(),
                        LevelUpViewIds.preference_global_credit);
        final MonetaryValue globalCredit = Preconditions.checkNotNull(user.getGlobalCredit());
        final Spannable globalCreditText = new SpannableString(
                globalCredit.getFormattedAmountWithCurrencySymbol(activity));
        // The colour span covers the whole text, from 0 to its length, with flags 0; for example,
        // a credit shown as "$5.00" is coloured across all five characters.
        globalCreditText.setSpan(
                new ForegroundColorSpan(
                        activity.getResources().getColor(
                                LevelUpColorResources.levelup_positive_monetary_text)), 0,
                globalCreditText.length(), 0);
        globalCreditPreference.setSummary(globalCreditText);
        // Only the credit row gets a caption; the savings row's caption is left untouched and the
        // places row's caption is hidden.
        globalCreditPreference.setCaptionText(activity.getString(
                AppResourceIds.settings_global_credit_summary));

        final PreferenceWithRightSummary totalSavedPreference =
                (PreferenceWithRightSummary) ViewFinder.findRequiredView(
                        activity.getWindow().getDecorView().getRootView(),
                        LevelUpViewIds.preference_total_saved);
        final MonetaryValue totalSavings = Preconditions.checkNotNull(user.getTotalSavings());
        final Spannable totalSavedText = new SpannableString(
                totalSavings.getFormattedAmountWithCurrencySymbol(activity));
        // The savings text gets no colour span, unlike the credit text.
        totalSavedPreference.setSummary(totalSavedText);

        final PreferenceWithRightSummary placesVisitedPreference =
                (PreferenceWithRightSummary) ViewFinder.findRequiredView(
                        activity.getWindow().getDecorView().getRootView(),
                        LevelUpViewIds.preference_places_visited);
        // Setting GONE removes the caption from layout, so the count summary takes its space
        // instead of leaving an empty caption.
        placesVisitedPreference.setCaptionTextVisibility(View.GONE);
        // The merchants-visited count is shown as a plain number, so 3 visits shows "3".
        placesVisitedPreference.setSummary(String.valueOf(user.getMerchantsVisitedCount()));
    }
}
