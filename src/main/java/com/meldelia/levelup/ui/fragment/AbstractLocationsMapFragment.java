package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LocationsMapListener;
import com.meldelia.levelup.app.LocationsMapLoaderCallbacks;
import com.meldelia.levelup.app.OnCategorySelectedListener;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.WeakHashMap;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Provides common methods and functionality for creating a fragment that
 * displays locations on a map. Note that only one of these fragments can be
 * added to the layout at any given time, due to the use of a
 * {@link LocationsMapLoaderCallbacks} implementation that accesses a single Loader
 * by ID.
 */
public abstract class AbstractLocationsMapFragment extends AbstractContentFragment implements OnCategorySelectedListener {
	/** A weak-reference HashMap containing associations between Marker instances and ProximateLocation models. */
	public final WeakHashMap<Marker, ProximateLocation> markerLocations = new WeakHashMap<Marker, ProximateLocation>();

	/** A unique ID for the Loader managed by this fragment. */
	public static final int loaderId = IdGenerator.generateId();

	/** Map latitude key. */
	private static final String LATITUDE_KEY = AbstractLocationsMapFragment.class.getName() + ".latitude";

	/** Map longitude key. */
	private static final String LONGITUDE_KEY = AbstractLocationsMapFragment.class.getName() + ".longitude";

	/** Map category key. */
	private static final String CATEGORY_KEY = AbstractLocationsMapFragment.class.getName() + ".category";

	/** STATE: The latitude of the map. */
	private static final String STATE_DOUBLE_LATITUDE = AbstractLocationsMapFragment.class.getName() + ".STATE_DOUBLE_LATITUDE";

	/** STATE: The longitude of the map. */
	private static final String STATE_DOUBLE_LONGITUDE = AbstractLocationsMapFragment.class.getName() + ".STATE_DOUBLE_LONGITUDE";

	/** The loader callbacks for this fragment. */
	private final LocationsMapLoaderCallbacks loaderCallbacks = new LocationsMapLoaderCallbacks(this);

	/** The latitude around which locations are loaded. */
	public Double latitude = null;

	/** The longitude around which locations are loaded. */
	public Double longitude = null;

	/** Markers keyed by the ID of the location they represent. */
	private final HashMap<Long, Marker> markersById = new HashMap<Long, Marker>();

	/** True if the category has changed via the pager. */
	private boolean categoryChanged = false;

	/** The ID of the currently selected category. */
	private int categoryId = -1;

	/** The map view. */
	private MapView mapView = null;

	/** The listener used to handle map events. */
	private final GoogleMap.OnInfoWindowClickListener mapListener = new LocationsMapListener(this);

	/**
	 * Called when the content view's map should be fully created.
	 * 
	 * @param map The content view's map.
	 */
	protected abstract void onMapLoaded(final GoogleMap map);

	public abstract int getCategoryId();

	/**
	 * @param fragment The fragment to check.
	 * @return true if the category has changed via the pager.
	 */
	public static boolean isCategoryChanged(final AbstractLocationsMapFragment fragment) {
		// Set by onCategorySelected and left true until clearCategoryChanged runs, so it reports any
		// category switch since the last clear.
		return fragment.categoryChanged;
	}

	/**
	 * Resets the category-changed flag.
	 * 
	 * @param fragment The fragment to reset.
	 * @return always false.
	 */
	public static boolean clearCategoryChanged(final AbstractLocationsMapFragment fragment) {
		// Always returns false after clearing, so the result matches the flag's new value.
		fragment.categoryChanged = false;
		return false;
	}

	/** @return the loader argument key for the category. */
	public static String getCategoryKey() {
		return CATEGORY_KEY;
	}

	/** @return the loader argument key for the latitude. */
	public static String getLatitudeKey() {
		return LATITUDE_KEY;
	}

	/** @return the loader argument key for the longitude. */
	public static String getLongitudeKey() {
		return LONGITUDE_KEY;
	}

