package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Loyalty;

/**
 * Loads the cached loyalty at the merchant of the place given in the loader's arguments and hands
 * it to a {@link LoyaltyLoadListener} fragment.
 */
public final class MerchantLoyaltyLoaderCallbacks implements LoaderCallbacks<Loyalty> {

    /**
     * The loader id these callbacks serve.
     */
    private final int mLoaderId;

    /**
     * The fragment to tell.
     */
    private final Fragment mFragment;

    /**
     * The argument key of the place.
     */
    private final String mLocationKey;

    /**
     * @param loaderId the loader id these callbacks serve.
     * @param fragment the fragment to tell; it must be a {@link LoyaltyLoadListener}.
     * @param locationKey the argument key of the place (a parcelled {@link Location}).
     */
    public MerchantLoyaltyLoaderCallbacks(final int loaderId, final Fragment fragment,
            final String locationKey) {
        mLoaderId = loaderId;
        mFragment = fragment;
        mLocationKey = locationKey;
    }

    @Override
    public Loader<Loyalty> onCreateLoader(final int id, final Bundle args) {
        if (mLoaderId != id) {
            throw new AssertionError();
        }
        final Location location = Preconditions.checkNotNull(args).getParcelable(mLocationKey);
        return new MerchantLoyaltyLoader(Preconditions.checkNotNull(mFragment.getActivity()),
                location.getMerchantId());
    }

    @Override
    public void onLoadFinished(final Loader<Loyalty> loader, final Loyalty data) {
        // Nothing is shown until the loyalty is cached.
        if (null != data && !mFragment.getActivity().isFinishing()) {
            ((LoyaltyLoadListener) mFragment).onLoyaltyLoaded(data);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Loyalty> loader) {
        // Nothing is kept.
    }
}
