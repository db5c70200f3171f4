package com.meldelia.levelup.app;

import android.os.Bundle;
import android.os.Handler;

import com.meldelia.levelup.app.scan.ui.fragment.AbstractScanFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import com.google.zxing.Result;

/**
 * Loader callbacks for the decode loader with ID 1. Results are posted through a Handler rather
 * than handed to the fragment directly.
 */
public final class DecodeLoaderCallbacks implements LoaderCallbacks<Result> {
    /**
     * The loader's ID for the preview loader, referenced within this file.
     */
    private static final int LOADER_ID = 1;

    /**
     * The fragment.
     */
    final AbstractScanFragment fragment;

    /**
     * The handler to use for delivering results.
     */
    private final Handler handler;

    /**
     * @param scanFragment the fragment.
     */
    /* package */DecodeLoaderCallbacks(final AbstractScanFragment scanFragment) {
        fragment = scanFragment;
        // The Handler is bound to the constructing thread's looper, so posted results run on a
        // later pass of that looper.
        handler = new Handler(new DecodeResultCallback(this));
    }

    /**
     * @param loader the loader
     * @param result the decode result
     */
    @Override
    public void onLoadFinished(final Loader<Result> loader, final Result result) {
        switch (loader.getId()) {
        case LOADER_ID:
            // Posting defers handling until after this callback returns. DecodeResultCallback then
            // drops the result if the fragment is no longer resumed.
            handler.sendMessage(handler.obtainMessage(0, result));
            break;
        default:
            throw new AssertionError();
        }
    }

    /**
     * @param id the ID of the loader
     * @param args the args (unused)
     * @return the loader
     */
    @Override
    public Loader<Result> onCreateLoader(final int id, final Bundle args) {
        switch (id) {
        case LOADER_ID:
            return new PreviewLoader(fragment.getActivity().getApplicationContext(),
                    Preconditions.checkNotNull(AbstractScanFragment.getCamera(fragment)));
        default:
            throw new AssertionError();
        }
    }

    /**
     * @param loader the loader
     */
    @Override
    public void onLoaderReset(final Loader<Result> loader) {
        switch (loader.getId()) {
        case LOADER_ID:
            AbstractScanFragment.releaseCamera(fragment);
            break;
        default:
            throw new AssertionError();
        }
    }
}
