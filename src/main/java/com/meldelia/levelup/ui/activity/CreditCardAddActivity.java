/*
 * Adds a payment card and closes the screen once the server accepts it. The activity only sets the
 * layout and title and adds no fragment itself. The form fragment passes its built request to
 * createAddCardWorker, which wraps it in a new worker fragment with a CreditCardAddCallback. On a
 * response, parseResponse reads the card from the JSON body and writes it to the local card
 * content in one batch. If the server promoted the card, the batch first clears the active flag on
 * every stored card. onResult then sets RESULT_OK and finishes. The callback is Parcelable so the
 * worker can hold it across recreation.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.app.ContentBatchHelper;
import com.meldelia.levelup.app.CreditCardContentHelper;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.model.factory.json.CreditCardJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractCreditCardAddFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The add card screen (action string {@code levelup_activity_add_card}). Once the card is added
 * it finishes with {@link Activity#RESULT_OK}.
 */
public final class CreditCardAddActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_add_credit_card);
        setTitle(StringResources.levelup_title_link_card);
    }

    /**
     * The add card form of this screen.
     */
    public static final class CreditCardAddFragmentImpl extends AbstractCreditCardAddFragment {

        @Override
        public LevelUpWorkerFragment<?> createAddCardWorker(final AbstractRequest request) {
            // Each request gets a new callback; it has no fields of its own, so a default instance
            // is enough.
            return LevelUpWorkerFragment.newInstance(request, new CreditCardAddCallback());
        }
    }

    /**
     * Stores the added card (the server may have made it the payment card) and closes the
     * screen.
     */
    public static final class CreditCardAddCallback extends
            AbstractSubmitRequestCallback<CreditCard> {

        /**
         * The {@link Parcelable.Creator} to use for this class.
         */
        public static final Parcelable.Creator<CreditCardAddCallback> CREATOR =
                createCreator(CreditCardAddCallback.class);

        /**
         * A new callback.
         */
        public CreditCardAddCallback() {
            super();
        }

        /**
         * @param in the parcel to read from.
         */
        public CreditCardAddCallback(@NonNull final Parcel in) {
            // Unmarshalling counterpart of the default constructor; all state is read by the
            // superclass.
            super(in);
        }

        @Override
        protected CreditCard parseResponse(@NonNull final Context context,
                @NonNull final LevelUpResponse response) throws JSONException {
            // A body that is not valid JSON throws JSONException out of this method before
            // anything is written.
            final CreditCard card = new CreditCardJsonFactory().from(new JSONObject(response.body));

            final Uri uri = CreditCardContentHelper.getContentUri(context);
            final ArrayList<ContentProviderOperation> ops =
                    new ArrayList<ContentProviderOperation>();
            // The update has no selection, so it marks every stored card inactive. It is added
            // before the insert operations so the new card's row is not cleared by it.
            if (card.isPromoted()) {
                // Only one card is the payment card.
                ops.add(ContentProviderOperation.newUpdate(uri)
                        .withValues(CreditCardContentHelper.getActiveValues(false)).build());
            }
            ops.addAll(CreditCardContentHelper.getInsertOperations(context, card));
            // Clearing and inserting go to the provider of the URI's authority as one batch rather
            // than as separate writes.
            ContentBatchHelper.applyBatch(context, uri.getAuthority(), ops);

            // The parsed card is handed on as the result, though onResult does not read it.
            return card;
        }

        @Override
        protected void onResult(@NonNull final FragmentActivity activity,
                @Nullable final CreditCard result) {
            // RESULT_OK is the only signal the caller gets; no card data is put in the result.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