	@Override
	public void onViewCreated(final View v, final Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		setContentShown(false);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Latitude and longitude are restored only when they were saved. A position that was never
		// set stays null, and loadLocations keeps doing nothing.
		if (null != savedInstanceState) {
			if (savedInstanceState.containsKey(STATE_DOUBLE_LATITUDE)) {
				latitude = savedInstanceState.getDouble(STATE_DOUBLE_LATITUDE);
			}

			if (savedInstanceState.containsKey(STATE_DOUBLE_LONGITUDE)) {
				longitude = savedInstanceState.getDouble(STATE_DOUBLE_LONGITUDE);
			}

			// -1 is the default when no category was saved. loadLocations then leaves the category
			// out of the loader arguments.
			categoryId = savedInstanceState.getInt(CATEGORY_KEY, -1);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View v = inflater.inflate(LayoutIds.levelup_fragment_locations_map, container, false);

		// The layout must contain the map view. Without it the fragment fails at once with an
		// AssertionError rather than with a later NullPointerException.
		final MapView mapView = (MapView) v.findViewById(LevelUpViewIds.levelup_locations_map);
		if (mapView == null) {
			throw new AssertionError("Missing MapView in layout with ID R.id.levelup_locations_map");
		}
		mapView.onCreate(savedInstanceState);

		// getMap decides later whether a usable map exists.
		this.mapView = mapView;
		return v;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		MapsInitializer.initialize(getActivity());

		final GoogleMap map = getMap();

		// Without a map, the error text replaces the map view. The content is shown so the message
		// appears instead of the loading state set in onViewCreated.
		if (null != map) {
			// Taps on a marker's info window reach mapListener.
			map.setOnInfoWindowClickListener(mapListener);
			// Subclasses get onMapLoaded only after the listener is in place, and never when the
			// map is missing.
			onMapLoaded(map);
		} else {
			final int messageId = StringResources.levelup_locations_map_error_google_play_unavailable;
			final TextView mapErrorTextView = (TextView) getView().findViewById(LevelUpViewIds.levelup_locations_map_error);

			setContentShown(true);

			if (null != this.mapView) {
				this.mapView.setVisibility(View.GONE);
			}

			mapErrorTextView.setVisibility(View.VISIBLE);
			mapErrorTextView.setText(messageId);
		}
	}

	/** @return the map, if it's ready, else null. */
	private GoogleMap getMap() {
		GoogleMap map = null;

		if (null != mapView) {
			map = mapView.getMap();
		}

		return map;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != this.mapView) {
			this.mapView.onResume();
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		if (null != this.mapView) {
			this.mapView.onSaveInstanceState(outState);
		}

		// Coordinates are written only when set, matching the containsKey checks in onCreate.
		if (null != this.latitude) {
			outState.putDouble(STATE_DOUBLE_LATITUDE, this.latitude);
		}

		if (null != this.longitude) {
			outState.putDouble(STATE_DOUBLE_LONGITUDE, this.longitude);
		}

		// categoryId is always saved, even while it still holds its unset value.
		outState.putInt(CATEGORY_KEY, this.categoryId);
	}

	/**
	 * Update the appropriate map markers when our data source changes.
	 * 
	 * @param fragment The fragment to update.
	 * @param locations The list of locations that we should display markers
	 *        for.
	 */
	public static void updateMarkers(final AbstractLocationsMapFragment fragment,
			final List<ProximateLocation> locations) {
		// Does nothing, not even onLocationsChanged, when the map is not available.
		final GoogleMap map = fragment.getMap();

		if (null != map) {
			/*
	         * Get a set of distinct location IDs. We'll use this to remove
	         * outdated markers that no longer match what's in the list.
	         */
			final Set<Long> locationIdSet = new HashSet<Long>();

			/* Only update markers that already exist if there are any. */
			final boolean shouldUpdateMarkers = !(fragment.markersById.isEmpty() && fragment.markerLocations.isEmpty());

			// Markers are matched to locations by location ID. When both maps are empty, as on the
			// first load, the lookup and removal passes are skipped and every location gets a new
			// marker.
			for (final ProximateLocation proximateLocation : locations) {

				final long id = proximateLocation.location.getId();

				Marker marker = null;
				if (shouldUpdateMarkers) {
					/* Attempt to locate an existing marker in the map. */
					marker = fragment.markersById.get(id);

					/* If we found a marker, update its contents. */
					if (null != marker) {
						fragment.updateMarker(marker, proximateLocation);
					}
				}

				/*
		         * If we are still missing a marker, we either could not update an
		         * existing one, or we had a new item. In either case, add it so
		         * that it's ready to be updated.
		         */
				if (null == marker) {
					final MarkerOptions options = fragment.createMarkerOptions(proximateLocation);
					// The marker goes into both maps. markersById keeps it strongly reachable,
					// which keeps its entry in the weak markerLocations map alive.
					marker = map.addMarker(options);
					fragment.markerLocations.put(marker, proximateLocation);
					fragment.markersById.put(id, marker);
				}

				locationIdSet.add(id);
			}

			// Markers whose ID is missing from the new list leave the map and both lookups. For
			// example, with IDs {1,2,3} shown, a new list {2,4} removes 1 and 3, updates 2 and
			// adds 4.
			if (shouldUpdateMarkers) {
				/* Remove all markers that are not marked as used. */
				final Set<Long> toRemove = new HashSet<Long>();
				final Set<Entry<Long, Marker>> entrySet = fragment.markersById.entrySet();
				for (final Entry<Long, Marker> entry : entrySet) {
					if (!locationIdSet.contains(entry.getKey())) {
						final Marker marker = entry.getValue();
						marker.remove();
						fragment.markerLocations.remove(marker);
						// Keys are collected here and removed after the loop. Removing from
						// markersById while iterating its entry set would throw
						// ConcurrentModificationException.
						toRemove.add(entry.getKey());
					}
				}

				for (final Long key : toRemove) {
					fragment.markersById.remove(key);
				}
			}

			// Runs only after the markers match the list.
			fragment.onLocationsChanged(locations);
		}
	}

	/**
	 * @return a set of {@link MarkerOptions} for the given {@link ProximateLocation}
	 */
	protected abstract MarkerOptions createMarkerOptions(ProximateLocation proximateLocation);

	/**
	 * Update the given existing marker given the ProximateLocation it represents.
	 * 
	 * @param marker The marker to update.
	 * @param proximateLocation The ProximateLocation being represented.
	 */
	protected abstract void updateMarker(Marker marker, ProximateLocation proximateLocation);

	/** Refresh the content of all visible markers in the current map. */
	public abstract void refreshMarkers();

	/**
	 * Called when a new locations list is loaded.
	 * 
	 * @param locations The list of locations that were loaded.
	 */
	protected void onLocationsChanged(final List<ProximateLocation> locations) {
		// Optional callback method for implementing classes
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != this.mapView) {
			this.mapView.onPause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (null != mapView) {
			mapView.onDestroy();
		}

		// Dropping these strong references lets the entries in markerLocations be collected.
		markersById.clear();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (null != mapView) {
			mapView.onLowMemory();
		}
	}

	/**
	 * Called when a location is clicked.
	 * 
	 * @param proximateLocation The location that was clicked.
	 */
	public abstract void onLocationClicked(ProximateLocation proximateLocation);

	/**
	 * Reloads only when the category actually changes, so reselecting the current category starts no
	 * new load.
	 */
	@Override
	public final void onCategorySelected(final int categoryId) {
		// ensure we only update the categories when needed.
		if (this.categoryId != categoryId) {
			this.categoryId = categoryId;

			categoryChanged = true;

			loadLocations();
		}
	}

	/** Load locations using the loader manager. */
	public final void loadLocations() {
		final Double lat = latitude;
		final Double lon = longitude;

		// Nothing is loaded until both coordinates are known.
		if (null == lat || null == lon) {
			return;
		}

		final Bundle args = new Bundle(3);
		args.putDouble(LATITUDE_KEY, lat);
		args.putDouble(LONGITUDE_KEY, lon);
		// -1 means no category filter, and the key is then absent from the arguments.
		if (-1 != categoryId) {
			args.putInt(CATEGORY_KEY, categoryId);
		}

		// restartLoader replaces any running load and drops results for the previous arguments.
		// loaderId is static, so every instance of this class uses the same loader.
		getLoaderManager().restartLoader(loaderId, args, loaderCallbacks);
	}
}
