// Stand-in for the Wearable API's entry point (com.google.android.gms.wearable.Wearable), backed by InProcessDataLayer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

/**
 * The Wearable API: data items, messages and nodes.
 */
public final class Wearable {

    public static final Api API = new Api("Wearable.API");

    public static final DataApi DataApi = new DataApi();

    public static final MessageApi MessageApi = new MessageApi();

    public static final NodeApi NodeApi = new NodeApi();

    private Wearable() {
    }
}
