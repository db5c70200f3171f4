package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * Builds a support ticket request: POST v14 {@code tickets} with
 * {@code {"ticket": {"body": <text>, "category": <category>}}}.
 */
public class TicketRequestBuilder extends RequestConfig {

    /**
     * Category of a ticket written by the user on the support screen.
     */
    public static final String CATEGORY_SUPPORT = "support";

    /**
     * Category of a ticket sent from the distress signal screen.
     */
    public static final String CATEGORY_DISTRESS_SIGNAL = "distress_signal";

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     */
    public TicketRequestBuilder(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param message the ticket text.
     * @return a support ticket request.
     */
    @NonNull
    public AbstractRequest buildRequest(@NonNull final String message) {
        return buildTicketRequest(message, CATEGORY_SUPPORT);
    }

    /**
     * @param message the ticket text.
     * @param category the ticket category.
     * @return the ticket request.
     */
    @NonNull
    protected final AbstractRequest buildTicketRequest(@NonNull final String message,
            @NonNull final String category) {
        final JsonObject ticket = new JsonObject();
        ticket.addProperty("body", Preconditions.checkNotNull(message, "message"));
        ticket.addProperty("category", category);
        final JsonObject root = new JsonObject();
        root.add("ticket", ticket);
        return new LevelUpRequest(context, HttpMethod.POST, LevelUpRequest.API_VERSION_CODE_V14,
                "tickets", null, new JsonElementRequestBody(root), accessTokenRetriever);
    }
}
