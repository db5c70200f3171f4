package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.RequestParameterProvider;
import com.meldelia.levelup.app.LocationListRequestSource;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.meldelia.levelup.app.IdResources;
import com.meldelia.levelup.app.InvalidateMenuCallback;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.LocationsListSearchExpandListener;
import com.meldelia.levelup.app.RequestSource;
import com.meldelia.levelup.app.SearchQueryListener;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ui.fragment.CategoryDrawerFragment;
import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadListLinkFragment;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.LocationListRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpAllLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsMapFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.widget.SavedStateSearchView;

import java.util.Date;

/**
 * All places, nearest first: the featured pager, the list with distance headers, the category
 * drawer, search and the map. The places are requested once (all of them, not by distance); the
 * device's location only orders them.
 */
public class AllLocationsListActivity extends AbstractLocationListActivity {

    /**
     * @param activity the activity.
     * @return its list fragment, or null before it is added.
     */
    public static LevelUpAllLocationsListFragment getListFragment(
            final AllLocationsListActivity activity) {
        return (LevelUpAllLocationsListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AbstractNearbyLocationsListFragment.class.getName());
    }

    /**
     * Shows only the places whose merchant name contains the text.
     *
     * @param activity the activity.
     * @param text the search text.
     */
    public static void applyFilter(final AllLocationsListActivity activity, final String text) {
        final LevelUpAllLocationsListFragment fragment = getListFragment(activity);
        if (null != fragment) {
            fragment.setSearchQuery(text);
        }
    }

    /**
     * Shows the link to suggest a business.
     *
     * @param activity the activity.
     * @param transaction the transaction to show it in.
     */
    public static void showLeadList(final AllLocationsListActivity activity,
            final FragmentTransaction transaction) {
        transaction.replace(LevelUpViewIds.user_generated_lead_link,
                new UserGeneratedLeadListLinkFragment(),
                UserGeneratedLeadListLinkFragment.class.getName());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.levelup_activity_locations_list);
        setTitle(StringResources.levelup_title_all_locations_list);

        getSupportFragmentManager().addOnBackStackChangedListener(new InvalidateMenuCallback(this));

        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction()
                    .add(LevelUpViewIds.levelup_activity_content,
                            LevelUpAllLocationsListFragment.newInstance(),
                            AbstractNearbyLocationsListFragment.class.getName())
                    .add(LevelUpViewIds.category_drawer, new CategoryDrawerFragment(),
                            CategoryDrawerFragment.class.getName())
                    .commit();

            // All places are requested at once; the location only orders them.
            getSupportLoaderManager().initLoader(sListLoaderId, null, mNearbyCallbacks);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getSupportMenuInflater().inflate(IdResources.levelup_all_locations_list_activity, menu);

        final MenuItem searchItem = menu.findItem(LevelUpViewIds.levelup_places_list_search);
        final SavedStateSearchView searchView = (SavedStateSearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        searchView.setExpandListener(new LocationsListSearchExpandListener(this));

        // Search and map belong to the list; the map shows on the back stack.
        final boolean listShown = 0 == getSupportFragmentManager().getBackStackEntryCount();
        searchItem.setVisible(listShown);
        menu.findItem(LevelUpViewIds.levelup_places_list_map).setVisible(listShown);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (LevelUpViewIds.levelup_places_list_map == item.getItemId()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(LevelUpViewIds.levelup_activity_content,
                            LevelUpLocationsMapFragment.newInstance(),
                            LevelUpLocationsMapFragment.class.getName())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Runnable getAfterLocationFixTask() {
        // Nothing waits for a fix: the places were requested in onCreate.
        return null;
    }

    @Override
    public RequestSource createRequestSource(final Context context) {
        return new LocationListRequestSource(context, new AccessTokenCacheRetriever(),
                new RequestParameterProvider(context), RequestConfig.from(context), null);
    }

    @Override
    public void executeRequest(final AbstractRequest request) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        LevelUpWorkerFragment.attachAllowingStateLoss(fragmentManager, request,
                new LocationListRefreshCallback(new Date()),
                LocationContentHelper.getContentUri(this), null, null);
    }
}
