package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * QR code display configuration.
 */
public final class QrCodeConfig {

    /**
     * Get the default color to embed within a QR code.
     *
     * @param context the {@link Context}.
     * @return the configured color.
     */
    @ColorInt
    public static int getQrCodeDefaultColor(@NonNull final Context context) {
        // The color is read as an integer resource, so it must hold the ARGB int that @ColorInt
        // expects.
        return context.getResources().getInteger(
                LevelUpIntegerResources.levelup_qr_code_embedded_color_default);
    }

    /**
     * Fake payment token to load into the QR code instead of fetching one from the server.
     *
     * @param context the {@link Context}.
     * @return the configured token, or null if there is none or the flag is off.
     */
    public static String getFakePaymentToken(@NonNull final Context context) {
        if (CoreLibFlags.DEBUG) {
            final String token = context.getString(StringResources.levelup_url_fake_payment_token);
            // An empty resource maps to null, so callers treat an unset token the same as a
            // release build and fetch a real one.
            return (TextUtils.isEmpty(token)) ? null : token;
        }
        return null;
    }

}
