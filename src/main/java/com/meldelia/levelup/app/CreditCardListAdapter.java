/*
 * Binds each credit card to a list row: its description, a brand logo chosen from the card type, a
 * month/year expiry string and a radio button checked when the card is promoted. The inherited
 * getView inflates the row from getItemLayoutId when there is no view to reuse, then calls
 * bindItemView for the card at that position.
 */
package com.meldelia.levelup.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldelia.levelup.core.model.CreditCard;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Adapter that binds {@link com.meldelia.levelup.core.model.CreditCard} objects.
 */
public final class CreditCardListAdapter extends ImmutableListAdapter<CreditCard> {

    @Override
    public final void bindItemView(final View view, final CreditCard selectedcard) {
        ((TextView) view.findViewById(LevelUpViewIds.levelup_credit_card_number)).setText(selectedcard
                .getDescription());

        final ImageView logo = (ImageView) view.findViewById(LevelUpViewIds.levelup_credit_card_image);
        int resource;

        // The type is matched exactly and case-sensitively against each literal, so a null type
        // matches none of them.
        if ("American Express".equals(selectedcard.getType())) {
            resource = DrawableIds.levelup_credit_card_amex;
        } else if ("Discover".equals(selectedcard.getType())) {
            resource = DrawableIds.levelup_credit_card_discover;
        } else if ("MasterCard".equals(selectedcard.getType())) {
            resource = DrawableIds.levelup_credit_card_mastercard;
        } else if ("Visa".equals(selectedcard.getType())) {
            resource = DrawableIds.levelup_credit_card_visa;
        } else {
            // Any type not matched above, including null, shows the same logo as Visa.
            resource = DrawableIds.levelup_credit_card_visa;
        }

        logo.setImageResource(resource);

        // Only month and two-digit year are printed, so the day and time of the calendar do not
        // affect the text.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM/yy");
        final Calendar expCal = Calendar.getInstance();
        // The day is set to 1 before the month changes because Calendar is lenient: on the 31st,
        // setting the month to 1 (February) would otherwise roll the date into March and print
        // "03".
        expCal.set(Calendar.DAY_OF_MONTH, 1);
        // Integer.parseInt throws NumberFormatException if the year or month string is null or not
        // numeric, and that aborts the bind.
        expCal.set(Calendar.YEAR, Integer.parseInt(selectedcard
                .getExpirationYear()));
        // Calendar.MONTH is zero-indexed. (Jan=0, Feb=1)
        expCal.set(Calendar.MONTH, Integer.parseInt(selectedcard
                .getExpirationMonth()) - 1);
        ((TextView) view.findViewById(LevelUpViewIds.levelup_credit_card_expiration))
                .setText(view.getContext().getString(
                        StringResources.levelup_cc_edit_expiration_date_format,
                        sdf.format(expCal.getTime())));
        ((RadioButton) view.findViewById(LevelUpViewIds.levelup_credit_card_selected))
                .setChecked(selectedcard.isPromoted());
    }

    /**
     * Supplies the row layout that the inherited getView inflates.
     */
    @Override
    public final int getItemLayoutId() {
        return LayoutIds.levelup_list_item_credit_card;
    }

}
