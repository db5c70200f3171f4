package com.meldelia.levelup.app;

import com.meldelia.levelup.app.ui.view.tip.Gallery;

/**
 * Runnable that re-enables selection change notifications on a {@code Gallery}.
 */
public final class GalleryPostLayoutRunnable implements Runnable {
    /**
     * Gallery this runnable operates on.
     */
    final Gallery mGallery;
    
    /**
     * Create a runnable for the given gallery.
     * 
     * @param gallery The gallery the runnable will operate on.
     */
    public GalleryPostLayoutRunnable(final Gallery gallery) {
        mGallery = gallery;
    }

    @Override
    public void run() {
        Gallery.clearSuppressSelectionChanged(mGallery);
        mGallery.selectionChanged();
    }
}
