package com.meldelia.levelup.app;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Represents the different dock color chooser options. Furthermore, specifies how many merchant
 * visits and how many transactions it takes in order to unlock the colors.
 */
public final class DockColor {

    /**
     * The application context from which the color and name resources are loaded.
     */
    @SuppressWarnings("hiding")
    private final Context context;

    /**
     * Color resource id.
     */
    private final int colorResourceId;

    /**
     * Name resource id.
     */
    private final int nameResourceId;

    /**
     * Unlock values for transaction unlocked colors.
     */
    /* package */final int transactionsUnlockValue;

    /**
     * Unlock values for merchant visit unlocked colors.
     */
    /* package */final int merchantsUnlockValue;

    /**
     * Initialize a dock color. Should be called within loadColors().
     * 
     * @param context the context from which to load resources.
     * @param colorResourceId the resource ID of the color represented by this {@link DockColor}.
     * @param nameResourceId the resource ID of the string for the color display name.
     * @param transactionsUnlockValue how many transactions it takes to unlock this.
     * @param merchantsUnlockValue how many merchants must be visited to unlock this.
     */
    private DockColor(@NonNull final Context context, final int colorResourceId,
            final int nameResourceId, final int transactionsUnlockValue,
            final int merchantsUnlockValue) {
        // Only the application context is kept, so a stored DockColor does not hold on to an
        // activity.
        this.context = Preconditions.checkNotNull(context.getApplicationContext());
        this.colorResourceId = colorResourceId;
        this.nameResourceId = nameResourceId;
        this.transactionsUnlockValue = transactionsUnlockValue;
        this.merchantsUnlockValue = merchantsUnlockValue;
    }

    /**
     * Loads an ordered list of available dock colors from resources.
     * 
     * @param context the context from which to load resources.
     * @return A {@link List} of {@link DockColor} objects, in the order that they were declared in
     *         in the resources.
     */
    @NonNull
    public static List<DockColor> loadColors(@NonNull final Context context) {

        final Resources resources = context.getResources();

        TypedArray colorResources = null;
        TypedArray stringResources = null;

        try {
            // The four arrays are parallel: entry i of each describes one color, so they must
            // share order and length.
            colorResources = Preconditions.checkNotNull(resources
                    .obtainTypedArray(LevelUpArrayResources.levelup_dock_colors));
            stringResources = Preconditions.checkNotNull(resources
                    .obtainTypedArray(LevelUpArrayResources.dock_color_names));

            final int[] transactionsUnlockValues = Preconditions.checkNotNull(resources
                    .getIntArray(LevelUpArrayResources.dock_color_transactions_unlock_values));

            final int[] merchantsUnlockValues = Preconditions.checkNotNull(resources
                    .getIntArray(LevelUpArrayResources.dock_color_merchants_unlock_values));

            if ( (colorResources.length() != stringResources.length())
                    && (colorResources.length() != transactionsUnlockValues.length)
                    && (colorResources.length() != merchantsUnlockValues.length)) {
                throw new AssertionError(String.format(
                        Locale.US,
                        "colors.length=%d and strings.length=%d, although they should be equal",
                        Integer.valueOf(colorResources.length()), Integer.valueOf(stringResources
                                .length())));
            }

            final List<DockColor> dockColors = new ArrayList<DockColor>();

            // The loop length follows the color array. A shorter unlock array throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < colorResources.length(); i++) {
                // getResourceId returns 0 for an entry that is not a resource reference.
                final DockColor c =
                        new DockColor(context, colorResources.getResourceId(i, 0),
                                stringResources.getResourceId(i, 0), transactionsUnlockValues[i],
                                merchantsUnlockValues[i]);
                dockColors.add(c);
            }

            return dockColors;

        } finally {
            // Recycled in finally, so the TypedArrays are released on both return and exception.
            // The null checks cover a failure before either array was obtained.
            if (colorResources != null) {
                colorResources.recycle();
            }
            if (stringResources != null) {
                stringResources.recycle();
            }
        }
    }

    /**
     * Get the color value.
     * 
     * @return the color as an ARGB integer.
     */
    public int getColor() {
        // The color is resolved on each call and not cached.
        return context.getResources().getColor(colorResourceId);
    }

    @SuppressWarnings("null")
    @Override
    public String toString() {
        // The display name is resolved on each call, and list rows show it through toString.
        return context.getString(nameResourceId);
    }
}
