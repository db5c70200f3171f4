/*
 * Creates and keeps the SQLite schema of the app's local store. onCreate builds each table through
 * createTable, which puts the auto-increment row id first and joins the given column declarations,
 * then adds two indexes. A version change in either direction drops each table named in TABLES and
 * runs onCreate again, so all stored rows are lost, the session rows included. TABLES must name
 * each table that onCreate creates: a table left out would survive the drop, and its CREATE TABLE,
 * which has no IF NOT EXISTS, would then fail during the rebuild.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

/**
 * The database behind {@link ContentQueryHelper}. Every table has an {@code _id} row id (for
 * cursor adapters) besides its own columns. A table keyed on a domain column declares it
 * {@code UNIQUE ON CONFLICT REPLACE}, so inserting a row with a stored key replaces the row. The
 * session tables ({@code access_token}, {@code payment_token}) and {@code cause_affiliation} hold
 * at most one row: inserting a row replaces the stored one.
 */
public final class LevelUpDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The database file name.
     */
    public static final String DATABASE_NAME = "levelup.db";

    /**
     * The schema version.
     */
    public static final int DATABASE_VERSION = 2;

    /**
     * The tables of the provider, each reached at {@code content://<authority>/<table>}.
     */
    static final String[] TABLES = {
            AccessTokenUri.TABLE,
            PaymentTokenUris.TABLE,
            UserContentHelper.TABLE,
            LocationContentHelper.TABLE,
            CategoryContract.TABLE,
            OrdersContentHelper.TABLE,
            CreditCardContentHelper.TABLE,
            CampaignContentHelper.TABLE,
            CampaignV15ContentHelper.TABLE,
            UserStateContentHelper.TABLE,
            LoyaltyContentHelper.TABLE,
            WebLinkContract.TABLE,
            CauseAffiliationContentHelper.TABLE,
            ScanContentHelper.TABLE,
            PreferenceStore.TABLE,
            CacheTimestampContract.TABLE,
    };

    /**
     * The row id column declaration.
     */
    private static final String ROW_ID = BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT";

    /**
     * The declaration suffix of a key column.
     */
    private static final String KEY = " UNIQUE ON CONFLICT REPLACE";

    /**
     * The declaration of a table's single-row column: every row holds the same value in it, so
     * inserting a row replaces the table's row.
     */
    private static final String SINGLE_ROW = "single_row INTEGER NOT NULL DEFAULT 1" + KEY;

    /**
     * @param context the context.
     */
    public LevelUpDatabaseHelper(@NonNull final Context context) {
        // The null cursor factory gives standard cursors. SQLiteOpenHelper opens the file on the
        // first getReadableDatabase or getWritableDatabase call, then compares its stored version
        // with DATABASE_VERSION to choose onCreate, onUpgrade or onDowngrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the file has no schema yet, or again from onUpgrade after the drops.
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
        // The merchant and user id columns have no NOT NULL, so an insert may leave them null; the
        // token itself is required.
        createTable(db, AccessTokenUri.TABLE,
                AccessTokenUri.COLUMN_ACCESS_TOKEN + " TEXT NOT NULL",
                AccessTokenUri.COLUMN_MERCHANT_ID + " INTEGER",
                AccessTokenUri.COLUMN_USER_ID + " INTEGER",
                SINGLE_ROW);
        // The id may be null; only the data text is required.
        createTable(db, PaymentTokenUris.TABLE,
                PaymentTokenUris.COLUMN_ID + " INTEGER",
                PaymentTokenUris.COLUMN_DATA + " TEXT NOT NULL",
                SINGLE_ROW);
        // SQLite has no boolean type, so the Facebook and debit-only flags are INTEGER 0 or 1.
        // Counters and amounts default to 0, so an insert without them still meets NOT NULL.
        createTable(db, UserContentHelper.TABLE,
                UserContentHelper.COLUMN_ID + " INTEGER" + KEY,
                UserContentHelper.COLUMN_EMAIL + " TEXT NOT NULL",
                UserContentHelper.COLUMN_FIRST_NAME + " TEXT",
                UserContentHelper.COLUMN_LAST_NAME + " TEXT",
                UserContentHelper.COLUMN_BORN_AT + " TEXT",
                UserContentHelper.COLUMN_GENDER + " TEXT",
                UserContentHelper.COLUMN_FAVORITE_LOCATION_ID + " INTEGER",
                UserContentHelper.COLUMN_GLOBAL_CREDIT_AMOUNT + " INTEGER NOT NULL DEFAULT 0",
                UserContentHelper.COLUMN_TOTAL_SAVINGS_AMOUNT + " INTEGER NOT NULL DEFAULT 0",
                UserContentHelper.COLUMN_MERCHANTS_VISITED_COUNT + " INTEGER NOT NULL DEFAULT 0",
                UserContentHelper.COLUMN_ORDERS_COUNT + " INTEGER NOT NULL DEFAULT 0",
                UserContentHelper.COLUMN_CONNECTED_TO_FACEBOOK + " INTEGER NOT NULL DEFAULT 0",
                UserContentHelper.COLUMN_DEBIT_CARD_ONLY + " INTEGER NOT NULL DEFAULT 0");
        // Only the merchant name is required without a default. Coordinates default to 0 and
        // categories to the one-character string ",".
        createTable(db, LocationContentHelper.TABLE,
                LocationContentHelper.COLUMN_ID + " INTEGER" + KEY,
                LocationContentHelper.COLUMN_NAME + " TEXT",
                LocationContentHelper.COLUMN_MERCHANT_ID + " INTEGER NOT NULL DEFAULT 0",
                LocationContentHelper.COLUMN_MERCHANT_NAME + " TEXT NOT NULL",
                LocationContentHelper.COLUMN_STREET_ADDRESS + " TEXT",
                LocationContentHelper.COLUMN_EXTENDED_ADDRESS + " TEXT",
                LocationContentHelper.COLUMN_LOCALITY + " TEXT",
                LocationContentHelper.COLUMN_REGION + " TEXT",
                LocationContentHelper.COLUMN_POSTAL_CODE + " TEXT",
                LocationContentHelper.COLUMN_PHONE + " TEXT",
                LocationContentHelper.COLUMN_HOURS + " TEXT",
                LocationContentHelper.COLUMN_LATITUDE + " REAL NOT NULL DEFAULT 0",
                LocationContentHelper.COLUMN_LONGITUDE + " REAL NOT NULL DEFAULT 0",
                LocationContentHelper.COLUMN_CATEGORIES + " TEXT NOT NULL DEFAULT ','",
                LocationContentHelper.COLUMN_REFRESHED_AT + " INTEGER");
        // One row per category id; a re-sent category overwrites its name.
        createTable(db, CategoryContract.TABLE,
                CategoryContract.COLUMN_ID + " INTEGER" + KEY,
                CategoryContract.COLUMN_NAME + " TEXT NOT NULL");
        // Orders are keyed on their text uuid, not on an integer id, so re-storing an order with
        // the same uuid replaces it.
        createTable(db, OrdersContentHelper.TABLE,
                OrdersContentHelper.COLUMN_UUID + " TEXT NOT NULL" + KEY,
                OrdersContentHelper.COLUMN_CREATED_AT + " TEXT NOT NULL",
                OrdersContentHelper.COLUMN_MERCHANT_NAME + " TEXT NOT NULL",
                OrdersContentHelper.COLUMN_TOTAL_AMOUNT + " INTEGER NOT NULL DEFAULT 0",
                OrdersContentHelper.COLUMN_REFUNDED_AT + " TEXT",
                OrdersContentHelper.COLUMN_LOCATION_WEB_SERVICE_ID + " INTEGER");
        // Expiration month and year are stored as text, so sorting by them compares strings, not
        // numbers.
        createTable(db, CreditCardContentHelper.TABLE,
                CreditCardContentHelper.COLUMN_ID + " INTEGER" + KEY,
                CreditCardContentHelper.COLUMN_DESCRIPTION + " TEXT NOT NULL",
                CreditCardContentHelper.COLUMN_EXPIRATION_MONTH + " TEXT NOT NULL",
                CreditCardContentHelper.COLUMN_EXPIRATION_YEAR + " TEXT NOT NULL",
                CreditCardContentHelper.COLUMN_TYPE + " TEXT NOT NULL",
                CreditCardContentHelper.COLUMN_PROMOTED + " INTEGER NOT NULL DEFAULT 0");
        // Apart from the key and the shareable flag, every column here is nullable text.
        createTable(db, CampaignContentHelper.TABLE,
                CampaignContentHelper.COLUMN_ID + " INTEGER" + KEY,
                CampaignContentHelper.COLUMN_CONFIRMATION_HTML + " TEXT",
                CampaignContentHelper.COLUMN_MESSAGE_FOR_EMAIL_BODY + " TEXT",
                CampaignContentHelper.COLUMN_MESSAGE_FOR_EMAIL_SUBJECT + " TEXT",
                CampaignContentHelper.COLUMN_MESSAGE_FOR_FACEBOOK + " TEXT",
                CampaignContentHelper.COLUMN_MESSAGE_FOR_TWITTER + " TEXT",
                CampaignContentHelper.COLUMN_OFFER_HTML + " TEXT",
                CampaignContentHelper.COLUMN_SHAREABLE + " INTEGER NOT NULL DEFAULT 0",
                CampaignContentHelper.COLUMN_SHARE_URL_EMAIL + " TEXT",
                CampaignContentHelper.COLUMN_SHARE_URL_FACEBOOK + " TEXT",
                CampaignContentHelper.COLUMN_SHARE_URL_TWITTER + " TEXT");
        // Amount and visit counts default to 0 when an insert leaves them out.
        createTable(db, CampaignV15ContentHelper.TABLE,
                CampaignV15ContentHelper.COLUMN_ID + " INTEGER" + KEY,
                CampaignV15ContentHelper.COLUMN_NAME + " TEXT",
                CampaignV15ContentHelper.COLUMN_VALUE_AMOUNT + " INTEGER NOT NULL DEFAULT 0",
                CampaignV15ContentHelper.COLUMN_VISITS_REQUIRED + " INTEGER NOT NULL DEFAULT 0");
        // Keyed on the campaign id, so the table holds one visit count per campaign.
        createTable(db, UserStateContentHelper.TABLE,
                UserStateContentHelper.COLUMN_CAMPAIGN_ID + " INTEGER" + KEY,
                UserStateContentHelper.COLUMN_VISITS_COUNT + " INTEGER NOT NULL DEFAULT 0");
        // Keyed on the merchant id, so there is one loyalty row per merchant. All six amount
        // columns default to 0.
        createTable(db, LoyaltyContentHelper.TABLE,
                LoyaltyContentHelper.COLUMN_MERCHANT_ID + " INTEGER" + KEY,
                LoyaltyContentHelper.COLUMN_POTENTIAL_CREDIT_AMOUNT + " INTEGER NOT NULL DEFAULT 0",
                LoyaltyContentHelper.COLUMN_PROGRESS_PERCENT + " INTEGER NOT NULL DEFAULT 0",
                LoyaltyContentHelper.COLUMN_SAVINGS_AMOUNT + " INTEGER NOT NULL DEFAULT 0",
                LoyaltyContentHelper.COLUMN_SPEND_REMAINING_AMOUNT + " INTEGER NOT NULL DEFAULT 0",
                LoyaltyContentHelper.COLUMN_SPEND_REQUIREMENT_AMOUNT
                        + " INTEGER NOT NULL DEFAULT 0",
                LoyaltyContentHelper.COLUMN_WILL_EARN_AMOUNT + " INTEGER NOT NULL DEFAULT 0");
        // The location id is NOT NULL with no default, so an insert must supply it. The index
        // below serves lookups by that column.
        createTable(db, WebLinkContract.TABLE,
                WebLinkContract.COLUMN_ID + " INTEGER" + KEY,
                WebLinkContract.COLUMN_LOCATION_ID + " INTEGER NOT NULL",
                WebLinkContract.COLUMN_TITLE + " TEXT NOT NULL",
                WebLinkContract.COLUMN_WEB_LINK_TYPE_ID + " INTEGER NOT NULL DEFAULT 0",
                WebLinkContract.COLUMN_WEB_URL + " TEXT");
        // Only the cause id is required; with SINGLE_ROW a new affiliation overwrites the old one.
        createTable(db, CauseAffiliationContentHelper.TABLE,
                CauseAffiliationContentHelper.COLUMN_CAUSE_ID + " INTEGER NOT NULL",
                CauseAffiliationContentHelper.COLUMN_PERCENT_DONATION
                        + " INTEGER NOT NULL DEFAULT 0",
                SINGLE_ROW);
        // There is no key column here, so each insert adds a row, and rows differ only by their
        // _id.
        createTable(db, ScanContentHelper.TABLE,
                ScanContentHelper.COLUMN_DATA + " TEXT NOT NULL");
        // A key-value table: putting a key that is already stored replaces its value, which may be
        // null.
        createTable(db, PreferenceStore.TABLE,
                PreferenceStore.COLUMN_KEY + " TEXT NOT NULL" + KEY,
                PreferenceStore.COLUMN_VALUE + " TEXT");
        // Keyed on the content id, so each id keeps only its latest timestamp.
        createTable(db, CacheTimestampContract.TABLE,
                CacheTimestampContract.COLUMN_CONTENT_ID + " TEXT NOT NULL" + KEY,
                CacheTimestampContract.COLUMN_TIMESTAMP + " INTEGER NOT NULL");

        // Dropping a table in SQLite also drops its indexes, so this CREATE INDEX, which has no IF
        // NOT EXISTS, succeeds on each rebuild.
        db.execSQL("CREATE INDEX web_links_location_id ON " + WebLinkContract.TABLE + " ("
                + WebLinkContract.COLUMN_LOCATION_ID + ")");
        // created_at is text, so this index orders orders by string comparison.
        db.execSQL("CREATE INDEX orders_created_at ON " + OrdersContentHelper.TABLE + " ("
                + OrdersContentHelper.COLUMN_CREATED_AT + ")");
    }

    /**
     * Both version numbers are ignored; every change, whatever its size, wipes the store.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // The database is a cache of the web service plus the session: start over.
        for (final String table : TABLES) {
            // IF EXISTS lets the loop name a table that the older schema never had without
            // failing.
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        // Runs inside the same transaction that SQLiteOpenHelper opened for the upgrade, so a
        // failed rebuild rolls back the drops as well.
        onCreate(db);
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion,
            final int newVersion) {
        // SQLiteOpenHelper's default onDowngrade throws, so opening a file from a newer version
        // would fail; wiping it instead keeps the app running.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Creates a table with an {@code _id} row id and the given column declarations.
     */
    private static void createTable(@NonNull final SQLiteDatabase db, @NonNull final String table,
            @NonNull final String... columns) {
        // For example, createTable(db, "t", "a TEXT", "b INTEGER") builds "CREATE TABLE t (_id
        // INTEGER PRIMARY KEY AUTOINCREMENT, a TEXT, b INTEGER)".
        final StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (")
                .append(ROW_ID);
        // With no column arguments, the table holds only the row id.
        for (final String column : columns) {
            // Each declaration is pasted in as raw SQL, so its quoting and constraint syntax must
            // already be valid.
            sql.append(", ").append(column);
        }
        // execSQL throws an SQLException when the table already exists or a declaration is
        // malformed; nothing here catches it.
        db.execSQL(sql.append(')').toString());
    }
}
