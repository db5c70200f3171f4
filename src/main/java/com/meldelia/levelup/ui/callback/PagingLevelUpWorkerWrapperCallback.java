package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ResponseException;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * Wraps the callback of a paged list request and remembers where the next page is.
 * <p>
 * A paged endpoint answers one page and, when there is a next page, the header
 * {@code Link: <absolute next url>; rel="next"} ({@link LevelUpResponse#getNextPageUrl()}). After
 * each successful page {@link #nextUri} holds that URL ({@code null} on the last page) and
 * {@link #canPage} says whether there is one. After a failed page {@link #nextUri} still names
 * the page that failed, so it can be asked for again, but {@link #canPage} is {@code false} so
 * that nothing pages on by itself.
 * <p>
 * All {@link LevelUpWorkerCallback} steps are passed to the wrapped callback; after each delivered
 * page {@link #onNextPageLoaded(FragmentActivity)} is called.
 *
 * @param <T> the type of the model returned by the wrapped callback.
 */
public abstract class PagingLevelUpWorkerWrapperCallback<T extends Parcelable> implements
        LevelUpWorkerCallback<T> {

    /**
     * The wrapped callback.
     */
    @NonNull
    protected final LevelUpWorkerCallback<T> callback;

    /**
     * The URL of the next page to request, or {@code null} if there is none (or no page has been
     * loaded yet).
     */
    @Nullable
    public Uri nextUri;

    /**
     * {@code true} if the last page loaded has a next page.
     */
    public boolean canPage;

    /**
     * @param wrapped the callback of the list request.
     */
    public PagingLevelUpWorkerWrapperCallback(@NonNull final LevelUpWorkerCallback<T> wrapped) {
        callback = Preconditions.checkNotNull(wrapped, "wrapped");
    }

    /**
     * Unmarshalling constructor.
     *
     * @param in the parcel to unmarshall.
     */
    public PagingLevelUpWorkerWrapperCallback(@NonNull final Parcel in) {
        // Same order as writeToParcel.
        callback = Preconditions.checkNotNull(
                in.<LevelUpWorkerCallback<T>>readParcelable(
                        PagingLevelUpWorkerWrapperCallback.class.getClassLoader()), "callback");
        nextUri = in.readParcelable(Uri.class.getClassLoader());
        canPage = 1 == in.readByte();
    }

    /**
     * Creates the {@link android.os.Parcelable.Creator} of a paging callback class.
     *
     * @param callbackClass the callback class.
     * @param <C> the callback type.
     * @return the creator.
     * @see AbstractErrorHandlingCallback#createCreator(Class)
     */
    @NonNull
    public static <C extends LevelUpWorkerCallback<?>> Parcelable.Creator<C> createCreator(
            @NonNull final Class<C> callbackClass) {
        return AbstractErrorHandlingCallback.createCreator(callbackClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(callback, flags);
        dest.writeParcelable(nextUri, flags);
        dest.writeByte(canPage ? (byte) 1 : (byte) 0);
    }

    @Override
    public void onPreExecute(final FragmentActivity activity) {
        callback.onPreExecute(activity);
    }

    @Override
    public void onPostExecute(final FragmentActivity activity) {
        callback.onPostExecute(activity);
    }

    @Override
    public T processResponse(final Context context, final LevelUpResponse response)
            throws ResponseException {
        return callback.processResponse(context, response);
    }

    /**
     * Reads the next page from the response, then hands the response to the wrapped callback and
     * calls {@link #onNextPageLoaded(FragmentActivity)}.
     */
    @Override
    public void onSuccess(final FragmentActivity activity, final LevelUpResponse response,
            final T parsed, final boolean cached) {
        if (ResponseStatus.OK == response.status) {
            final String next = response.getNextPageUrl();
            nextUri = null == next ? null : Uri.parse(next);
            canPage = null != nextUri;
        } else {
            canPage = false;
        }

        callback.onSuccess(activity, response, parsed, cached);
        onNextPageLoaded(activity);
    }

    /**
     * Called after each page request has been delivered, successful or not. {@link #nextUri} and
     * {@link #canPage} are up to date. The default does nothing.
     *
     * @param activity the activity the page was delivered to.
     */
    public void onNextPageLoaded(@NonNull final FragmentActivity activity) {
        // Nothing by default.
    }

    @Override
    public String toString() {
        return Preconditions.format("%s [callback=%s, nextUri=%s, canPage=%s]",
                getClass().getSimpleName(), callback, nextUri, Boolean.valueOf(canPage));
    }
}
