package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Utility methods for performing resource resolution.
 */
@SuppressWarnings("PMD.AssignmentInOperand")
public final class TextResolver {

    /**
     * @param <T> text type.
     * @param context a {@link Context}
     * @param resourceIds resource IDs to be inflated and checked for non-null, not-empty values.
     * @param defaultText text to return if all resources are empty.
     * @return the first non-null, non-empty value of the inflated {@code resourceIds}, or
     *         {@code defaultText}.
     */
    @Nullable
    public static <T extends CharSequence> T getFirstNonEmptyText(@NonNull final Context context,
            @NonNull final int[] resourceIds,
            @Nullable final T defaultText) {
        // defaultText is returned unchanged when resourceIds is empty or every resource is empty.
        T text = defaultText;
        for (final int r : resourceIds) {
            final CharSequence c = context.getResources().getText(r);
            if (!TextUtils.isEmpty(c)) {
                // getText may return styled text, so T narrower than CharSequence can fail at the
                // caller with ClassCastException. An unknown ID throws
                // Resources.NotFoundException.
                text = (T) c;
                break;
            }
        }
        return text;
    }
}
