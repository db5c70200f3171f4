package com.meldelia.levelup.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Makes the image loaders of the screens: Volley {@link ImageLoader}s on the application's
 * request queue, sharing one in-memory bitmap cache.
 */
public final class ImageLoaderFactory {

    /**
     * The most bitmaps kept in memory.
     */
    private static final int CACHE_SIZE = 32;

    /**
     * The bitmaps of all loaders, by cache key.
     */
    private static final ImageLoader.ImageCache CACHE = new ImageLoader.ImageCache() {

        private final LruCache<String, Bitmap> mBitmaps = new LruCache<String, Bitmap>(CACHE_SIZE);

        @Override
        public Bitmap getBitmap(final String url) {
            return mBitmaps.get(url);
        }

        @Override
        public void putBitmap(final String url, final Bitmap bitmap) {
            mBitmaps.put(url, bitmap);
        }
    };

    private ImageLoaderFactory() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context a context of the application.
     * @return a new image loader.
     */
    @NonNull
    public static ImageLoader createImageLoader(@NonNull final Context context) {
        final ImageLoader loader = new ImageLoader(
                ((SessionProvider) context.getApplicationContext()).getSession(), CACHE);
        // Each image is handed to its view as it arrives, not held back to batch it with others.
        loader.setBatchedResponseDelay(0);
        return loader;
    }
}
