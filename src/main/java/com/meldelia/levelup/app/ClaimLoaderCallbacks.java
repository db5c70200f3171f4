/*
 * Reads a Scan through ScanLoader and, when one arrives, turns its data into a claim request and
 * starts a LevelUpWorkerFragment to send it. The worker is added under its class name as the tag,
 * so at most one worker of that class is attached at a time. A scan that arrives while one is
 * attached is dropped.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Scan;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.fragment.AbstractClaimFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callback for the claim fragment.
 */
public final class ClaimLoaderCallbacks implements LoaderCallbacks<Scan> {
    /**
     * The fragment to callback.
     */
    final AbstractClaimFragment fragment;

    /**
     * Creates loader callbacks for the given {@link AbstractClaimFragment}.
     *
     * @param claimFragment the fragment.
     */
    public ClaimLoaderCallbacks(final AbstractClaimFragment claimFragment) {
        this.fragment = claimFragment;
    }

    @Override
    public Loader<Scan> onCreateLoader(final int id, final Bundle bundle) {
        if (AbstractClaimFragment.getLoaderId() != id) {
            throw new AssertionError();
        }

        return new ScanLoader(fragment.getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<Scan> loader, final Scan scan) {
        // The finishing check runs before the id check, so a mismatched id on a finishing activity
        // returns quietly instead of throwing.
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        if (AbstractClaimFragment.getLoaderId() != loader.getId()) {
            throw new AssertionError();
        }

        if (null != scan) {
            final ClaimRequestFactory requestFactory =
                new ClaimRequestFactory(fragment.getActivity(),
                    new AccessTokenCacheRetriever());

            // The worker gets both the built claim request and the original scan.
            final LevelUpWorkerFragment worker = fragment.createWorker(requestFactory.newClaimRequest(scan
                .getData()), scan);

            // Only add the worker if one with the same tag isn't already attached.
            if (fragment.getFragmentManager().findFragmentByTag(worker.getClass().getName()) == null) {
                // commitAllowingStateLoss lets the add go through even after the fragment manager
                // has saved its state, where a plain commit would throw. Results can arrive that
                // late, but a worker added then may not survive a restore.
                fragment.getFragmentManager().beginTransaction()
                    .add(worker, worker.getClass().getName()).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<Scan> loader) {
        // Sanity check
        if (AbstractClaimFragment.getLoaderId() != loader.getId()) {
            throw new AssertionError();
        }
    }
}
