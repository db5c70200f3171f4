/*
 * Provides a base slideshow screen. It inflates the slideshow layout and gives the
 * RecyclingViewFlipper the adapter from the subclass's createAdapter. It starts flipping on resume
 * and stops it on pause.
 */
package com.meldelia.levelup.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.ViewBinder;
import com.meldelia.levelup.app.ui.view.RecyclingViewFlipper;

/**
 * A fragment to show a slideshow view.
 */
public abstract class SlideshowFragment extends Fragment {

    /** The ViewFlipper orchestrating all the image displaying. */
    private RecyclingViewFlipper slideshow;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_slideshow, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        slideshow = (RecyclingViewFlipper) view.findViewById(LevelUpViewIds.levelup_app_slideshow);
        // createAdapter runs once per view creation, so a recreated view gets a fresh adapter.
        slideshow.setViewFlipperAdapter(createAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // slideshow is assigned in onViewCreated, which runs before onResume, so it is set by this
        // point; flipping stops again in onPause.
        slideshow.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        slideshow.stopFlipping();
    }

    public abstract ViewBinder createAdapter();
}
