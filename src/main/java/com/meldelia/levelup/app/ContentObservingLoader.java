package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Base for the loaders that read one result from the content provider on a background thread.
 * The loader observes its table URI while it is started, and loads again whenever the table
 * changes, so its callbacks see every write.
 *
 * @param <D> the type of the result; a null result is a valid result (e.g. no stored row).
 */
public abstract class ContentObservingLoader<D> extends AsyncTaskLoader<D> {

    /**
     * The URI whose changes trigger a reload.
     */
    @NonNull
    private final Uri mObservedUri;

    /**
     * Forces a load when the observed URI changes.
     */
    @NonNull
    private final ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

    /**
     * True while {@link #mObserver} is registered.
     */
    private boolean mObserving;

    /**
     * True once a result has been delivered; {@link #mResult} may still be null.
     */
    private boolean mHasResult;

    /**
     * The last result.
     */
    @Nullable
    private D mResult;

    /**
     * @param context the context; the loader keeps the application context.
     * @param observedUri the URI whose changes trigger a reload (its descendants included).
     */
    protected ContentObservingLoader(@NonNull final Context context,
            @NonNull final Uri observedUri) {
        super(context);
        mObservedUri = observedUri;
    }

    /**
     * Reads the result. Runs on a background thread.
     *
     * @return the result, may be null.
     */
    @Nullable
    protected abstract D load();

    @Override
    public final D loadInBackground() {
        return load();
    }

    /**
     * Runs a query, hands a non-empty cursor to {@code reader} and closes the cursor.
     *
     * @param uri the URI to query.
     * @param selection the selection, with ? for each argument.
     * @param selectionArgs the arguments.
     * @param sortOrder the order, may be null.
     * @param reader reads the result from a cursor positioned on its first row.
     * @param <R> the type of the result.
     * @return the result, or null when the query found no row.
     */
    @Nullable
    protected final <R> R query(@NonNull final Uri uri, @Nullable final String selection,
            @Nullable final String[] selectionArgs, @Nullable final String sortOrder,
            @NonNull final CursorReader<R> reader) {
        final Cursor cursor = getContext().getContentResolver().query(uri, null, selection,
                selectionArgs, sortOrder);
        if (null == cursor) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs a query, hands the cursor (possibly empty, before its first row) to {@code reader} and
     * closes the cursor.
     *
     * @param uri the URI to query.
     * @param selection the selection, with ? for each argument.
     * @param selectionArgs the arguments.
     * @param sortOrder the order, may be null.
     * @param reader reads the result from the cursor.
     * @param <R> the type of the result.
     * @return the result, or null when the provider returned no cursor.
     */
    @Nullable
    protected final <R> R queryAll(@NonNull final Uri uri, @Nullable final String selection,
            @Nullable final String[] selectionArgs, @Nullable final String sortOrder,
            @NonNull final CursorReader<R> reader) {
        final Cursor cursor = getContext().getContentResolver().query(uri, null, selection,
                selectionArgs, sortOrder);
        if (null == cursor) {
            return null;
        }
        try {
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads a result from a cursor.
     *
     * @param <R> the type of the result.
     */
    protected interface CursorReader<R> {
        /**
         * @param cursor the cursor; it is closed by the caller.
         * @return the result.
         */
        R read(@NonNull Cursor cursor);
    }

    @Override
    public void deliverResult(@Nullable final D data) {
        if (isReset()) {
            return;
        }
        mResult = data;
        mHasResult = true;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (!mObserving) {
            getContext().getContentResolver().registerContentObserver(mObservedUri, true,
                    mObserver);
            mObserving = true;
        }
        if (mHasResult) {
            deliverResult(mResult);
        }
        if (takeContentChanged() || !mHasResult) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (mObserving) {
            getContext().getContentResolver().unregisterContentObserver(mObserver);
            mObserving = false;
        }
        mResult = null;
        mHasResult = false;
    }
}
