package com.meldelia.levelup.app;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.CategoriesList;
import com.meldelia.levelup.core.model.Category;
import com.meldelia.levelup.ui.callback.CategoriesCacheCallback;

/**
 * Task to cache values from a Categories Object to the Content Provider.
 */
public final class CategoriesCacheTask implements Runnable {
    /**
     * The objects we're caching.
     */
    final CategoriesList categories;

    /**
     * Context we can use for database interaction.
     */
    final Context context;

    /**
     * Callback to call on completion.
     */
    final CategoriesCacheCallback callback;



    /**
     * Create a new {@link CategoriesCacheTask}.
     *
     * @param cl the listener to call back when the data is cached.
     * @param context context used for database interaction.
     * @param categories the {@link CategoriesList} which contains the {@link Category}s to be cached.
     */

    public CategoriesCacheTask(final CategoriesCacheCallback cl, final Context context,
            final CategoriesList categories) {
        callback = cl;
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void run() {
        // The content URI is looked up once for the whole batch.
        final Uri uri = CategoryContract.getContentUri(context);

        // Each category is written through insertOrUpdate keyed on the "id" column. Nothing here
        // deletes rows missing from the list, and an empty list writes nothing.
        for (final Category c : categories) {
            ContentProviderUtils.insertOrUpdate(context,
                    uri,
                    CategoryContract.toContentValues(c),
                    "id");
        }
    }
}
