package com.meldelia.levelup.ui.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.meldelia.levelup.app.ErrorMessageHelper;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.fragment.RequestRetryingErrorDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;

/**
 * Abstract implementation of a callback whose request may be retried if an error occurs.
 * 
 * @param <T> parsed response object's type.
 */
public abstract class AbstractRetryingRefreshCallback<T extends Parcelable> extends
        AbstractErrorHandlingCallback<T> {

    /**
     * Request that may be potentially retried if an error occurs.
     * 
     * WARNING: Must be accounted for in {@link #writeToParcel(android.os.Parcel, int)} and
     * {@link #AbstractRetryingRefreshCallback(android.os.Parcel)}.
     */
    protected final AbstractRequest request;

    /**
     * Tag passed to the retry dialog along with the request.
     * 
     * <strong>WARNING</strong>: must be accounted for in {@link #writeToParcel(android.os.Parcel,
     * int)} and {@link #AbstractRetryingRefreshCallback(Parcel)}.
     */
    protected final String tag;


    // SUPPRESS CHECKSTYLE JavadocMethod
    public AbstractRetryingRefreshCallback(final AbstractRequest req, final String tag_) {
        request = req;
        tag = tag_;
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public AbstractRetryingRefreshCallback(final Parcel in) {
        // Reads must mirror writeToParcel exactly: superclass state first, then the request, then
        // the tag. Changing the order on one side only corrupts every later field.
        super(in);
        request = in.readParcelable(AbstractRequest.class.getClassLoader());
        tag = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order here must match the unmarshalling constructor. A new field has to be written
        // and read at the same position in both.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(request, flags);
        dest.writeString(tag);
    }

    @Override
    protected void onError(
            final FragmentActivity activity, final LevelUpResponse response,
            final boolean cached) {
        // When isRetryable says no, this callback shows nothing at all for the error.
        if (isRetryable(activity, response, cached)) {
            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            final String tag_retry = RequestRetryingErrorDialogFragment.class.getName();
            // The tag is the dialog's class name, so at most one retry dialog is attached even if
            // several retrying callbacks fail together.
            if (null == supportFragmentManager.findFragmentByTag(tag_retry)) {
                final String title = ErrorMessageHelper.getErrorTitle(activity, response);
                final String message =
                        ErrorMessageHelper.getErrorMessage(activity, response);
                // The dialog gets this callback, the request and the tag, so a retry can re-run
                // the same request with the same callback.
                supportFragmentManager.beginTransaction()
                        .add(
                                RequestRetryingErrorDialogFragment.newInstance(title,
                                        message, AbstractRetryingRefreshCallback.this,
                                        request, tag), tag_retry).commit();
            }
        }
    }

    @Override
    public void onPreExecute(final FragmentActivity activity) {
        /*
         * Show an indeterminate progress bar.
         */
        final SherlockFragmentActivity sherlockActivity = (SherlockFragmentActivity) activity;
        // The cast assumes the activity is a SherlockFragmentActivity; any other LevelUpActivity
        // throws ClassCastException here.
        sherlockActivity.setSupportProgressBarIndeterminate(true);
        sherlockActivity.setSupportProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onPostExecute(final FragmentActivity activity) {
        final SherlockFragmentActivity sherlockActivity = (SherlockFragmentActivity) activity;
        // Only the visibility is reset; indeterminate mode stays on for the next request.
        sherlockActivity.setSupportProgressBarIndeterminateVisibility(false);
    }
}
