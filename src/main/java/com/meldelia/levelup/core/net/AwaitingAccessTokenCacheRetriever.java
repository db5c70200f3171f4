package com.meldelia.levelup.core.net;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.AccessToken;

/**
 * An {@link AccessTokenCacheRetriever} that waits for a token to be stored, for requests that are
 * started while the login is still being saved (e.g. the credit in the navigation drawer). It polls
 * the provider on the calling (background) thread until a token exists or {@link #MAX_WAIT_MILLIS}
 * have passed. On the main thread it does not wait.
 */
public final class AwaitingAccessTokenCacheRetriever extends AccessTokenCacheRetriever {

    /**
     * Longest time to wait for a token.
     */
    public static final long MAX_WAIT_MILLIS = 30000L;

    /**
     * Time between two reads of the provider.
     */
    private static final long POLL_INTERVAL_MILLIS = 250L;

    /**
     * Parcelable creator.
     */
    public static final Creator<AwaitingAccessTokenCacheRetriever> CREATOR =
            new Creator<AwaitingAccessTokenCacheRetriever>() {
                @Override
                public AwaitingAccessTokenCacheRetriever createFromParcel(final Parcel source) {
                    return new AwaitingAccessTokenCacheRetriever(source);
                }

                @Override
                public AwaitingAccessTokenCacheRetriever[] newArray(final int size) {
                    return new AwaitingAccessTokenCacheRetriever[size];
                }
            };

    /**
     * Constructor.
     */
    public AwaitingAccessTokenCacheRetriever() {
        super();
    }

    /**
     * Parcel constructor.
     *
     * @param in the parcel.
     */
    AwaitingAccessTokenCacheRetriever(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    @Nullable
    public AccessToken getAccessToken(@NonNull final Context context) {
        AccessToken token = readAccessToken(context);
        if (null != token || Looper.myLooper() == Looper.getMainLooper()) {
            return token;
        }
        // Wall-clock based, so a paused test clock cannot stall the wait.
        final long deadline = System.nanoTime() + MAX_WAIT_MILLIS * 1000000L;
        while (null == token && System.nanoTime() - deadline < 0) {
            try {
                Thread.sleep(POLL_INTERVAL_MILLIS);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            token = readAccessToken(context);
        }
        return token;
    }
}
