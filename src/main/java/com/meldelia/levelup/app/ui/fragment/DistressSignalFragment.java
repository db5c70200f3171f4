package com.meldelia.levelup.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.CreditFormatter;
import com.meldelia.levelup.app.DistressClickListener;
import com.meldelia.levelup.app.DistressItemClickListener;
import com.meldelia.levelup.app.DistressLocationBinder;
import com.meldelia.levelup.app.DistressSignalRequest;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ProximateLocationsLoaderCallbacks;
import com.meldelia.levelup.app.ReplaceableListAdapter;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.List;
import java.util.Locale;
import android.support.v4.app.FragmentActivity;
import com.meldelia.levelup.app.ui.activity.DistressSignalActivity$DistressSignalSubmitCallback;

/**
 * Distress Signal fragment.
 */
public class DistressSignalFragment extends AbstractNearbyLocationsListFragment {

    /**
     * Increment by number to load for each click.
     */
    private static final int LOAD_INCREMENT = 20;

    /**
     * Number of items to load.
     */
    private int itemLimit = 4;

    /**
     * Whether loading is held back until {@link #refreshLocations()} is called.
     */
    private boolean loadingHeldBack = true;

    /**
     * Search radius.
     */
    public float searchRadius;

    /**
     * Increase the number of items to load by {@link #LOAD_INCREMENT}.
     *
     * @param fragment the fragment to update.
     * @return the new number of items to load.
     */
    public static int increaseItemLimit(final DistressSignalFragment fragment) {
        // The compound assignment returns the updated value. Starting from 4, the first call gives
        // 24 and the next gives 44.
        return fragment.itemLimit += LOAD_INCREMENT;
    }

    /**
     * Get the footer to use for loading more items.
     *
     * @param fragment the fragment to get the footer from.
     * @return the footer to use for loading more items.
     */
    public static View getLoadMoreFooter(final DistressSignalFragment fragment) {
        // loadingView is the footer added in onViewCreated, and is null before that.
        return fragment.loadingView;
    }

    /**
     * Submit a distress ticket for the given location.
     *
     * @param fragment the fragment to invoke this method on.
     * @param location the location to use for the distress ticket content.
     */
    public static void submitSignal(final DistressSignalFragment fragment,
            final ProximateLocation location) {

        final FragmentActivity activity = Preconditions.checkNotNull(fragment.getActivity());

        final String formatString =
                fragment.getActivity().getString(AppResourceIds.distress_ticket_content_format);
        // Locale.US keeps the coordinates and radius formatted with a period as the decimal
        // separator, whatever the device locale.
        String content =
                Preconditions.checkNotNull(String.format(Locale.US, formatString, location.location
                        .getId(), location.location.getMerchantName(),
                        location.location.getStreetAddress(), fragment.latitude, fragment.longitude,
                        fragment.searchRadius, CreditFormatter.format(activity)),
                        "formatted string");

        /*
         * Build the request carrying the ticket content.
         */
        final AbstractRequest request =
                new DistressSignalRequest(activity, new AccessTokenCacheRetriever())
                        .withMessage(content);

        final String title =
                Preconditions.checkNotNull(String.format("%s: %s", location.location.getMerchantName(),
                        location.location.getStreetAddress()));

        final DistressSignalActivity$DistressSignalSubmitCallback callback =
                new DistressSignalActivity$DistressSignalSubmitCallback(title);

        final LevelUpWorkerFragment workerFragment =
                LevelUpWorkerFragment.newInstance(request, callback);

        if (null == fragment.getFragmentManager().findFragmentByTag(workerFragment.getClass().getName())) {
            fragment
                    .getFragmentManager()
                    .beginTransaction()
                    .add(workerFragment, workerFragment.getClass().getName())
                    .commit();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        /*
         * Inflate the root view and return it.
         */
        return inflater.inflate(LayoutIds.fragment_distress_signal, container, false);
    }

    @Override
    public void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ListView list = (ListView) ViewFinder.findRequiredView(view, android.R.id.list);
        // With a footer added, getAdapter() returns a HeaderViewListAdapter once an adapter is
        // set, which showLocations relies on.
        loadingView =
                Preconditions.checkNotNull(getLayoutInflater(savedInstanceState).inflate(
                        LayoutIds.distress_load_more_footer, list, false));
        list.addFooterView(loadingView);

        list.setEmptyView(ViewFinder.findRequiredView(view, android.R.id.empty));

        setContentShown(false);

        // While loadingHeldBack is still true this loads nothing. Loading starts with
        // refreshLocations, once the nearby places have come from the web API.
        loadNearbyLocations();

        loadingView.setOnClickListener(new DistressClickListener(this));
    }

    /**
     * Create our loader callbacks.
     */
    @Override
    protected final void loadLocations() {
        // onItemClickListener must already exist, so setupViews has to run before this.
        loaderCallbacks =
                new ProximateLocationsLoaderCallbacks(this, Preconditions
                        .checkNotNull(onItemClickListener));
    }

    /**
     * Create our adapter click listener.
     */
    @Override
    protected final void setupViews() {
        onItemClickListener = new DistressItemClickListener(this);
    }

    @Override
    public final void setLoading(final boolean loading) {
        // The empty view shows only when not loading, so an empty list does not report "no
        // results" while a load is still running.
        setEmptyVisible(!loading);
    }

    @Override
    public final void showLocations(final List<ProximateLocation> locations) {
        final ListView listView =
                (ListView) ViewFinder.findRequiredView(getView(), android.R.id.list);
        listView.setOnItemClickListener(onItemClickListener);
        final HeaderViewListAdapter headerAdapter =
                (HeaderViewListAdapter) listView.getAdapter();
        // getAdapter() is null only before the first load. After that, the footer makes it a
        // HeaderViewListAdapter wrapping the adapter set here, whose items are replaced in place.
        if (null == headerAdapter) {
            final DistressLocationBinder adapter = new DistressLocationBinder();
            // A null list leaves the new adapter empty. In the replace branch below, null is
            // passed on as it is.
            if (null != locations) {
                adapter.setItems(locations);
            }
            listView.setAdapter(adapter);
        } else {
            final ReplaceableListAdapter locationAdapter =
                    (ReplaceableListAdapter) headerAdapter.getWrappedAdapter();
            locationAdapter.setItems(locations);
        }
    }

    /**
     * Load nearby locations, unless loading is still held back.
     */
    @Override
    public final void loadNearbyLocations() {
        // Loading runs only after refreshLocations has cleared loadingHeldBack. Before that, every
        // call does nothing.
        if (!loadingHeldBack) {
            super.loadNearbyLocations();
        }
    }

    /**
     * Stop holding back loading and (re)load the nearby locations.
     */
    @Override
    public final void refreshLocations() {
        loadingHeldBack = false;
        // loadingHeldBack is cleared first so that the call below reaches the superclass.
        loadNearbyLocations();
    }

    @Override
    public final int getResultLimit() {
        // Starts at 4 and grows by 20 with each increaseItemLimit call.
        return itemLimit;
    }
}
