package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;

import java.util.Locale;

/**
 * Builds the requests about other apps' permissions requests: the check for one waiting for the
 * user (GET v15 {@code permissions_requests/pending}, 404 when there is none) and the user's answer
 * (PUT v15 {@code permissions_requests/<id>}).
 */
public final class PermissionsRequestBuilder extends RequestConfig {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     */
    public PermissionsRequestBuilder(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @return the request for the oldest pending permissions request of the user.
     */
    @NonNull
    public AbstractRequest buildRequest() {
        return new LevelUpRequest(context, HttpMethod.GET, LevelUpRequest.API_VERSION_CODE_V15,
                "permissions_requests/pending", null, null, accessTokenRetriever);
    }

    /**
     * @param request the permissions request answered.
     * @param state {@link PermissionsRequest.State#ACCEPTED} or
     *        {@link PermissionsRequest.State#REJECTED}.
     * @return PUT v15 {@code permissions_requests/<id>} with
     *         {@code {"permissions_request": {"state": "accepted"|"rejected"}}}; the answer to an
     *         accepted request carries the app's access token.
     */
    @NonNull
    public AbstractRequest buildSubmitRequest(@NonNull final PermissionsRequest request,
            @NonNull final PermissionsRequest.State state) {
        final JsonObject permissionsRequest = new JsonObject();
        permissionsRequest.addProperty("state",
                Preconditions.checkNotNull(state, "state").name().toLowerCase(Locale.US));
        final JsonObject root = new JsonObject();
        root.add("permissions_request", permissionsRequest);
        return new LevelUpRequest(context, HttpMethod.PUT, LevelUpRequest.API_VERSION_CODE_V15,
                Preconditions.format("permissions_requests/%d",
                        Long.valueOf(Preconditions.checkNotNull(request, "request").getId())),
                null, new JsonElementRequestBody(root), accessTokenRetriever);
    }
}
