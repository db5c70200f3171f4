package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcelable;

import com.meldelia.levelup.app.ResponseException;
import com.meldelia.levelup.core.net.LevelUpResponse;
import android.support.v4.app.FragmentActivity;

/**
 * All of the necessary callbacks for tasks executed by a LevelUpWorkerFragment.
 * 
 * @param <T> the type of the model returned from {@link #processResponse(Context, LevelUpResponse)}.
 */
public interface LevelUpWorkerCallback<T extends Parcelable> extends Parcelable {
    /**
     * Before the task executes any operations relating to the response body.
     * 
     * @param activity activity called from.
     */
    void onPreExecute(FragmentActivity activity);

    /**
     * After the task has completed.
     * 
     * @param activity activity called from.
     */
    void onPostExecute(FragmentActivity activity);

    /**
     * Parses the response body.
     * 
     * @param context app context.
     * @param response API response.
     * @return the parsed model.
     * @throws ResponseException if the body could not be parsed.
     */
    T processResponse(Context context, LevelUpResponse response) throws ResponseException;

    /**
     * After the response body has been parsed.
     * 
     * @param activity activity called from.
     * @param response valid JSON response.
     * @param parsed parsed response.
     * @param cached true if response was cached.
     */
    void onSuccess(FragmentActivity activity, LevelUpResponse response, T parsed, boolean cached);
}
