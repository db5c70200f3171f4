package com.meldelia.levelup.core.model.qr;

import android.support.annotation.NonNull;

import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.core.model.tip.Tip;
import com.meldelia.levelup.core.model.tip.USCentTip;

/**
 * Encodes the text of the payment QR code shown at the till.
 * <p>
 * Format (version 1), all ASCII:
 * <pre>
 * "LU1" | color: 2 decimal digits | tip kind: 1 letter | tip value: 5 decimal digits | data
 * </pre>
 * <ul>
 * <li>color: the user's code colour index, 00 to 99; any other value is written as 00 (the
 * default colour).</li>
 * <li>tip kind: {@code P} for a {@link PercentageTip} (value in percent), {@code C} for a
 * {@link USCentTip} (value in US cents).</li>
 * <li>tip value: zero-padded, clamped to 0..99999.</li>
 * <li>data: the payment token's data, unchanged, up to the end of the text.</li>
 * </ul>
 * For example token data {@code abc}, colour 3 and a 15% tip give {@code LU103P00015abc}. The
 * fixed-width header lets a reader split the text without a separator, whatever the token data
 * holds.
 */
public final class LevelUpCode {

    /**
     * The prefix naming the format and its version.
     */
    public static final String PREFIX = "LU1";

    /**
     * The tip kind letter for a percentage tip.
     */
    public static final char TIP_KIND_PERCENT = 'P';

    /**
     * The tip kind letter for a tip in US cents.
     */
    public static final char TIP_KIND_US_CENTS = 'C';

    /**
     * The largest colour index the format holds.
     */
    private static final int MAX_COLOR = 99;

    /**
     * The largest tip value the format holds.
     */
    private static final int MAX_TIP_VALUE = 99999;

    private LevelUpCode() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param data the payment token's data.
     * @param color the user's code colour index.
     * @param tip the tip to add to the payment.
     * @return the text to show as a QR code.
     * @throws IllegalArgumentException if the tip is of a kind the format does not hold.
     */
    @NonNull
    public static String encodeLevelUpCode(@NonNull final String data, final int color,
            @NonNull final Tip<?> tip) {
        Preconditions.checkNotNull(data, "data");
        Preconditions.checkNotNull(tip, "tip");

        final char kind;
        if (tip instanceof PercentageTip) {
            kind = TIP_KIND_PERCENT;
        } else if (tip instanceof USCentTip) {
            kind = TIP_KIND_US_CENTS;
        } else {
            throw new IllegalArgumentException("Unsupported tip: " + tip);
        }

        final int safeColor = (color < 0 || color > MAX_COLOR) ? 0 : color;
        final int tipValue = Math.min(Math.max(tip.getValue(), 0), MAX_TIP_VALUE);

        return Preconditions.format("%s%02d%c%05d%s", PREFIX, safeColor, kind, tipValue, data);
    }
}
