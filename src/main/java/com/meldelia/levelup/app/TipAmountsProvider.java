package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.core.model.tip.Tip;
import com.meldelia.levelup.core.model.tip.USCentTip;

import java.util.Arrays;

/**
 * The tip amounts the code screen offers: the percentages of the integer array
 * {@code levelup_tip_percentages} and US-cent tips up to the integer
 * {@code levelup_tip_us_cents_maximum_value}.
 */
public final class TipAmountsProvider {

    /**
     * The preference key of the last tip percentage selected.
     */
    private static final String PREFERENCE_INT_TIP_PERCENT =
            "com.meldelia.levelup.core.storage.preference.int_tip_percent";

    private TipAmountsProvider() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return the tip percentages offered, in ascending order, always including 0 (no tip).
     */
    @NonNull
    public static int[] getAmounts(@NonNull final Context context) {
        final int[] configured =
                context.getResources().getIntArray(LevelUpArrayResources.levelup_tip_percentages);
        final int[] sorted = configured.clone();
        Arrays.sort(sorted);

        if (Arrays.binarySearch(sorted, 0) >= 0) {
            return sorted;
        }

        final int[] withZero = new int[sorted.length + 1];
        System.arraycopy(sorted, 0, withZero, 1, sorted.length);
        return withZero;
    }

    /**
     * @param context the context.
     * @return the tip percentages a code may be shown with, so their codes can be prepared ahead.
     */
    @NonNull
    public static int[] getTipAmounts(@NonNull final Context context) {
        return getAmounts(context);
    }

    /**
     * Saves the tip as the user's last selected tip.
     *
     * @param context the context.
     * @param tip the tip.
     */
    public static void saveTip(@NonNull final Context context, @NonNull final Tip<?> tip) {
        PreferenceStore.putValue(context, true, PREFERENCE_INT_TIP_PERCENT,
                Integer.toString(tip.getValue()));
    }

    /**
     * Checks that a tip is one the app offers: a percentage of {@link #getAmounts(Context)}, or
     * a US-cent tip no larger than {@code levelup_tip_us_cents_maximum_value}.
     *
     * @param context the context.
     * @param tip the tip.
     * @throws IllegalArgumentException if the app does not offer the tip.
     */
    public static void validateTip(@NonNull final Context context, @NonNull final Tip<?> tip) {
        Preconditions.checkNotNull(tip, "tip");

        if (tip instanceof PercentageTip) {
            if (Arrays.binarySearch(getAmounts(context), tip.getValue()) < 0) {
                throw new IllegalArgumentException(
                        Preconditions.format("%d%% is not an offered tip", tip.getValue()));
            }
        } else if (tip instanceof USCentTip) {
            final int maximum = context.getResources().getInteger(
                    LevelUpIntegerResources.levelup_tip_us_cents_maximum_value);
            if (tip.getValue() > maximum) {
                throw new IllegalArgumentException(Preconditions.format(
                        "A tip of %d cents is above the maximum of %d", tip.getValue(), maximum));
            }
        } else {
            throw new IllegalArgumentException("Unsupported tip: " + tip);
        }
    }
}
