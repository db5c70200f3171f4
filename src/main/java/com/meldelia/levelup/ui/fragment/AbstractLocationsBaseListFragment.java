package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.widget.AdapterView;

import com.meldelia.levelup.app.OnLocationsEmptyListener;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.List;

/**
 * Base for creating a list of close LevelUp-capable locations.
 */
public abstract class AbstractLocationsBaseListFragment extends AbstractContentFragment
        implements OnLocationsEmptyListener {

    /**
     * Click listener for the list view.
     */
    public AdapterView.OnItemClickListener onItemClickListener;

    /**
     * @param locations the locations to display
     */
    public abstract void showLocations(final List<ProximateLocation> locations);

    /**
     * Refresh the locations shown.
     */
    public abstract void refreshLocations();

    /**
     * Sets up the views.
     */
    protected abstract void setupViews();

    /**
     * Loads the locations.
     */
    protected abstract void loadLocations();

    /**
     * @return the number of locations to load
     */
    public abstract int getResultLimit();

    /**
     * @param loading whether the location list is loading
     */
    @Override
    public abstract void setLoading(final boolean loading);

    /**
     * Both calls run in onCreate, before onCreateView, so neither has a view yet. setupViews
     * always runs before loadLocations.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        loadLocations();
    }
}
