package com.meldelia.levelup.app;

import android.os.Parcelable;
import android.widget.AdapterView;

import com.meldelia.levelup.ui.fragment.AbstractLocationsBaseListFragment;

import java.util.List;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Abstract class for loader callbacks for the {@link com.meldelia.levelup.ui.fragment.AbstractLocationsBaseListFragment}.
 *
 * @param <T> the type of data we're loading into the adapter.
 */
public abstract class LocationsListLoaderCallbacks<T extends Parcelable>
        implements LoaderCallbacks<List<T>> {

    /**
     * Loader id.
     */
    public static final int LOADER_ID = IdGenerator.generateId();

    /**
     * The fragment to call back to.
     */
    protected final AbstractLocationsBaseListFragment fragment;

    /**
     * The item click listener to pass along.
     */
    protected final AdapterView.OnItemClickListener itemClickListener;

    /**
     * Create a new {@link LocationsListLoaderCallbacks}.
     *
     * @param locationListFragment The fragment to update during callbacks.
     * @param clickListener The click listener to pass along.
     */
    public LocationsListLoaderCallbacks(final AbstractLocationsBaseListFragment
            locationListFragment,
            final AdapterView.OnItemClickListener clickListener) {
        // LOADER_ID is a static field of this base class, so every subclass shares the same id.
        // The click listener is only stored for subclasses to pass on.
        this.fragment = locationListFragment;
        this.itemClickListener = clickListener;
    }

}
