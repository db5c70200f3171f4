/*
 * Reads every cached card from the credit_cards table into a list, ordered by row id. The
 * constructor passes the table URI to the ContentObservingLoader superclass, and load queries that
 * same URI through queryAll with a CursorReader that builds one CreditCard per row through
 * CreditCardCursorFactory.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.model.factory.cursor.CreditCardCursorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cached {@link CreditCard}s, in the order they were stored (the web service's order).
 */
public final class CreditCardListLoader extends ContentObservingLoader<List<CreditCard>> {

    /**
     * @param context the context.
     */
    public CreditCardListLoader(@NonNull final Context context) {
        super(context, CreditCardContentHelper.getContentUri(context));
    }

    @Override
    @Nullable
    protected List<CreditCard> load() {
        // Null selection and arguments select every row; the sort order expands to "_id ASC".
        return queryAll(CreditCardContentHelper.getContentUri(getContext()), null, null,
                Preconditions.format("%s ASC", BaseColumns._ID),
                new CursorReader<List<CreditCard>>() {
                    @Override
                    public List<CreditCard> read(@NonNull final Cursor cursor) {
                        final CreditCardCursorFactory factory =
                                new CreditCardCursorFactory(getContext());
                        // Sized from the row count; an empty table yields an empty list, not null.
                        final List<CreditCard> cards =
                                new ArrayList<CreditCard>(cursor.getCount());
                        // Each pass advances one row, and the loop ends once moveToNext passes the
                        // last row.
                        while (cursor.moveToNext()) {
                            cards.add(factory.from(cursor));
                        }
                        return cards;
                    }
                });
    }
}
