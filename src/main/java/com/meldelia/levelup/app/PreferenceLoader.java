package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Loads one preference value from {@link PreferenceStore} and parses it to {@code T}: Boolean,
 * Integer, Long, Float, Double or String. An absent value (or one that does not parse) loads as
 * null. The loader reloads when the preferences change.
 *
 * @param <T> the type of the value.
 */
public final class PreferenceLoader<T> extends ContentObservingLoader<T> {

    /**
     * The preference key.
     */
    @NonNull
    private final String mKey;

    /**
     * The type of the value.
     */
    @NonNull
    private final Class<T> mType;

    /**
     * @param key the preference key.
     * @param type the type of the value.
     * @param context the context.
     */
    public PreferenceLoader(@NonNull final String key, @NonNull final Class<T> type,
            @NonNull final Context context) {
        super(context, PreferenceStore.getContentUri(context));
        mKey = Preconditions.checkNotNull(key, "key");
        mType = Preconditions.checkNotNull(type, "type");
    }

    @Override
    @Nullable
    protected T load() {
        return parse(PreferenceStore.getValue(getContext(), mKey, null), mType);
    }

    /**
     * @param value a stored value, may be null.
     * @param type the type to parse to.
     * @param <T> the type.
     * @return the parsed value, or null if absent or unparsable.
     */
    @Nullable
    static <T> T parse(@Nullable final String value, @NonNull final Class<T> type) {
        if (null == value) {
            return null;
        }
        try {
            final Object result;
            if (String.class.equals(type)) {
                result = value;
            } else if (Boolean.class.equals(type)) {
                result = Boolean.valueOf(value.trim());
            } else if (Integer.class.equals(type)) {
                result = Integer.valueOf(value.trim());
            } else if (Long.class.equals(type)) {
                result = Long.valueOf(value.trim());
            } else if (Float.class.equals(type)) {
                result = Float.valueOf(value.trim());
            } else if (Double.class.equals(type)) {
                result = Double.valueOf(value.trim());
            } else {
                throw new IllegalArgumentException("Unsupported preference type " + type);
            }
            return type.cast(result);
        } catch (final NumberFormatException e) {
            return null;
        }
    }
}
