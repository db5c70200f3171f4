package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.AsyncTaskLoader;

import com.meldelia.levelup.core.net.AbstractRequest;

/**
 * Builds the first-page request of a {@link RequestSource} on a background thread (building it
 * may read the stored access token and settings). The request is built once and kept.
 */
public final class RequestLoader extends AsyncTaskLoader<AbstractRequest> {

    /**
     * Builds the request.
     */
    @NonNull
    private final RequestSource mSource;

    /**
     * The built request, once loaded.
     */
    @Nullable
    private AbstractRequest mRequest;

    /**
     * True once a result (possibly null) was delivered.
     */
    private boolean mHasResult;

    /**
     * @param context the context.
     * @param source builds the request; {@code newRequest(null)} gives the first page.
     */
    public RequestLoader(@NonNull final Context context, @NonNull final RequestSource source) {
        super(context);
        mSource = Preconditions.checkNotNull(source, "source");
    }

    @Override
    @Nullable
    public AbstractRequest loadInBackground() {
        return mSource.newRequest(null);
    }

    @Override
    public void deliverResult(@Nullable final AbstractRequest data) {
        if (isReset()) {
            return;
        }
        mRequest = data;
        mHasResult = true;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (mHasResult) {
            deliverResult(mRequest);
        }
        if (takeContentChanged() || !mHasResult) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mRequest = null;
        mHasResult = false;
    }
}
