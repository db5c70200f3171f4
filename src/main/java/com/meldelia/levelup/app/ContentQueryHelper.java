package com.meldelia.levelup.app;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's local cache and session store: a {@link ContentProvider} at the authority held by the
 * string resource {@code levelup_content_provider_authority} ({@code <package>.levelupprovider}),
 * backed by {@link LevelUpDatabaseHelper}.
 * <p>
 * Each table of {@link LevelUpDatabaseHelper#TABLES} is reached at {@code content://<authority>/<table>},
 * and one row by its {@code _id} at {@code content://<authority>/<table>/<_id>}. A query whose
 * projection is exactly {@code {"_count"}} ({@link BaseColumns#_COUNT}) answers one row holding
 * the number of matching rows. Every write notifies the table's URI, so loaders observing it
 * reload. Writes made inside {@link #applyInTransaction(Runnable)}, {@link #applyBatch(ArrayList)}
 * or {@link #bulkInsert(Uri, ContentValues[])} notify once, after the transaction is committed.
 */
public class ContentQueryHelper extends ContentProvider {

    /**
     * The changes waiting for the end of the current thread's outermost transaction.
     */
    private static final class PendingChanges {
        /**
         * How many transactions are open on this thread.
         */
        int depth;

        /**
         * The table URIs written to inside the transaction.
         */
        final Set<Uri> uris = new LinkedHashSet<Uri>();
    }

    /**
     * The changes of the transaction open on the calling thread, if any.
     */
    private final ThreadLocal<PendingChanges> mPendingChanges = new ThreadLocal<PendingChanges>() {
        @Override
        protected PendingChanges initialValue() {
            return new PendingChanges();
        }
    };

    /**
     * The database. Opened lazily, not in {@link #onCreate()}, which runs on the main thread.
     */
    private LevelUpDatabaseHelper mHelper;

    /**
     * @param context the context to read the authority resource with.
     * @return the authority of this provider, {@code <package>.levelupprovider}.
     */
    @NonNull
    public static String getAuthority(@NonNull final Context context) {
        return Preconditions.checkNotNull(context.getString(
                AppResourceIds.levelup_content_provider_authority));
    }

    /**
     * @param context the context to read the authority resource with.
     * @param table one of {@link LevelUpDatabaseHelper#TABLES}.
     * @return the content URI of the table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context, @NonNull final String table) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(getAuthority(context)).appendPath(table).build();
    }

    /**
     * Runs a task in one database transaction of the local provider. Writes that the task makes
     * through the {@link ContentResolver} join the transaction when they run on the calling
     * thread. When the provider is not local, the task runs without a transaction.
     *
     * @param context the context.
     * @param task the task to run.
     */
    @SuppressWarnings("deprecation")
    public static void runInTransaction(@NonNull final Context context,
            @NonNull final Runnable task) {
        final ContentProviderClient client = context.getContentResolver()
                .acquireContentProviderClient(getAuthority(context));
        if (null == client) {
            throw new IllegalStateException("No provider for " + getAuthority(context));
        }
        try {
            final ContentProvider provider = client.getLocalContentProvider();
            if (provider instanceof ContentQueryHelper) {
                ((ContentQueryHelper) provider).applyInTransaction(task);
            } else {
                task.run();
            }
        } finally {
            client.release();
        }
    }

    /**
     * Deletes every row of every table, for log out. Each table's observers are notified.
     *
     * @param context the context.
     */
    @SuppressWarnings("deprecation")
    public static void clearAll(@NonNull final Context context) {
        final ContentResolver resolver = context.getContentResolver();
        final ContentProviderClient client =
                resolver.acquireContentProviderClient(getAuthority(context));
        if (null == client) {
            throw new IllegalStateException("No provider for " + getAuthority(context));
        }
        try {
            final ContentProvider provider = client.getLocalContentProvider();
            if (provider instanceof ContentQueryHelper) {
                ((ContentQueryHelper) provider).deleteAllRows();
            } else {
                for (final String table : LevelUpDatabaseHelper.TABLES) {
                    resolver.delete(getContentUri(context, table), null, null);
                }
            }
        } finally {
            client.release();
        }
    }

    @Override
    public boolean onCreate() {
        mHelper = new LevelUpDatabaseHelper(Preconditions.checkNotNull(getContext()));
        return true;
    }

    /**
     * Runs a task in one transaction of this provider's database. Observers are notified of the
     * task's writes once the transaction is committed. An exception thrown by the task rolls the
     * transaction back and is rethrown.
     *
     * @param task the task to run.
     */
    public final void applyInTransaction(@NonNull final Runnable task) {
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        beginTransaction(db);
        boolean success = false;
        try {
            task.run();
            db.setTransactionSuccessful();
            success = true;
        } finally {
            endTransaction(db, success);
        }
    }

    @Override
    public Cursor query(@NonNull final Uri uri, @Nullable final String[] projection,
            @Nullable final String selection, @Nullable final String[] selectionArgs,
            @Nullable final String sortOrder) {
        final String table = getTable(uri);
        final String where = whereForUri(uri, selection);
        final String[] whereArgs = argsForUri(uri, selectionArgs);
        final SQLiteDatabase db = mHelper.getReadableDatabase();

        final Cursor cursor;
        if (isCountProjection(projection)) {
            final StringBuilder sql = new StringBuilder("SELECT COUNT(*) AS ")
                    .append(BaseColumns._COUNT).append(" FROM ").append(table);
            if (!TextUtils.isEmpty(where)) {
                sql.append(" WHERE ").append(where);
            }
            cursor = db.rawQuery(sql.toString(), whereArgs);
        } else {
            cursor = db.query(table, projection, where, whereArgs, null, null, sortOrder);
        }

        cursor.setNotificationUri(getResolver(), getTableUri(uri));
        return cursor;
    }

    @Override
    public String getType(@NonNull final Uri uri) {
        final String table = getTable(uri);
        final String kind = isRowUri(uri) ? ContentResolver.CURSOR_ITEM_BASE_TYPE
                : ContentResolver.CURSOR_DIR_BASE_TYPE;
        return kind + "/vnd." + uri.getAuthority() + "." + table;
    }

    @Override
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) {
        if (isRowUri(uri)) {
            throw new IllegalArgumentException("Cannot insert at a row URI: " + uri);
        }
        final String table = getTable(uri);
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        final long rowId = db.insertOrThrow(table, null,
                null == values ? new ContentValues() : values);
        notifyChange(getTableUri(uri));
        return ContentUris.withAppendedId(getTableUri(uri), rowId);
    }

    @Override
    public int bulkInsert(@NonNull final Uri uri, @NonNull final ContentValues[] values) {
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        beginTransaction(db);
        boolean success = false;
        try {
            for (final ContentValues value : values) {
                insert(uri, value);
            }
            db.setTransactionSuccessful();
            success = true;
        } finally {
            endTransaction(db, success);
        }
        return values.length;
    }

    @Override
    public int update(@NonNull final Uri uri, @Nullable final ContentValues values,
            @Nullable final String selection, @Nullable final String[] selectionArgs) {
        if (null == values || 0 == values.size()) {
            return 0;
        }
        final String table = getTable(uri);
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        final int count = db.update(table, values, whereForUri(uri, selection),
                argsForUri(uri, selectionArgs));
        if (count > 0) {
            notifyChange(getTableUri(uri));
        }
        return count;
    }

    @Override
    public int delete(@NonNull final Uri uri, @Nullable final String selection,
            @Nullable final String[] selectionArgs) {
        final String table = getTable(uri);
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        final String where = whereForUri(uri, selection);
        // A null where clause deletes all rows; "1" makes SQLite report how many.
        final int count = db.delete(table, null == where ? "1" : where,
                argsForUri(uri, selectionArgs));
        if (count > 0) {
            notifyChange(getTableUri(uri));
        }
        return count;
    }

    @NonNull
    @Override
    public ContentProviderResult[] applyBatch(
            @NonNull final ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        beginTransaction(db);
        boolean success = false;
        try {
            final ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            success = true;
            return results;
        } finally {
            endTransaction(db, success);
        }
    }

    @Override
    public void shutdown() {
        mHelper.close();
        super.shutdown();
    }

    /**
     * Deletes all rows of all tables in one transaction.
     */
    final void deleteAllRows() {
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        beginTransaction(db);
        boolean success = false;
        try {
            final Context context = Preconditions.checkNotNull(getContext());
            for (final String table : LevelUpDatabaseHelper.TABLES) {
                if (db.delete(table, "1", null) > 0) {
                    notifyChange(getContentUri(context, table));
                }
            }
            db.setTransactionSuccessful();
            success = true;
        } finally {
            endTransaction(db, success);
        }
    }

    /**
     * Opens a (possibly nested) transaction on the calling thread.
     */
    private void beginTransaction(final SQLiteDatabase db) {
        db.beginTransaction();
        mPendingChanges.get().depth++;
    }

    /**
     * Closes the transaction opened by {@link #beginTransaction(SQLiteDatabase)}; when the
     * outermost one closes, observers of the written tables are notified (nothing is notified
     * when it was rolled back).
     */
    private void endTransaction(final SQLiteDatabase db, final boolean success) {
        final PendingChanges pending = mPendingChanges.get();
        try {
            db.endTransaction();
        } finally {
            pending.depth--;
            if (0 == pending.depth) {
                final List<Uri> uris = new ArrayList<Uri>(pending.uris);
                pending.uris.clear();
                mPendingChanges.remove();
                if (success) {
                    for (final Uri uri : uris) {
                        getResolver().notifyChange(uri, null);
                    }
                }
            }
        }
    }

    /**
     * Notifies the observers of a table now, or at the end of the open transaction.
     */
    private void notifyChange(final Uri tableUri) {
        final PendingChanges pending = mPendingChanges.get();
        if (pending.depth > 0) {
            pending.uris.add(tableUri);
        } else {
            mPendingChanges.remove();
            getResolver().notifyChange(tableUri, null);
        }
    }

    private ContentResolver getResolver() {
        return Preconditions.checkNotNull(getContext()).getContentResolver();
    }

    /**
     * @return true if the projection asks for the row count only.
     */
    private static boolean isCountProjection(@Nullable final String[] projection) {
        return null != projection && 1 == projection.length
                && BaseColumns._COUNT.equalsIgnoreCase(projection[0]);
    }

    /**
     * @return the table named by the URI's first path segment.
     * @throws IllegalArgumentException if the URI names no table of this provider.
     */
    @NonNull
    private static String getTable(@NonNull final Uri uri) {
        final List<String> segments = uri.getPathSegments();
        if (segments.isEmpty() || segments.size() > 2
                || !Arrays.asList(LevelUpDatabaseHelper.TABLES).contains(segments.get(0))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (2 == segments.size()) {
            // Throws NumberFormatException for a row segment that is not an _id.
            Long.parseLong(segments.get(1));
        }
        return segments.get(0);
    }

    /**
     * @return true if the URI names one row by its _id.
     */
    private static boolean isRowUri(@NonNull final Uri uri) {
        return 2 == uri.getPathSegments().size();
    }

    /**
     * @return the URI of the table that the URI belongs to.
     */
    @NonNull
    private static Uri getTableUri(@NonNull final Uri uri) {
        return new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority())
                .appendPath(getTable(uri)).build();
    }

    /**
     * @return the selection, restricted to the row for a row URI.
     */
    @Nullable
    private static String whereForUri(@NonNull final Uri uri, @Nullable final String selection) {
        if (!isRowUri(uri)) {
            return selection;
        }
        return SelectionHelper.combineWhere(BaseColumns._ID + " = ?", selection);
    }

    /**
     * @return the selection arguments, with the row's _id first for a row URI.
     */
    @Nullable
    private static String[] argsForUri(@NonNull final Uri uri,
            @Nullable final String[] selectionArgs) {
        if (!isRowUri(uri)) {
            return selectionArgs;
        }
        final String[] rowArg = {uri.getPathSegments().get(1)};
        if (null == selectionArgs || 0 == selectionArgs.length) {
            return rowArg;
        }
        final String[] args = new String[selectionArgs.length + 1];
        args[0] = rowArg[0];
        System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        return args;
    }
}
