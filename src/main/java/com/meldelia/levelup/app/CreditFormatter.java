package com.meldelia.levelup.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;

/**
 * Formats amounts of credit into text.
 */
public final class CreditFormatter {

    private CreditFormatter() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Formats the amounts, as dollars with cents (e.g. "$5.00"), into a string resource.
     *
     * @param context the context.
     * @param formatResId the string resource with one placeholder per amount.
     * @param values the amounts.
     * @return the text.
     */
    @NonNull
    public static String format(@NonNull final Context context, final int formatResId,
            @NonNull final MonetaryValue... values) {
        final Object[] amounts = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            amounts[i] = values[i].getFormattedAmountWithCurrencySymbol(context);
        }
        return context.getString(formatResId, amounts);
    }

    /**
     * @param context the context.
     * @return the app's and the device's details, appended to the texts sent to support: the
     *         app's package and version, the Android version and the device.
     */
    @NonNull
    public static String format(@NonNull final Context context) {
        final PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context);
        return Preconditions.format("\n\n--\n%s %s (%d)\nAndroid %s (API %d)\n%s %s",
                context.getPackageName(), packageInfo.versionName, packageInfo.versionCode,
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL);
    }
}
