package com.meldelia.levelup.app;

import com.meldelia.levelup.app.ui.view.tip.Gallery;

/**
 * Runnable that will be posted to the gallery.
 */
public final class GalleryRefreshRunnable implements Runnable {
    /**
     * Gallery this runnable operates on.
     */
    final Gallery mGallery;
    
    /**
     * Create a runnable for the given gallery.
     * 
     * @param gallery The gallery the runnable will operate on.
     */
    public GalleryRefreshRunnable(final Gallery gallery) {
        mGallery = gallery;
    }

    @Override
    public void run() {
        Gallery.refresh(mGallery);
    }
}
