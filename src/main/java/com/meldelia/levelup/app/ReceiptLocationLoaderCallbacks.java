package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.activity.ReceiptActivity.ReceiptFragment;
import com.meldelia.levelup.core.model.Location;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * LoaderCallbacks implementation that can retrieve a location from the database by
 * id.
 */
public final class ReceiptLocationLoaderCallbacks implements
        LoaderCallbacks {
    /**
     * The owning {@link ReceiptFragment}.
     */
    final ReceiptFragment fragment;

    /**
     * The location ID to retrieve from the {@link android.content.ContentProvider}.
     */
    private final long locationId;

    /**
     * Constructs a new {@link ReceiptLocationLoaderCallbacks} that loads the location with the
     * given ID.
     *
     * @param receiptFragmentOwner the owning {@link ReceiptFragment}.
     * @param locationId the database ID of the location to return.
     */
    public ReceiptLocationLoaderCallbacks(final ReceiptFragment
            receiptFragmentOwner,
            final long locationId) {
        fragment = receiptFragmentOwner;
        this.locationId = locationId;
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle bundle) {
        // Only loader ID 0 is supported; any other ID throws AssertionError, here and in the other
        // callbacks.
        switch (id) {
            case 0:
                // The fragment must be attached when the loader is created.
                return new LocationLoader(Preconditions.checkNotNull(fragment.getActivity()),
                        locationId);
            default:
                throw new AssertionError();
        }
    }

    @Override
    public void onLoadFinished(final Loader loader, final Object location) {
        final Location newLocation = (Location) location;
        // Results that arrive while the activity is finishing are dropped.
        if (!fragment.getActivity().isFinishing()) {
            switch (loader.getId()) {
                case 0:
                    // A null result keeps the location already set.
                    if (null != newLocation) {
                        ReceiptFragment.setLocation(fragment, newLocation);
                    }
                    break;
                default:
                    throw new AssertionError();
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        switch (loader.getId()) {
            case 0:
                break;
            default:
                throw new AssertionError();
        }
    }
}
