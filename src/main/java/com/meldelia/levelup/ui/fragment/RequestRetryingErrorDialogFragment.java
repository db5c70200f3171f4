package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import com.meldelia.levelup.app.RequestRetryingFinishClickListener;
import com.meldelia.levelup.app.RequestRetryingRetryClickListener;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.fragment.dialog.AbstractRetryingBasicDialogFragment;
import com.meldelia.levelup.app.Preconditions;

/**
 * A dialog fragment that shows an error dialog with options to retry or finish.
 */
public final class RequestRetryingErrorDialogFragment extends
        AbstractRetryingBasicDialogFragment {
    /**
     * The argument name for the extra parcelable request.
     */
    private static final String ARG_PARCELABLE_REQUEST =
            RequestRetryingErrorDialogFragment.class.getName() + ".arg.PARCELABLE_REQUEST";

    /**
     * The argument name for the tag of the fragment to refresh.
     */
    private static final String ARG_PARCELABLE_REFRESH_FRAGMENT_TAG =
            RequestRetryingErrorDialogFragment.class.getName()
                    + ".arg.PARCELABLE_REFRESH_FRAGMENT_TAG";

    /**
     * The callback to pass through to the new worker fragment.
     */
    private static final String ARG_PARCELABLE_CALLBACK =
            RequestRetryingErrorDialogFragment.class.getName() + ".arg.ARG_PARCELABLE_CALLBACK";

    /**
     * The {@link LevelUpWorkerCallback}.
     */
    private LevelUpWorkerCallback<Parcelable> callback;

    /**
     * The {@link AbstractRequest} we are retrying.
     */
    private AbstractRequest request;

    /**
     * The fragment tag to refresh.
     */
    private String refreshFragmentTag;

    /**
     * @return The fragment tag that we should refresh if we finish after an error.
     */
    public static String getRefreshFragmentTag(final RequestRetryingErrorDialogFragment fragment) {
        // Null until onAttach has read the arguments.
        return fragment.refreshFragmentTag;
    }

    /**
     * @return The {@link AbstractRequest} that we are trying.
     */
    public static AbstractRequest getRequest(final RequestRetryingErrorDialogFragment fragment) {
        return fragment.request;
    }

    /**
     * @return The {@link LevelUpWorkerCallback}.
     */
    public static LevelUpWorkerCallback<Parcelable> getCallback(
            final RequestRetryingErrorDialogFragment fragment) {
        return fragment.callback;
    }

    /**
     * Returns a new instance of the {@link RequestRetryingErrorDialogFragment} with the given
     * extras.
     *
     * @param title The title for this error.
     * @param message The message users are shown for this error.
     * @param callback The {@link LevelUpWorkerCallback} to call back to after making a successful
     *            request.
     * @param request The request that we will be making in our worker fragment.
     * @param fragmentTagToRefreshOnFinish The tag of the fragment to refresh when the user presses
     *            the finish button.
     * @return A new {@link RequestRetryingErrorDialogFragment}.
     */
    public static RequestRetryingErrorDialogFragment newInstance(final String title,
            final String message,
            final LevelUpWorkerCallback<?> callback,
            final AbstractRequest request,
            final String fragmentTagToRefreshOnFinish) {
        final Bundle args = new Bundle();
        // The title and message keys come from the base dialog class.
        args.putString(ARG_PARCELABLE_TITLE, title);
        args.putString(ARG_PARCELABLE_MESSAGE, message);
        // Stored with a wildcard type and read back in onAttach as
        // LevelUpWorkerCallback<Parcelable>.
        args.putParcelable(ARG_PARCELABLE_CALLBACK, callback);
        args.putParcelable(ARG_PARCELABLE_REQUEST, request);
        // Must be non-null, because onAttach checks this value with NullChecks.requireNotNull.
        args.putString(ARG_PARCELABLE_REFRESH_FRAGMENT_TAG, fragmentTagToRefreshOnFinish);
        final RequestRetryingErrorDialogFragment fragment = new RequestRetryingErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Get our arguments that were passed in during #newInstance
        final Bundle args = getArguments();

        // This is a little hacky, since we're assuming this object matches the type.
        @SuppressWarnings("unchecked")
        final LevelUpWorkerCallback<Parcelable> cb =
                (LevelUpWorkerCallback<Parcelable>) args.getParcelable(ARG_PARCELABLE_CALLBACK);
        // Read again on every attach, including after recreation, because the arguments bundle is
        // kept with the fragment.
        callback = cb;
        request = args.getParcelable(ARG_PARCELABLE_REQUEST);
        refreshFragmentTag = args.getString(ARG_PARCELABLE_REFRESH_FRAGMENT_TAG);

        // All three arguments are checked only after all fields have been assigned.
        Preconditions.checkNotNull(callback, "callback");
        Preconditions.checkNotNull(request, "request");
        Preconditions.checkNotNull(refreshFragmentTag, "refresh fragment tag");
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // Cancelling ends the whole activity, not just the dialog, so neither listener runs.
        super.onCancel(dialog);

        // If the dialog is cancelled (e.g. by pressing back), then finish the parent activity.
        getActivity().finish();
    }

    @Override
    protected DialogInterface.OnClickListener createPositiveClickListener() {
        // The positive button is wired to the finish listener and the negative button to the retry
        // listener.
        return new RequestRetryingFinishClickListener(this);
    }

    @Override
    protected DialogInterface.OnClickListener createNegativeClickListener() {
        return new RequestRetryingRetryClickListener(this);
    }
}
