// Stand-in for the Wearable API's MessageEvent: a message delivered by the in-process data layer.
package com.google.android.gms.wearable;

/**
 * A message received from another node.
 */
public final class MessageEvent {

    private final String path;

    private final byte[] data;

    MessageEvent(final String path, final byte[] data) {
        this.path = path;
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MessageEvent{" + path + "}";
    }
}
