package com.meldelia.levelup.app;

import android.hardware.Camera;
import android.os.Bundle;

import com.meldelia.levelup.app.scan.ui.fragment.AbstractScanFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * A callback to handle a {@link CameraLoader}.
 */
public final class CameraLoaderCallbacks implements LoaderCallbacks<Camera> {
    /**
     * The loader's ID for the camera loader, referenced within this file.
     */
    private static final int LOADER_ID = 0;

    /**
     * The fragment.
     */
    final AbstractScanFragment fragment;

    /**
     * @param scanFragment the fragment.
     */
    public CameraLoaderCallbacks(final AbstractScanFragment scanFragment) {
        fragment = scanFragment;
    }

    /**
     * @param loader the loader.
     * @param camera the camera.
     */
    @Override
    public void onLoadFinished(final Loader<Camera> loader, final Camera camera) {
        // onCreateLoader builds a loader only for LOADER_ID, so any other ID fails fast with an
        // AssertionError.
        switch (loader.getId()) {
        case LOADER_ID:
            // The camera may be null when it could not be opened. The fragment receives it either
            // way.
            AbstractScanFragment.setCamera(fragment, camera);
            break;
        default:
            throw new AssertionError();
        }
    }

    /**
     * @param id the loader's ID
     * @param args the arguments (unused)
     * @return the loader
     */
    @Override
    public Loader<Camera> onCreateLoader(final int id, final Bundle args) {
        switch (id) {
        case LOADER_ID:
            // The application context keeps the loader from holding on to the activity across its
            // lifetime.
            return new CameraLoader(fragment.getActivity().getApplicationContext());
        default:
            throw new AssertionError();
        }
    }

    /**
     * @param loader the loader
     */
    @Override
    public void onLoaderReset(final Loader<Camera> loader) {
        switch (loader.getId()) {
        case 0:
            // Reset tells the fragment to release its camera. The loader itself posts its own
            // camera for release in onStopLoading.
            AbstractScanFragment.releaseCamera(fragment);
            break;
        default:
            throw new AssertionError();
        }
    }
}
