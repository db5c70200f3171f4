package com.meldelia.levelup.ui.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;

/**
 * Abstract implementation of a callback that shows an indeterminate progress dialog for a potential
 * long-running request.
 * 
 * @param <T> parsed response object's type.
 */
public abstract class AbstractSubmitRequestCallback<T extends Parcelable> extends
        AbstractErrorHandlingCallback<T> {

    // SUPPRESS CHECKSTYLE JavadocMethod
    public AbstractSubmitRequestCallback() {
        // Default constructor for fields to be initialized by subclasses.
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public AbstractSubmitRequestCallback(final Parcel in) {
        super(in);
    }

    @Override
    public final void onPreExecute(final FragmentActivity activity) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final String tag_dialog = ProgressDialogFragment.class.getName();
        // Skips showing a second dialog when one is already attached under the class-name tag, for
        // example when submits overlap.
        if (null == fragmentManager.findFragmentByTag(tag_dialog)) {
            ProgressDialogFragment.newInstance(StringResources.levelup_progress_dialog_default_text)
                    .show(fragmentManager, ProgressDialogFragment.class.getName());
        }
    }

    @Override
    public final void onPostExecute(final FragmentActivity activity) {
        // Closes the dialog shown in onPreExecute once the request is done.
        ProgressDialogFragment.dismissIfShown(activity.getSupportFragmentManager());
    }
}
