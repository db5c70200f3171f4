package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.app.ErrorMessageHelper;
import com.meldelia.levelup.app.ResponseException;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.app.WorkerCallbackCreator;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;
import com.meldelia.levelup.ui.fragment.dialog.UpdateRequiredDialogFragment;

import org.json.JSONException;

/**
 * Base of the worker callbacks. It implements the {@link LevelUpWorkerCallback} parse and delivery
 * steps and turns them into three hooks for subclasses:
 * <ul>
 * <li>{@link #parseResponse(Context, LevelUpResponse)} (background thread, only for
 * {@link ResponseStatus#OK} responses; parse the body and write the local cache),</li>
 * <li>{@link #onResult(FragmentActivity, Parcelable)} (main thread, the request succeeded),</li>
 * <li>{@link #onError(FragmentActivity, LevelUpResponse, boolean)} (main thread, the request or
 * the parsing failed).</li>
 * </ul>
 * {@link #onPreExecute(FragmentActivity)} and {@link #onPostExecute(FragmentActivity)} stay
 * abstract: each subclass decides which progress indicator it shows.
 *
 * @param <T> the type of the model returned from
 *        {@link #parseResponse(Context, LevelUpResponse)}.
 */
public abstract class AbstractErrorHandlingCallback<T extends Parcelable> implements
        LevelUpWorkerCallback<T> {

    /**
     * Tag of the error dialog shown by {@link #onError(FragmentActivity, LevelUpResponse, boolean)}.
     */
    private static final String TAG_ERROR_DIALOG =
            AbstractErrorHandlingCallback.class.getName() + ".tag.ERROR_DIALOG";

    /**
     * Tag of the update dialog shown for {@link ResponseStatus#UPGRADE}.
     */
    private static final String TAG_UPGRADE_DIALOG = UpdateRequiredDialogFragment.class.getName();

    // SUPPRESS CHECKSTYLE JavadocMethod
    public AbstractErrorHandlingCallback() {
        // Default constructor for fields to be initialized by subclasses.
    }

    /**
     * Unmarshalling constructor. This class has no state of its own; subclasses read theirs after
     * calling it.
     *
     * @param in the parcel to unmarshall.
     */
    public AbstractErrorHandlingCallback(@NonNull final Parcel in) {
        // Nothing to read.
    }

    /**
     * Creates the {@link android.os.Parcelable.Creator} of a callback class, which rebuilds
     * instances through the class's public {@code (Parcel)} constructor.
     *
     * @param callbackClass the callback class.
     * @param <C> the callback type.
     * @return the creator.
     */
    @NonNull
    public static <C extends LevelUpWorkerCallback<?>> Parcelable.Creator<C> createCreator(
            @NonNull final Class<C> callbackClass) {
        return new WorkerCallbackCreator<C>(callbackClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Nothing to write; subclasses write their state after calling this.
    }

    /**
     * Parses {@link ResponseStatus#OK} responses with
     * {@link #parseResponse(Context, LevelUpResponse)}. Other responses are not parsed (their body
     * is an error list) and give {@code null}. A body that cannot be parsed ends in a
     * {@link ResponseException} whose response has the status {@link ResponseStatus#ERROR_PARSING},
     * so it is delivered to {@link #onError(FragmentActivity, LevelUpResponse, boolean)}.
     */
    @Override
    @Nullable
    public final T processResponse(final Context context, final LevelUpResponse response)
            throws ResponseException {
        if (ResponseStatus.OK != response.status) {
            return null;
        }

        try {
            return parseResponse(context, response);
        } catch (final JSONException e) {
            throw new ResponseException(
                    LevelUpResponse.withStatus(response, ResponseStatus.ERROR_PARSING, e), e);
        } catch (final RuntimeException e) {
            // A body of the right JSON type but with unexpected values (e.g. a null where a model
            // requires a value) is a parse failure too.
            throw new ResponseException(
                    LevelUpResponse.withStatus(response, ResponseStatus.ERROR_PARSING, e), e);
        }
    }

    /**
     * Parses the body of a successful response and writes it to the local cache. Runs on a
     * background thread. The default is for requests whose answer carries nothing to keep.
     *
     * @param context the application context.
     * @param response a response with status {@link ResponseStatus#OK}.
     * @return the parsed model, or {@code null}.
     * @throws JSONException if the body cannot be parsed.
     */
    @Nullable
    protected T parseResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        return null;
    }

    /**
     * Dispatches the delivered response: {@link ResponseStatus#OK} to
     * {@link #onResult(FragmentActivity, Parcelable)}, anything else to
     * {@link #onError(FragmentActivity, LevelUpResponse, boolean)}.
     */
    @Override
    public final void onSuccess(final FragmentActivity activity, final LevelUpResponse response,
            final T parsed, final boolean cached) {
        if (ResponseStatus.OK == response.status) {
            onResult(activity, parsed);
        } else {
            onError(activity, response, cached);
        }
    }

    /**
     * The request succeeded. The default does nothing: the parsed data is already in the local
     * cache, where loaders pick it up.
     *
     * @param activity the activity the response is delivered to.
     * @param result the value returned from {@link #parseResponse(Context, LevelUpResponse)}, may
     *        be {@code null}.
     */
    protected void onResult(@NonNull final FragmentActivity activity, @Nullable final T result) {
        // Nothing by default.
    }

    /**
     * The request or its parsing failed. The default shows one error dialog with the title and
     * message of {@link ErrorMessageHelper} (or the update dialog when this version of the app is
     * no longer supported).
     *
     * @param activity the activity the response is delivered to.
     * @param response the failed response.
     * @param cached {@code true} if cached data was available for the request.
     */
    protected void onError(@NonNull final FragmentActivity activity,
            @NonNull final LevelUpResponse response, final boolean cached) {
        showErrorDialog(activity, response);
    }

    /**
     * Whether a failed request should offer to be retried. The default offers it only when there
     * was no cached data to show instead. Used by {@link AbstractRetryingRefreshCallback}.
     *
     * @param activity the activity the response is delivered to.
     * @param response the failed response.
     * @param cached {@code true} if cached data was available for the request.
     * @return {@code true} to show the retry dialog.
     */
    public boolean isRetryable(@NonNull final FragmentActivity activity,
            @NonNull final LevelUpResponse response, final boolean cached) {
        return !cached;
    }

    /**
     * Shows the error dialog for a failed response unless one is already shown.
     *
     * @param activity the activity to show the dialog on.
     * @param response the failed response.
     */
    protected static void showErrorDialog(@NonNull final FragmentActivity activity,
            @NonNull final LevelUpResponse response) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();

        if (ResponseStatus.UPGRADE == response.status) {
            if (null == fragmentManager.findFragmentByTag(TAG_UPGRADE_DIALOG)) {
                UpdateRequiredDialogFragment.newInstance(activity).show(fragmentManager,
                        TAG_UPGRADE_DIALOG);
            }
            return;
        }

        if (null == fragmentManager.findFragmentByTag(TAG_ERROR_DIALOG)) {
            BasicDialogFragment.newInstance(ErrorMessageHelper.getErrorTitle(activity, response),
                    ErrorMessageHelper.getErrorMessage(activity, response), false).show(
                    fragmentManager, TAG_ERROR_DIALOG);
        }
    }
}
