// Stand-in for the Wearable API's Asset: binary data attached to a data item of the in-process data layer.
package com.google.android.gms.wearable;

import java.io.Serializable;

/**
 * Binary data, such as an image, attached to a data item.
 */
public final class Asset implements Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] data;

    private Asset(final byte[] data) {
        this.data = data.clone();
    }

    public static Asset createFromBytes(final byte[] data) {
        return new Asset(data);
    }

    byte[] getBytes() {
        return data;
    }
}
