package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.ClaimLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.core.model.Scan;
import com.meldelia.levelup.core.net.AbstractRequest;

/**
 * Claims the pending code (scanned or deep-linked): loads it with {@link ClaimLoaderCallbacks},
 * which sends the claim request through the worker that {@link #createWorker} builds.
 */
public abstract class AbstractClaimFragment extends Fragment {

    /**
     * ID of the pending scan loader.
     */
    private static final int claimLoaderId = IdGenerator.generateId();

    /**
     * @return the ID of the pending scan loader.
     */
    public static int getLoaderId() {
        return claimLoaderId;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(claimLoaderId, null, new ClaimLoaderCallbacks(this));
    }

    /**
     * @param request the claim request.
     * @param scan the pending scan the request claims.
     * @return the worker that sends the request and handles its response.
     */
    @NonNull
    public abstract LevelUpWorkerFragment<?> createWorker(@NonNull AbstractRequest request,
            @NonNull Scan scan);
}
