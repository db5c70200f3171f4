package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.ui.fragment.AbstractLocationDetailsFragment;

/**
 * Location details fragment used by {@link LocationDetailsActivity}.
 */
public final class LocationDetailsActivity$LocationDetailsFragment extends AbstractLocationDetailsFragment {

    /**
     * Creates a fragment showing the location with the given id.
     *
     * @param locationId the id of the location to show.
     * @return the new fragment.
     */
    static LocationDetailsActivity$LocationDetailsFragment newInstance(final long locationId) {
        // The id travels in the arguments Bundle, which is kept when the fragment is recreated,
        // rather than in a constructor.
        final LocationDetailsActivity$LocationDetailsFragment fragment = new LocationDetailsActivity$LocationDetailsFragment();

        final Bundle args = new Bundle();
        // The key is ARG_LONG_LOCATION_ID, so it is stored and read back as a long.
        args.putLong(ARG_LONG_LOCATION_ID, locationId);
        fragment.setArguments(args);
        return fragment;
    }
}
