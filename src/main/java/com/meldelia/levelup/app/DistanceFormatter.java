package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats distances for display, e.g. "0.3 miles".
 */
public final class DistanceFormatter {

    private DistanceFormatter() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @param metres a distance in metres.
     * @param unit the unit to show it in.
     * @return the distance to one decimal with its unit.
     */
    @NonNull
    public static String format(@NonNull final Context context, final float metres,
            @NonNull final DistanceUnit unit) {
        return withUnit(context, DistanceConverter.convert(metres, unit), "0.#");
    }

    /**
     * @param context the context.
     * @param range a distance already in {@code unit} (a rounding step).
     * @param unit the unit of {@code range}.
     * @return the range with its unit.
     */
    @NonNull
    public static String formatRange(@NonNull final Context context, final float range,
            @NonNull final DistanceUnit unit) {
        return withUnit(context, range, "0.##");
    }

    /**
     * @param context the context.
     * @param value a distance in miles.
     * @param pattern the number pattern.
     * @return the number and the unit's word.
     */
    @NonNull
    private static String withUnit(@NonNull final Context context, final float value,
            @NonNull final String pattern) {
        final String number = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
                .format(value);
        final String unitName = context.getResources().getQuantityString(LevelUpStrings.levelup_mile,
                "1".equals(number) ? 1 : 2);
        return context.getString(StringResources.levelup_distance_with_full_unit_format, number,
                unitName);
    }
}
