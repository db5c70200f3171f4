/*
 * Shows nearby locations as a list topped by a header pager that holds up to five featured
 * locations, each from a different merchant. loadNearbyLocations packs the coordinates, the
 * optional category and the search query into loader arguments and restarts the
 * proximate-locations loader. showLocations receives a result list and fills both the pager and
 * the list. Category changes and search changes both lead to that same reload. slideListView
 * animates the list up or down by the pager's height, which it remembers in lastOffset. setupViews
 * must create the item click listener before loadLocations wraps it in callbacks.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.meldelia.levelup.app.AutoAdvanceHandler;
import com.meldelia.levelup.app.DistanceHeaderAdapter;
import com.meldelia.levelup.app.FeaturedLocationPagerAdapter;
import com.meldelia.levelup.app.ImageLoaderFactory;
import com.meldelia.levelup.app.ItemPagerAdapter;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LocationItemClickListener;
import com.meldelia.levelup.app.LocationSelectionListener;
import com.meldelia.levelup.app.LocationsScrollListener;
import com.meldelia.levelup.app.OnCategorySelectedListener;
import com.meldelia.levelup.app.ProximateLocationAdapter;
import com.meldelia.levelup.app.ProximateLocationsLoaderCallbacks;
import com.meldelia.levelup.app.ReplaceableListAdapter;
import com.meldelia.levelup.app.SearchActionViewListener;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.android.volley.toolbox.ImageLoader;

public final class LevelUpAllLocationsListFragment extends AbstractNearbyLocationsListFragment
	implements OnCategorySelectedListener {

    /** Key for the state bundle argument containing the last offset. */
    private static final String lastOffsetStateKey =
            LevelUpAllLocationsListFragment.class.getName() + ".state.LAST_OFFSET";

	/** Key for the state bundle argument containing the selected category. */
	private static final String categoryStateKey =
			LevelUpAllLocationsListFragment.class.getName() + ".state.INT_CATEGORY";
	
	public static String getSearchQuery(final LevelUpAllLocationsListFragment fragment) {
		return fragment.searchQuery;
	}
	
	/**
	 * Slide the list view to show or hide the featured view.
	 *
	 * @param show Whether to show or hide the featured view.
	 */
	public static void slideListView(LevelUpAllLocationsListFragment fragment, boolean show) {
		// The animator stays null when the list is already in the requested state, so repeated
		// calls start no animation.
		ObjectAnimator translate = null;
		FrameLayout.LayoutParams params =
				(FrameLayout.LayoutParams) fragment.mListView.getLayoutParams();

		int height;
		// A pager that has not been laid out reports a height of 0, so the last saved offset is
		// used instead. Before any slide, and with no restored state, that offset is -1.
		if (fragment.mFeaturedPager.getHeight() == 0) {
			height = fragment.lastOffset;
		} else {
			height = fragment.mFeaturedPager.getHeight();
		}
		if (show) {
			// A negative bottom margin marks the hidden state. Showing resets the margin to 0 and
			// animates translationY from -height to 0, so with a 200-pixel pager the list slides
			// down 200 pixels.
			if (params.bottomMargin < 0) {
				params.bottomMargin = 0;
				fragment.mListView.setLayoutParams(params);
				translate = ObjectAnimator.ofFloat(fragment.mListView, "translationY", -height, 0);
				fragment.lastOffset = height;
			}
		} else {
			// Hiding moves the list, featured header included, up by the pager's height. The
			// negative margin stretches the list by the same amount so no gap opens at the bottom.
			if (params.bottomMargin == 0) {
				params.bottomMargin = 0 - height;
				fragment.mListView.setLayoutParams(params);
				translate = ObjectAnimator.ofFloat(fragment.mListView,
						"translationY", 0, 0 - height);
				// The remembered height lets later calls made before layout, and a restored
				// instance, reuse it.
				fragment.lastOffset = height;
			}
		}

		if (null != translate) {
			translate.setDuration(300L);
			translate.start();
		}
	}	
	
	public static LevelUpAllLocationsListFragment newInstance() {
		return new LevelUpAllLocationsListFragment();
	}
	
	/**
	 * An {@link android.support.v4.view.ViewPager} for featured locations.
	 */
	private ViewPager mFeaturedPager;

	/** The category that is currently selected for filtering locations. */
	private int category = -1;

	/** The image loader used for featured locations. */
	private ImageLoader mImageLoader;

	/** A ListView displayed under the featured locations. */
	private ListView mListView;

	public final SearchActionViewListener featuredListener =
			new SearchActionViewListener(this);

	/**
	 * Advances the featured pager automatically.
	 */
	private AutoAdvanceHandler mAutoScrollHandler;

	/** The last offset saved for featured view animations. */
	private int lastOffset = -1;

	/**
	 * The current search restriction placed on the future {@link ProximateLocation} query.
	 */
	private String searchQuery = null;
	
	/** {@inheritDoc} */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The image loader must exist before showLocations builds the featured pager adapter with
		// it.
		mImageLoader = ImageLoaderFactory.createImageLoader(Preconditions.checkNotNull(getActivity()));
		if (savedInstanceState != null) {
			// Restores -1, meaning no category filter, when no category was saved.
			category = savedInstanceState.getInt(categoryStateKey, /* defaultValue */-1);
			// A missing key reads as 0, so only a saved positive offset replaces the -1 default.
			// onSaveInstanceState writes the key only when lastOffset is positive.
			if (savedInstanceState.getInt(lastOffsetStateKey) != 0) {
				lastOffset = savedInstanceState.getInt(lastOffsetStateKey);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public final void onCategorySelected(final int categoryId) {
		// Reloading only on a change avoids refetching the same filter.
		if (category != categoryId) {
			// The callbacks are flagged for a reset and the load restarts with the new category.
			// Reselecting the current category does neither.
			category = categoryId;

			loaderCallbacks.resetRequested = true;
			loadNearbyLocations();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onPause() {
		super.onPause();
		// Clears pending messages with what 0, so the pager stops advancing while the fragment is
		// paused. onResume schedules the next step again.
		mAutoScrollHandler.removeMessages(0);
	}

	/** {@inheritDoc} */
	@Override
	public void onResume() {
		super.onResume();
		mAutoScrollHandler.scheduleNext();
	}

	/** {@inheritDoc} */
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(categoryStateKey, category);
		if (lastOffset > 0) {
			outState.putInt(lastOffsetStateKey, lastOffset);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views added as list headers take AbsListView layout params, here matching the parent's
		// width and wrapping the content's height.
		final AbsListView.LayoutParams matchWrap = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

		mListView = (ListView) ViewFinder.findRequiredView(view, android.R.id.list);

		// create featured layout header
		final FrameLayout featuredLayout = new FrameLayout(getActivity());
		featuredLayout.setLayoutParams(matchWrap);
		View.inflate(getActivity(), LayoutIds.levelup_places_list_featured, featuredLayout);
		/*
		 * The loading footer.
		 */
		loadingView = getLayoutInflater(savedInstanceState).inflate(
		        LayoutIds.levelup_places_list_loading_footer,
		        mListView,
		        false);

		// The header is added as non-selectable, so taps on the featured area are not reported as
		// list item clicks.
		mListView.addHeaderView(featuredLayout, null, false);
		mListView.addFooterView(loadingView);
		mListView.setEmptyView(view.findViewById(android.R.id.empty));
		mListView.setOnScrollListener(new LocationsScrollListener(this));

		/*
		 * Setup featured locations.
		 */
		ViewPager pager =
				(ViewPager) ViewFinder.findRequiredView(featuredLayout,
						LevelUpViewIds.levelup_places_list_featured_pager);
		mFeaturedPager =
				(ViewPager) ViewFinder.findRequiredView(featuredLayout,
						LevelUpViewIds.levelup_places_list_featured_pager);
		// The auto-advance handler drives the same pager view that is stored in mFeaturedPager.
		mAutoScrollHandler = new AutoAdvanceHandler(pager);

		// Content stays hidden until results arrive. The load below returns at once while no
		// position is known.
		setContentShown(false);
		loadNearbyLocations();
	}
	
	@Override
	public final void setLoading(final boolean visible) {
        // The opposite flag goes to setEmptyVisible, so the empty view is hidden while loading and
        // allowed to show afterwards.
        setEmptyVisible( ! visible);
	}	

	/**
	 * Set the current search query.
	 *
	 * @param query String. The search query.
	 */
	public final void setSearchQuery(final String query) {
		// Every call restarts the load, even with an unchanged query, unlike onCategorySelected.
		this.searchQuery = query;
		loadNearbyLocations();
	}

	/** {@inheritDoc} */
	@Override
	public final void showLocations(final List<ProximateLocation> locations) {
		final ListView listView = (ListView) ViewFinder.findRequiredView(getView(),
				android.R.id.list);
		listView.setOnItemClickListener(onItemClickListener);

		// Walks the results in order, keeps the first location of each merchant and stops at five.
		// For example, merchants A, A, B, C, B, D, E, F give A, B, C, D, E.
		final List<ProximateLocation> trimmedLocations = new ArrayList<ProximateLocation>();
		final HashSet<Long> shownMerchantIds = new HashSet<>();
		for (final ProximateLocation proximateLocation : locations) {
			final long merchantId = proximateLocation.location.getMerchantId();
			if (shownMerchantIds.contains(merchantId)) {
				continue;
			}

			trimmedLocations.add(proximateLocation);
			shownMerchantIds.add(merchantId);

			if (trimmedLocations.size() >= 5) {
				break;
			}
		}

		/*
		 * Add the list of locations to show in the featured view pager.
		 */
		ViewPager pager = (ViewPager) listView.findViewById(LevelUpViewIds.levelup_places_list_featured_pager);
		// The first results create the pager adapter. Later results replace its items and keep the
		// same adapter instance.
		ItemPagerAdapter adapter = ((ItemPagerAdapter) pager.getAdapter());
		if (adapter == null) {
			pager.setAdapter(new FeaturedLocationPagerAdapter(Preconditions.checkNotNull(getActivity()),
					trimmedLocations, new LocationSelectionListener(this),
									   Preconditions.checkNotNull(mImageLoader)));
		} else {
			adapter.setItems(trimmedLocations);
		}

		// Because the list has a header and a footer, ListView wraps any adapter it is given in a
		// HeaderViewListAdapter. Null here therefore means no adapter has been set yet.
		final HeaderViewListAdapter headerViewListAdapter =
				(HeaderViewListAdapter) listView.getAdapter();
		if (headerViewListAdapter == null) {
			final ProximateLocationAdapter locationAdapter =
					new ProximateLocationAdapter(Preconditions.checkNotNull(getActivity().getApplicationContext()));
			if (locations != null) {
				locationAdapter.setItems(locations);
			}
			// On later calls, the wrapped adapter is cast to ReplaceableListAdapter, so
			// DistanceHeaderAdapter must implement that interface.
			listView.setAdapter(new DistanceHeaderAdapter(locationAdapter));

		} else {
			final ReplaceableListAdapter locationAdapter =
					(ReplaceableListAdapter) headerViewListAdapter.getWrappedAdapter();
			locationAdapter.setItems(locations);
		}
	}

	/** {@inheritDoc} */
	@Override
	protected final void setupViews() {
		// This must run before loadLocations, which requires the listener to be non-null.
		onItemClickListener = new LocationItemClickListener(this);
	}

	/** {@inheritDoc} */
	@Override
	protected final void loadLocations() {
		loaderCallbacks = new ProximateLocationsLoaderCallbacks(
				this, Preconditions.checkNotNull(onItemClickListener));
	}

	@Override
	public final void loadNearbyLocations() {
		/*
		 * If we don't have a location, don't load any locations.
		 */
		if (latitude == null || longitude == null) {
			// No request is made until both coordinates are known.
			return;
		}

		// A capacity of 4 matches the most keys ever put: latitude, longitude, category and
		// search_query.
		final Bundle args = new Bundle(4);
		args.putDouble("latitude", latitude);
		args.putDouble("longitude", longitude);

		/*
		 * -1 means no category filter.
		 */
		if (-1 != category) {
			args.putInt("category", category);
		}

		// The search query is always written, as null when no search is set.
		args.putString("search_query", searchQuery);

		// restartLoader drops any load running under the same ID and starts over with these
		// arguments, so the newest filter wins.
		getLoaderManager()
				.restartLoader(ProximateLocationsLoaderCallbacks.LOADER_ID, args, loaderCallbacks);
	}
}
