// Stand-in for the Wearable API's DataMap: the keyed values of a data item (strings, numbers, assets).
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

/**
 * Keyed values stored in a data item.
 */
public final class DataMap {

    private final HashMap<String, Serializable> map = new HashMap<String, Serializable>();

    public void putString(final String key, final String value) {
        map.put(key, value);
    }

    public void putInt(final String key, final int value) {
        map.put(key, Integer.valueOf(value));
    }

    public void putLong(final String key, final long value) {
        map.put(key, Long.valueOf(value));
    }

    public void putAsset(final String key, final Asset value) {
        map.put(key, value);
    }

    public void putAll(final DataMap dataMap) {
        map.putAll(dataMap.map);
    }

    public Object get(final String key) {
        return map.get(key);
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    /**
     * @return the value, or null if it is absent or not a string.
     */
    public String getString(final String key) {
        final Object value = map.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * @return the value, or 0 if it is absent or not an int.
     */
    public int getInt(final String key) {
        final Object value = map.get(key);
        return value instanceof Integer ? ((Integer) value).intValue() : 0;
    }

    /**
     * @return the value, or 0 if it is absent or not a long.
     */
    public long getLong(final String key) {
        final Object value = map.get(key);
        return value instanceof Long ? ((Long) value).longValue() : 0L;
    }

    /**
     * @return the value, or null if it is absent or not an asset.
     */
    public Asset getAsset(final String key) {
        final Object value = map.get(key);
        return value instanceof Asset ? (Asset) value : null;
    }

    public byte[] toByteArray() {
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(map);
            out.close();
            return bytes.toByteArray();
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static DataMap fromByteArray(final byte[] bytes) {
        final DataMap dataMap = new DataMap();
        if (bytes != null && bytes.length > 0) {
            try {
                final ObjectInputStream in =
                        new ObjectInputStream(new ByteArrayInputStream(bytes));
                dataMap.map.putAll((HashMap<String, Serializable>) in.readObject());
            } catch (final IOException | ClassNotFoundException e) {
                throw new IllegalArgumentException("Not a DataMap", e);
            }
        }
        return dataMap;
    }

    @Override
    public String toString() {
        return map.keySet().toString();
    }
}
