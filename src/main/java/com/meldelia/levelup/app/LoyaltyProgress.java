package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Loyalty;

/**
 * A loaded {@link Loyalty}, with the loyalty received before it, as the progress views show it.
 */
public final class LoyaltyProgress {

    /**
     * The application context, for formatting.
     */
    @NonNull
    private final Context mContext;

    /**
     * The loyalty.
     */
    @NonNull
    public final Loyalty loyalty;

    /**
     * The loyalty received before {@link #loyalty}, or null.
     */
    @Nullable
    public final Loyalty previousLoyalty;

    /**
     * @param context the context.
     * @param loyalty the loyalty.
     */
    public LoyaltyProgress(@NonNull final Context context, @NonNull final Loyalty loyalty) {
        this(context, loyalty, null);
    }

    /**
     * @param context the context.
     * @param loyalty the loyalty.
     * @param previous the loyalty received before it, or null.
     */
    public LoyaltyProgress(@NonNull final Context context, @NonNull final Loyalty loyalty,
            @Nullable final Loyalty previous) {
        mContext = context.getApplicationContext();
        this.loyalty = Preconditions.checkNotNull(loyalty, "loyalty");
        previousLoyalty = previous;
    }

    /**
     * @return the progress toward the next reward, 0 to 100.
     */
    public int getProgressPercent() {
        return Math.max(0, Math.min(100, loyalty.getProgressPercent()));
    }

    /**
     * @param levels the number of progress levels (e.g. images), at least 1.
     * @return the level of the progress, 0 to {@code levels - 1}: each level covers an equal part
     *         of 0-100%, and 100% is in the last level.
     */
    public int getLevel(final int levels) {
        return Math.min(levels - 1, getProgressPercent() * levels / 100);
    }

    /**
     * @return the progress as text, e.g. "40%".
     */
    @NonNull
    public String getProgressText() {
        return mContext.getString(StringResources.rewards_percent_format,
                Integer.toString(getProgressPercent()));
    }

    /**
     * @return the spend still needed for the next reward, e.g. "$12.00 to go".
     */
    @NonNull
    public String getRemainingText() {
        return mContext.getString(
                StringResources.levelup_loyalty_progress_bar_view_remaining_until_unlock_format,
                loyalty.getSpendRemaining().getFormattedAmountWithCurrencySymbol(mContext));
    }

    /**
     * @param visits the number of visits.
     * @return the savings over the visits, e.g. "$2.00 saved over 3 visits".
     */
    @NonNull
    public String getSavingsText(final int visits) {
        return mContext.getResources().getQuantityString(
                StringIds.levelup_loyalty_progress_bar_view_savings_and_visits_format, visits,
                loyalty.getSavings().getFormattedAmountWithCurrencySymbol(mContext),
                Integer.toString(visits));
    }
}
