package com.meldelia.levelup.app;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;

import java.util.List;

/**
 * Builds the request that claims a campaign code for the user: POST v14
 * {@code codes/<code>/claims}, with the stored access token.
 */
public final class ClaimRequestFactory extends RequestConfig {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     */
    public ClaimRequestFactory(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param code the campaign code.
     * @return the claim request.
     */
    @NonNull
    public AbstractRequest createClaimRequest(@NonNull final String code) {
        return new LevelUpRequest(context, HttpMethod.POST, LevelUpRequest.API_VERSION_CODE_V14,
                "codes/" + Uri.encode(Preconditions.checkNotNull(code, "code").trim()) + "/claims",
                null, null, accessTokenRetriever);
    }

    /**
     * @param scanData the text of a scanned QR code: a bare code, or a link whose {@code code}
     *        query parameter or last path segment is the code.
     * @return the claim request.
     */
    @NonNull
    public AbstractRequest newClaimRequest(@NonNull final String scanData) {
        return createClaimRequest(codeFromScan(Preconditions.checkNotNull(scanData, "scanData")));
    }

    /**
     * @param scanData scanned text.
     * @return the code in it.
     */
    @NonNull
    static String codeFromScan(@NonNull final String scanData) {
        final String text = scanData.trim();
        if (!text.contains("://")) {
            return text;
        }
        final Uri uri = Uri.parse(text);
        final String queryCode = uri.isHierarchical() ? uri.getQueryParameter("code") : null;
        if (null != queryCode && queryCode.length() > 0) {
            return queryCode;
        }
        final List<String> segments = uri.getPathSegments();
        if (!segments.isEmpty()) {
            return segments.get(segments.size() - 1);
        }
        final String host = uri.getHost();
        return null == host ? text : host;
    }
}
