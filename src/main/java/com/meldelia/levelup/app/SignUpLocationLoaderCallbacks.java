package com.meldelia.levelup.app;

import android.location.Location;
import android.os.Bundle;

import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callbacks that receive load events from the sign-up location loader.
 */
public final class SignUpLocationLoaderCallbacks implements LoaderCallbacks {

    /**
     * The fragment whose location we're loading and updating.
     */
    final AbstractSignUpFragment fragment;

    /**
     * @param frag The fragment whose location we're loading and updating.
     */
    public SignUpLocationLoaderCallbacks(final AbstractSignUpFragment frag) {
        fragment = frag;
    }

    /**
     * There is no loader id or finishing check here; any non-null result is applied.
     */
    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        final Location location = (Location) data;
        // A null location is skipped, leaving any earlier location in place.
        if (location != null) {
            AbstractSignUpFragment.updateLocation(this.fragment, location);
        }
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        // Intentionally do nothing.
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle args) {
        // Built on the application context so the loader holds no reference to the activity.
        return new DeviceLocationLoader(Preconditions.checkNotNull(this.fragment.getActivity().getApplicationContext()));
    }
}
