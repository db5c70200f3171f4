package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * The user's loyalty progress with one merchant.
 */
@Value
public class Loyalty implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Loyalty> CREATOR = new LoyaltyCreator();

    /**
     * The web service ID of the merchant.
     */
    long merchantId;

    /**
     * The credit the user holds and can spend at the merchant.
     */
    @FieldMarker
    MonetaryValue potentialCredit;

    /**
     * The progress towards the next reward, 0 to 100.
     */
    int progressPercent;

    /**
     * The total saved at the merchant.
     */
    @FieldMarker
    MonetaryValue savings;

    /**
     * The spend still needed to earn the next reward.
     */
    @FieldMarker
    MonetaryValue spendRemaining;

    /**
     * The total spend needed for one reward.
     */
    @FieldMarker
    MonetaryValue spendRequirement;

    /**
     * The credit earned once the spend requirement is reached.
     */
    @FieldMarker
    MonetaryValue willEarn;

    /**
     * @param merchantId the web service ID of the merchant.
     * @param potentialCredit the credit the user holds and can spend at the merchant.
     * @param progressPercent the progress towards the next reward, 0 to 100.
     * @param savings the total saved at the merchant.
     * @param spendRemaining the spend still needed to earn the next reward.
     * @param spendRequirement the total spend needed for one reward.
     * @param willEarn the credit earned once the spend requirement is reached.
     */
    public Loyalty(
            final long merchantId,
            final MonetaryValue potentialCredit,
            final int progressPercent,
            final MonetaryValue savings,
            final MonetaryValue spendRemaining,
            final MonetaryValue spendRequirement,
            final MonetaryValue willEarn) {
        if (potentialCredit == null) {
            throw new NullPointerException("potentialCredit");
        }
        if (savings == null) {
            throw new NullPointerException("savings");
        }
        if (spendRemaining == null) {
            throw new NullPointerException("spendRemaining");
        }
        if (spendRequirement == null) {
            throw new NullPointerException("spendRequirement");
        }
        if (willEarn == null) {
            throw new NullPointerException("willEarn");
        }
        this.merchantId = merchantId;
        this.potentialCredit = potentialCredit;
        this.progressPercent = progressPercent;
        this.savings = savings;
        this.spendRemaining = spendRemaining;
        this.spendRequirement = spendRequirement;
        this.willEarn = willEarn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((LoyaltyCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
