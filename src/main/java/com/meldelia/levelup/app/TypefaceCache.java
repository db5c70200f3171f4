package com.meldelia.levelup.app;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;

/**
 * Helper methods used for loading custom fonts into a {@link HashMap}.
 */
@SuppressWarnings("PMD.EmptyCatchBlock")
public final class TypefaceCache {
    /**
     * Static reference to a map which stores the fontAssetName (String) as a key and a
     * {@link Typeface} as a value.
     */
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    /**
     * Return a {@code Typeface} by fontAssetName (String).
     *
     * @param assetManager the {@link AssetManager}
     * @param fontName the font fontAssetName as a {@code String} (don't forget the .ttf)
     * @return the typeface, or null if it could not be created.
     */
    @Nullable
    public static Typeface loadTypeface(@NonNull final AssetManager assetManager,
            @NonNull final String fontName) {
        Typeface typeface = null;
        // Locking on the map serializes loads, so each asset is created once even with concurrent
        // callers.
        synchronized (TypefaceCache.cache) {
            try {
                // Check if we've cached it (or failed to cache it already)
                if (!TypefaceCache.cache.containsKey(fontName)) {
                    // createFromAsset throws for a missing or unreadable file, which is caught
                    // below.
                    typeface = Typeface.createFromAsset(assetManager, fontName);
                    TypefaceCache.cache.put(fontName, typeface);

                } else {
                    typeface = TypefaceCache.cache.get(fontName);
                }
            } catch (final Exception e) {
                new StringBuilder().append("Can't create asset from ")
                    .append(fontName)
                    .append(". Make sure you have passed in the correct path and file ")
                    .append("name.");
                // Caching null records the failure. containsKey then stays true, so later calls
                // return null without retrying.
                TypefaceCache.cache.put(fontName, null);
            }
        }
        return typeface;
    }
}
