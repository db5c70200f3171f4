package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * Builds the distress signal sent when the user cannot pay at a place: a support ticket of
 * category {@code distress_signal} (see {@link TicketRequestBuilder}).
 */
public final class DistressSignalRequest extends TicketRequestBuilder {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     */
    public DistressSignalRequest(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param message the ticket text (place, position and credit).
     * @return the distress signal request.
     */
    @NonNull
    public AbstractRequest withMessage(@NonNull final String message) {
        return buildTicketRequest(message, CATEGORY_DISTRESS_SIGNAL);
    }
}
