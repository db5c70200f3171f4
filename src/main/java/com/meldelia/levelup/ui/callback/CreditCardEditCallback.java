package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ContentBatchHelper;
import com.meldelia.levelup.app.CreditCardContentHelper;
import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.net.LevelUpResponse;

import java.util.ArrayList;
import java.util.Locale;
import android.support.v4.app.FragmentActivity;

/**
 * Updates the credit cards on edit after updating the locally cache version of all cards.
 */
// SUPPRESS CHECKSTYLE DesignForExtension
public class CreditCardEditCallback extends AbstractSubmitRequestCallback<Parcelable> {

    /**
     * Parcel creator.
     */
    public static final Creator<CreditCardEditCallback> CREATOR =
            createCreator(CreditCardEditCallback.class);

    /**
     * Whether the credit card is made the active one; otherwise it is deleted.
     */
    final boolean enabled;

    /**
     * The credit card being updated.
     */
    final CreditCard creditCard;

    // SUPPRESS CHECKSTYLE JavadocMethod
    public CreditCardEditCallback(final boolean newEnabled, final CreditCard newCreditCard) {
        enabled = newEnabled;
        creditCard = newCreditCard;
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public CreditCardEditCallback(final Parcel in) {
        super(in);
        // A byte of 1 means enabled and any other value reads as false. This is read after
        // superclass state, as writeToParcel wrote it.
        enabled = (1 == in.readByte());
        creditCard = in.readParcelable(CreditCard.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Written after superclass state and before the card, in the same order the unmarshalling
        // constructor reads.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(creditCard, flags);
    }

    /**
     * Updates the locally cached credit cards.
     * 
     * @param context app context.
     * @param rawReceipt raw receipt.
     * @return {@code null}.
     */
    @Override
    protected final Parcelable parseResponse(final Context context,
            final LevelUpResponse rawReceipt) {
        final Uri baseUri = CreditCardContentHelper.getContentUri(context);
        final ArrayList<ContentProviderOperation> ops =
                new ArrayList<ContentProviderOperation>();

        // The response body is not parsed. The cache is changed from the flag and the card given
        // at construction.
        if (enabled) {
            // disable all
            final ContentValues disableAll = CreditCardContentHelper.getActiveValues(false);
            // This update has no selection, so it clears the active flag on every card first. The
            // next update then leaves exactly this card active.
            ops.add(ContentProviderOperation.newUpdate(baseUri).withValues(disableAll).build());

            // enable this one
            final ContentValues enabledValues = CreditCardContentHelper.getActiveValues(true);
            // Builds "id = ?", and the card id is passed as a selection argument.
            final String where = String.format(Locale.US, "%s = ?", "id");
            final String[] selectionArgs = new String[] {Long.toString(creditCard.getId())};
            ops.add(ContentProviderOperation.newUpdate(baseUri).withValues(enabledValues)
                    .withSelection(where, selectionArgs).build());

        } else {
            // Disabling deletes the card's row rather than marking it inactive.
            final String where = String.format(Locale.US, "%s = ?", "id");
            final String[] selectionArgs = new String[] {Long.toString(creditCard.getId())};
            ops.add(ContentProviderOperation.newDelete(baseUri).withSelection(where,
                    selectionArgs).build());
        }

        ContentBatchHelper.applyBatch(context, baseUri.getAuthority(), ops);
        // Returns null; this request yields no parsed model.
        return null;
    }

    /**
     * Starts a credit card refresh task.
     * 
     * @param activity app context.
     * @param receiptState transient.
     */
    @Override
    protected final void onResult(final FragmentActivity activity,
            final Parcelable receiptState) {
        // After the local edit, all cards are fetched again from the server so the cache matches
        // it.
        CreditCardsRefreshCallback.startRefresh(activity, activity.getSupportFragmentManager());
    }
}
