/*
 * Moves values from the app's default shared preferences into the current stores on a background
 * thread, then tells the fragment it is done. doInBackground copies the access token with user id,
 * payment code, color and pin, then clears the old preferences. It next merges three generations
 * of legacy keys for color, notifications and pin into their current keys, and finally stores a
 * flag marking the migration as done. onPostExecute notifies the fragment only if it is resumed.
 */
package com.meldelia.levelup.app;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.AbstractLegacyPreferencesMigrationFragment;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.PaymentToken;

import java.util.ArrayList;

/**
 * Task that migrates the legacy preferences to the current storage.
 */
public final class LegacyPreferencesMigrationTask extends AsyncTask<Void, Void, Void> {

    /**
     * The fragment whose contents we're migrating.
     */
    @NonNull
    final AbstractLegacyPreferencesMigrationFragment fragment;

    /**
     * The application context.
     */
    @NonNull
    final private Context context;

    /**
     * Construct the legacy preferences migration task.
     * 
     * @param fragment the fragment whose contents we're migrating.
     */
    public LegacyPreferencesMigrationTask(
            @NonNull final AbstractLegacyPreferencesMigrationFragment fragment) {
        super();
        this.fragment = fragment;
        // getActivity() is dereferenced here, so the fragment must be attached when the task is
        // built; holding the application context lets doInBackground run without the activity.
        this.context = Preconditions.checkNotNull(fragment.getActivity()
                .getApplicationContext());
    }

    @Override
    protected Void doInBackground(final Void... params) {
        final SharedPreferences oldPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        ContentProviderOperation op;

        // The token is migrated only together with a user id, and -1 marks the id as missing. A
        // token without an id is therefore not kept once the old preferences are cleared below.
        final String accessToken = oldPrefs.getString("access_token", null);
        if (accessToken != null) {
            final long userId = oldPrefs.getLong("user_id", -1);
            if (userId != -1) {
                final AccessToken token = new AccessToken(accessToken, null, Long.valueOf(userId));
                final ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
                final Uri uri = AccessTokenUri.getContentUri(context);
                final String authority = Preconditions.checkNotNull(uri.getAuthority());

                // Deleting before inserting replaces whatever the provider held at this URI with
                // the migrated token, and both operations go out as one batch.
                op = ContentProviderOperation.newDelete(uri).build();
                ops.add(op);
                op = ContentProviderOperation.newInsert(uri).withValues(AccessTokenUri.toContentValues(token))
                        .build();
                ops.add(op);

                ContentBatchHelper.applyBatch(context, authority, ops);
                // The user id is passed to PreferenceStore as a string under the long user id key.
                PreferenceStore.putValue(context, false,
                        "com.meldelia.levelup.core.storage.preference.long_user_id",
                        Long.toString(userId));
            }

        }

        final String color = oldPrefs.getString("color", null);
        if (color != null) {
            // The old color string is written unchanged under the current int color index key.
            PreferenceStore.putValue(context, false,
                    "com.meldelia.levelup.app.storage.preference.int_color_index", color);
        }

        final String qrCode = oldPrefs.getString("qr_code_data", null);
        if (qrCode != null) {
            // The legacy QR code data is wrapped in a PaymentToken with the fixed value 1L. It
            // replaces stored payment tokens through the same delete-then-insert batch as the
            // access token.
            final PaymentToken token = new PaymentToken(qrCode, 1L);

            final ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
            final Uri uri = PaymentTokenUris.getContentUri(context);
            final String authority = Preconditions.checkNotNull(uri.getAuthority());
            op = ContentProviderOperation.newDelete(uri).build();
            ops.add(op);
            op = ContentProviderOperation.newInsert(uri).withValues(PaymentTokenUris.toContentValues(token))
                    .build();
            ops.add(op);

            ContentBatchHelper.applyBatch(context, authority, ops);
        }

        final String pinCode = oldPrefs.getString("pin_code", null);
        if (pinCode != null) {
            PreferenceStore.putValue(context, false,
                    "com.meldelia.levelup.ui.storage.preference.string_security_password", pinCode);
        }

        // The clear runs only after every legacy value above has been read, and apply() writes it
        // asynchronously. Any value not copied above is not kept.
        oldPrefs.edit().clear().apply();

        /*
         * Combine all of the legacy color preference keys.
         */
        copyPreferenceIfAbsent("com.meldelia.levelup.app.avj.int_color_index",
                "com.meldelia.levelup.app.aty.int_color_index",
                "com.meldelia.levelup.app.awd.int_color_index",
                "com.meldelia.levelup.app.storage.preference.int_color_index");

        /*
         * Combine all of the legacy notification preference keys.
         */
        copyPreferenceIfAbsent(
                "com.meldelia.levelup.app.bcanotifications_toggle",
                "com.meldelia.levelup.app.bafnotifications_toggle",
                "com.meldelia.levelup.app.bcqnotifications_toggle",
                "com.meldelia.levelup.push.storage.preference.boolean_notifications_toggle");

        /*
         * Combine all of the legacy pin code preference keys.
         */
        copyPreferenceIfAbsent("com.meldelia.levelup.app.bjh.string_security_password",
                "com.meldelia.levelup.app.bhn.string_security_password",
                "com.meldelia.levelup.app.bkm.string_security_password",
                "com.meldelia.levelup.ui.storage.preference.string_security_password");

        // The flag is written last, so it is set only if every step above finished without
        // throwing.
        PreferenceStore.putValue(context, false,
                "com.meldelia.levelup.app.storage.preference.boolean_has_migrated_legacy_preferences",
                Boolean.toString(true));

        return null;
    }

    /**
     * Copy a preference to a new key if it is absent, preferring the newer of the legacy keys.
     * 
     * @param oldestKey The oldest version of the preference key.
     * @param olderKey An older version of the preference key.
     * @param oldKey The old version of the preference key.
     * @param newKey The new key for the preference. If this is present, do nothing.
     */
    private void copyPreferenceIfAbsent(@NonNull final String oldestKey,
            @NonNull final String olderKey, @NonNull final String oldKey,
            @NonNull final String newKey) {
        // Worked example: newKey and oldKey unset, olderKey "3", oldestKey "5" copies "3" into
        // newKey, so the newer legacy key wins. If newKey already holds a value, nothing else is
        // read or written.
        String value = PreferenceStore.getValue(context, newKey, null);
        if (null == value) {
            value = PreferenceStore.getValue(context, oldKey, null);
            if (null == value) {
                value = PreferenceStore.getValue(context, olderKey, null);

                if (null == value) {
                    value = PreferenceStore.getValue(context, oldestKey, null);
                }
            }

            // When none of the four keys holds a value, nothing is written and newKey stays
            // absent.
            if (null != value) {
                PreferenceStore.putValue(context, false, newKey, value);
            }
        }
    }

    @Override
    protected void onPostExecute(final Void v) {
        super.onPostExecute(v);
        // The migration and its flag are already complete at this point; the check only avoids
        // calling back into a fragment that is not resumed.
        if (fragment.isResumed()) {
            AbstractLegacyPreferencesMigrationFragment.onMigrationFinished(fragment);
        }
    }
}
