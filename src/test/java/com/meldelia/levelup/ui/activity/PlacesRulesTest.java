package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ui.activity.DistressSignalActivity;
import com.meldelia.levelup.app.ui.activity.UserGeneratedLeadActivity;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The rules the places jobs rest on: paging by the next-page link, the order after the device
 * moves, no location, "load more" and the checks of the suggest-a-business form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlacesRulesTest {

    /**
     * The Robolectric application, set in setUp; the tests use it for the location service and for
     * logging in.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Granted in setUp, so every test starts with both location permissions already held,
        // including the test that then disables the providers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Starts the stand-in with the seed's places plus {@code extra} more of merchant 1 nearby. */
    private static void startStandInWithPlaces(final int extra) {
        final JsonObject seed = LevelUpApiStandIn.loadSeed(null);
        final JsonArray locations = seed.getAsJsonArray("locations");
        for (int i = 0; i < extra; i++) {
            final JsonObject place = new JsonObject();
            // Ids start at 100 so they follow the seed's places; with extra = 25 the new ids are
            // 100 to 124.
            place.addProperty("id", 100 + i);
            // Every added place belongs to merchant 1, so all of them are candidates for the same
            // merchant's lists and pages.
            place.addProperty("merchant_id", 1);
            place.addProperty("name", "Kiosk " + i);
            place.addProperty("street_address", i + " Kiosk Row");
            place.addProperty("locality", "Boston");
            place.addProperty("region", "MA");
            place.addProperty("postal_code", "02108");
            // Each a little further north of the device.
            place.addProperty("latitude", PlacesTest.LAT + 0.001 * (i + 1));
            // Longitude stays the device's, so distance grows with i alone: 0.001 degree of
            // latitude is about 111 m, so kiosk 0 is about 111 m away and kiosk 24 about 2.8 km.
            place.addProperty("longitude", PlacesTest.LNG);
            // An empty category list, so choosing a category filter never shows these places.
            place.add("category_ids", new JsonArray());
            place.addProperty("updated_at", "2024-01-15T08:00:00+0000");
            locations.add(place);
        }
        TestSupport.startStandIn(seed);
    }

    @Test
    public void nearbyListAsksForTheNextPageByItsLinkOnlyWhenScrolledToTheEnd() throws Exception {
        // 25 added places plus the seed's 4 makes the 29 places the paging checks count.
        startStandInWithPlaces(25);
        PlacesTest.setDeviceLocation(PlacesTest.LAT, PlacesTest.LNG);
        final LocationsListActivity activity = PlacesTest.start(LocationsListActivity.class,
                StringResources.levelup_activity_places);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);

        // The first page holds the 20 nearest of the 29 places.
        TestSupport.waitFor(() -> null != list.getAdapter() && 21 == list.getAdapter().getCount());
        // Waits until the paging callback exists and reports it can page, so the next-page link
        // has arrived before the list is scrolled.
        TestSupport.waitFor(() -> null != LocationsListActivity.getNextPagingCallback(activity)
                && LocationsListActivity.getNextPagingCallback(activity).canPage);
        // The seed place beside the device fix is nearer than the nearest kiosk, about 111 m
        // north, so it is the first row.
        assertEquals("Meldelia Coffee Downtown", ((android.widget.TextView) list.getChildAt(0)
                .findViewById(LevelUpViewIds.levelup_location_name)).getText().toString());

        // Row 20 is the last item of the first page; selecting it is the scroll to the end that
        // makes the list fetch the next page by its link.
        list.setSelection(20);
        // All 29 places plus the one extra adapter item.
        TestSupport.waitFor(() -> 30 == list.getAdapter().getCount());
        // The last page has no next link.
        assertNull(LocationsListActivity.getNextPagingCallback(activity).nextUri);
    }

    @Test
    public void nearbyListReordersWhenTheDeviceMovesWest() throws Exception {
        // The default seed only, with its 4 places.
        TestSupport.startStandIn();
        PlacesTest.setDeviceLocation(PlacesTest.LAT, PlacesTest.LNG);
        final LocationsListActivity activity = PlacesTest.start(LocationsListActivity.class,
                StringResources.levelup_activity_places);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Waits for both the row count and the first row, so the reorder below is measured from a
        // known order.
        TestSupport.waitFor(() -> 4 == PlacesTest.rowTexts(list, LevelUpViewIds.levelup_location_name).size()
                && "Meldelia Coffee Downtown".equals(
                        PlacesTest.rowTexts(list, LevelUpViewIds.levelup_location_name).get(0)));

        // Same latitude, further west: Cambridge's longitude; fixes come at most once a minute.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(2));
        // At latitude 42.3577 the move from -71.0591 to -71.1189, 0.0598 degree, is about 4.9 km
        // west.
        PlacesTest.setDeviceLocation(PlacesTest.LAT, -71.1189);
        // Only the first row is checked; the order of the other rows after the move is left
        // unchecked.
        TestSupport.waitFor(() -> "Meldelia Coffee Cambridge".equals(
                PlacesTest.rowTexts(list, LevelUpViewIds.levelup_location_name).get(0)));
    }

    @Test
    public void withoutALocationTheListOffersTheLocationSettings() throws Exception {
        TestSupport.startStandIn();
        final LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network providers disabled there is no source for a fix, which is the
        // case this test checks.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        final LocationsListActivity activity = PlacesTest.start(LocationsListActivity.class,
                StringResources.levelup_activity_places);

        // The error dialog fragment is looked up by its class name as tag, so the wait ends only
        // once that fragment has been added.
        TestSupport.waitFor(() -> null != activity.getSupportFragmentManager().findFragmentByTag(
                AbstractLocationListActivity.LocationErrorDialogFragment.class.getName()));
        final android.app.AlertDialog dialog = (android.app.AlertDialog)
                ((AbstractLocationListActivity.LocationErrorDialogFragment) activity
                        .getSupportFragmentManager().findFragmentByTag(
                                AbstractLocationListActivity.LocationErrorDialogFragment.class.getName()))
                        .getDialog();
        // The positive button is the one that should lead to the location settings.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> null != shadowOf(activity).peekNextStartedActivity());
        // getNextStartedActivity also removes that intent from the shadow's queue, unlike the peek
        // used in the wait just above.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void distressLoadMoreShowsMorePlacesThenHidesItself() throws Exception {
        // 4 added places plus the seed's 4 gives 8, so the first showing of 4 rows leaves 4 more
        // to load.
        startStandInWithPlaces(4);
        // The distress screen is started for a logged-in user.
        TestSupport.logIn(context, "more@places.test");
        PlacesTest.setDeviceLocation(PlacesTest.LAT, PlacesTest.LNG);
        final DistressSignalActivity activity = PlacesTest.start(DistressSignalActivity.class,
                AppResourceIds.distress_signal_activity);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        TestSupport.waitFor(() -> 4 == PlacesTest.rowTexts(list,
                LevelUpViewIds.distress_location_merchant_name).size());
        final View more = activity.findViewById(LevelUpViewIds.distress_load_more);
        // With more places left to show, the load-more view is visible.
        assertEquals(View.VISIBLE, more.getVisibility());

        // One click is expected to show all 8 rows, after which no further places remain.
        more.performClick();
        TestSupport.waitFor(() -> 8 == PlacesTest.rowTexts(list,
                LevelUpViewIds.distress_location_merchant_name).size());
        // With every place shown, the load-more view is gone rather than just disabled.
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void blankBusinessIsRefusedWithoutSendingALead() throws Exception {
        // The default seed; this test checks the form, not the places.
        TestSupport.startStandIn();
        TestSupport.logIn(context, "blank@places.test");
        final UserGeneratedLeadActivity activity = PlacesTest.start(UserGeneratedLeadActivity.class,
                AppResourceIds.user_generated_lead_activity);
        PlacesTest.idleUntilLoaded();

        final EditText business = (EditText) activity.findViewById(android.R.id.text1);
        // Only spaces, so a check that ignores surrounding blanks treats the business name as
        // empty.
        business.setText("   ");
        activity.findViewById(android.R.id.button1).performClick();
        PlacesTest.idleUntilLoaded();

        // The refusal shows as an error on the business field itself.
        assertNotNull(business.getError());
        // An empty lead store shows the form was refused before any lead was sent.
        final List<?> leads = LevelUpApiStandIn.getInstance().getStore().leadsSnapshot();
        assertTrue(leads.isEmpty());
    }
}
