/*
 * Parses a JSON array of categories, hands the resulting CategoriesList to a CategoriesCacheTask
 * run through ContentQueryHelper.runInTransaction, and returns the list. It adds no fields beyond
 * what AbstractErrorHandlingCallback parcels, and it shows no progress indicator.
 */
package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ContentQueryHelper;
import com.meldelia.levelup.app.CategoriesCacheTask;
import com.meldelia.levelup.core.model.CategoriesList;
import com.meldelia.levelup.core.model.factory.json.CategoryJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import android.support.v4.app.FragmentActivity;

/**
 * Callback that parses the list of categories and caches it locally.
 */
public final class CategoriesCacheCallback extends AbstractErrorHandlingCallback {
    /**
     * Parcelable creator.
     */
    public static final Creator<CategoriesCacheCallback> CREATOR =
            createCreator(CategoriesCacheCallback.class);

    /**
     * The body must be a JSON array; a JSON object or malformed text throws JSONException before
     * any transaction starts. The task receives this callback, the context and the parsed list.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        final JSONArray jsonObject = new JSONArray(response.body);
        final CategoriesList categories =
                new CategoriesList((new CategoryJsonFactory()).fromList(jsonObject));
        ContentQueryHelper.runInTransaction(context,
                new CategoriesCacheTask(this, context, categories));
        return categories;
    }

    // SUPPRESS CHECKSTYLE JavadocMethod
    public CategoriesCacheCallback() {
        // Default constructor for fields to be initialized by subclasses.
    }

    /**
     * Unmarshalling constructor; it reads only superclass state, since this class adds none.
     */
    public CategoriesCacheCallback(final Parcel in) {
        super(in);
    }

    /**
     * Left empty and final, so the request runs with no progress UI before or after.
     */
    @Override
    public final void onPreExecute(final FragmentActivity activity) {

    }

    @Override
    public final void onPostExecute(final FragmentActivity activity) {

    }
}
