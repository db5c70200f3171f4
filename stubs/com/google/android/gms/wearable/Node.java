// Stand-in for the Wearable API's Node: one device of the in-process data layer (the phone or the watch).
package com.google.android.gms.wearable;

/**
 * A device on the data layer.
 */
public final class Node {

    private final String id;

    Node(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Node && ((Node) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Node{" + id + "}";
    }
}
