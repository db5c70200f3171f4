package com.meldelia.levelup.ui.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.meldelia.levelup.core.net.LevelUpResponse;
import android.support.v4.app.FragmentActivity;

/**
 * Abstract callback that is silent on errors.
 * 
 * @param <T> the type of the model returned from
 *        {@link LevelUpWorkerCallback#processResponse(android.content.Context, LevelUpResponse)}.
 */
public abstract class AbstractSilentRefreshCallback<T extends Parcelable> extends
        AbstractErrorHandlingCallback<T> {

    // SUPPRESS CHECKSTYLE DefaultConstructor|JavadocMethod
    public AbstractSilentRefreshCallback() {
        // Default constructor for fields to be initialized by subclasses.
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public AbstractSilentRefreshCallback(final Parcel in) {
        super(in);
    }

    /**
     * Final so subclasses cannot add error UI; every error is dropped without notice.
     */
    @Override
    protected final void onError(
            final FragmentActivity activity, final LevelUpResponse response,
            final boolean cached) {
        /*
         * For performing refresh operations in the background where a user is not meant to be
         * notified of errors.
         */
    }

    /**
     * Final, and the cast assumes a SherlockFragmentActivity; any other activity throws
     * ClassCastException.
     */
    @Override
    public final void onPreExecute(final FragmentActivity activity) {
        /*
         * Show an indeterminate progress bar.
         */
        final SherlockFragmentActivity sherlockActivity = (SherlockFragmentActivity) activity;
        sherlockActivity.setSupportProgressBarIndeterminate(true);
        sherlockActivity.setSupportProgressBarIndeterminateVisibility(true);
    }

    @Override
    public final void onPostExecute(final FragmentActivity activity) {
        final SherlockFragmentActivity sherlockActivity = (SherlockFragmentActivity) activity;
        // Hides the bar shown in onPreExecute; indeterminate mode is left on.
        sherlockActivity.setSupportProgressBarIndeterminateVisibility(false);
    }
}
