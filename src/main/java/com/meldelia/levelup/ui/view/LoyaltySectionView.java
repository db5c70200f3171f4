package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Loyalty;

/**
 * Shows a merchant's loyalty: the credit available there and the spend still needed to earn the
 * next reward.
 */
public final class LoyaltySectionView extends TextView {

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public LoyaltySectionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param loyalty the loyalty to show.
     */
    public void setLoyaltyData(final Loyalty loyalty) {
        final Context context = getContext();
        setText(context.getString(StringResources.levelup_location_full_details_available_credit_format,
                loyalty.getPotentialCredit().getFormattedAmountWithCurrencySymbol(context))
                + '\n' + context.getString(
                        StringResources.levelup_loyalty_progress_bar_view_remaining_until_unlock_format,
                        loyalty.getSpendRemaining().getFormattedAmountWithCurrencySymbol(context)));
    }
}
