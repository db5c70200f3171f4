package com.meldelia.levelup.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.Preconditions;

import java.util.Locale;

import lombok.Value;

/**
 * An amount of money in US cents. Formatting is for US dollars in {@link Locale#US}, whatever
 * the device locale is.
 */
@Value
public class MonetaryValue implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<MonetaryValue> CREATOR = new MonetaryValueCreator();

    /**
     * Number of cents in a dollar.
     */
    private static final long CENTS_PER_DOLLAR = 100L;

    /**
     * The amount in cents.
     */
    long amount;

    /**
     * @param amount the amount in cents.
     */
    public MonetaryValue(final long amount) {
        this.amount = amount;
    }

    /**
     * Formats the amount with its cents, e.g. 1234 cents as "$12.34", 1200 as "$12.00", 123456
     * as "$1,234.56" and -250 as "-$2.50".
     *
     * @param context the context (unused: the currency is always US dollars).
     * @return the formatted amount.
     */
    @NonNull
    public String getFormattedAmountWithCurrencySymbol(@NonNull final Context context) {
        return format(false);
    }

    /**
     * Formats the amount, leaving the cents out when it is a whole number of dollars: 1200 cents
     * as "$12", 1234 as "$12.34".
     *
     * @param context the context (unused: the currency is always US dollars).
     * @return the formatted amount.
     */
    @NonNull
    public String getFormattedCentStrippedAmountWithCurrencySymbol(
            @NonNull final Context context) {
        return format(true);
    }

    /**
     * @param stripWholeCents whether to leave ".00" out.
     * @return the amount as US dollars.
     */
    @NonNull
    private String format(final boolean stripWholeCents) {
        final String sign = amount < 0 ? "-" : "";
        // Math.abs(Long.MIN_VALUE) stays negative; that amount is far outside any real value.
        final long absolute = Math.abs(amount);
        final long dollars = absolute / CENTS_PER_DOLLAR;
        final long cents = absolute % CENTS_PER_DOLLAR;

        if (stripWholeCents && 0 == cents) {
            return Preconditions.format("%s$%,d", sign, dollars);
        }
        return Preconditions.format("%s$%,d.%02d", sign, dollars, cents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((MonetaryValueCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags,
                this);
    }
}
