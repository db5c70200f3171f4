package com.meldelia.levelup.app;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;

/**
 * Makes the requests of a paged list: the first page, and the page at a next-page URL taken from
 * the previous response.
 */
public abstract class RequestSource {

    /**
     * @param nextPage the URL of the page to load, or null for the first page.
     * @return the request, or null if none can be made now.
     */
    @Nullable
    public abstract AbstractRequest newRequest(@Nullable Uri nextPage);
}
