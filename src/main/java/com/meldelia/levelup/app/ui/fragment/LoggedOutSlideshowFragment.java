/*
 * Supplies the logged-out slideshow content by plugging an ImageCaptionCycler, built from the
 * logged-out image and caption array resources and the slideshow image and caption view ids, into
 * the base slideshow fragment's start-on-resume, stop-on-pause flipping.
 */
package com.meldelia.levelup.app.ui.fragment;

import com.meldelia.levelup.app.ImageCaptionCycler;
import com.meldelia.levelup.app.LevelUpArrayResources;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.ViewBinder;

/**
 * Shows the slideshow images and captions for the logged-out state.
 */
public final class LoggedOutSlideshowFragment extends SlideshowFragment {
    @Override
    public final ViewBinder createAdapter() {
        return new ImageCaptionCycler(getActivity().getApplicationContext(),
                LevelUpArrayResources.levelup_app_logged_out_slideshow_images,
                LevelUpArrayResources.levelup_app_logged_out_slideshow_captions,
                LevelUpViewIds.levelup_app_slideshow_image,
                LevelUpViewIds.levelup_app_slideshow_caption);
    }
}
