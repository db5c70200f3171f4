package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.factory.cursor.LoyaltyCursorFactory;

/**
 * Loads the cached {@link Loyalty} of one merchant, or null until it is cached.
 */
public final class MerchantLoyaltyLoader extends ContentObservingLoader<Loyalty> {

    /**
     * The merchant id.
     */
    private final long mMerchantId;

    /**
     * @param context the context.
     * @param merchantId the merchant id.
     */
    public MerchantLoyaltyLoader(@NonNull final Context context, final long merchantId) {
        super(context, LoyaltyContentHelper.getContentUri(context));
        mMerchantId = merchantId;
    }

    @Override
    @Nullable
    protected Loyalty load() {
        return query(LoyaltyContentHelper.getContentUri(getContext()),
                Preconditions.format("%s = ?", LoyaltyContentHelper.COLUMN_MERCHANT_ID),
                new String[] {Long.toString(mMerchantId)}, null,
                new CursorReader<Loyalty>() {
                    @Override
                    public Loyalty read(@NonNull final Cursor cursor) {
                        return new LoyaltyCursorFactory(getContext()).from(cursor);
                    }
                });
    }
}
