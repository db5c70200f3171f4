package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.ui.activity.DistressSignalActivity;
import com.meldelia.levelup.app.ui.activity.UserGeneratedLeadActivity;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsMapFragment;
import com.meldelia.levelup.ui.fragment.LocationFullDetailsFragment;
import com.meldelia.levelup.ui.widget.SavedStateSearchView;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Toast;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import java.util.Map;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The places jobs, each from the intent the app starts it with, with a device location given to
 * the host's location service and the places computed by the web API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlacesTest {

    /** Downtown Boston, next to place 11 (Meldelia Coffee Downtown). */
    static final double LAT = 42.3577;
    /**
     * The fix most tests use; the lead test expects it formatted with six decimals as
     * "42.357700,-71.059100", and the rules test moves west from it.
     */
    static final double LNG = -71.0591;

    /**
     * The Robolectric application, used for logging in and for querying the cached places.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.startStandIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Gives the host's location service a fix at the point. */
    static void setDeviceLocation(final double latitude, final double longitude) {
        // The shadow of the application's location manager, which the screens under test also
        // read.
        final LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before the fix so the fix comes from an enabled provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        // Stamped with the current clock, so each new fix is later than the one before it.
        location.setTime(System.currentTimeMillis());
        // Delivers the fix to registered listeners on the shadowed manager.
        shadowOf(manager).simulateLocation(location);
    }

    /** Starts the activity the app starts with the action. */
    static <A extends Activity> A start(final Class<A> type, final int action) {
        // The app's own mapping from the action to an intent, so the test starts the screen the
        // way the app does.
        final Intent intent = IntentFactory.createIntent(RuntimeEnvironment.getApplication(), action);
        // Fails the test if the action maps to another class than expected, before anything is
        // started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so it is on screen when
        // returned.
        final ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** @return the texts of the views of the given id in the list's rows. */
    static List<String> rowTexts(final ListView list, final int textId) {
        // Only rows attached as children are read, so rows scrolled off screen are missed; the
        // tall w360dp-h2000dp screen keeps the seed's rows attached.
        final List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            final View text = list.getChildAt(i).findViewById(textId);
            // Rows without a text view of that id are skipped, so header rows and item rows can be
            // told apart by the id asked for.
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void nearbyListShowsThePlacesNearestTheDeviceFirst() throws Exception {
        setDeviceLocation(LAT, LNG);
        final LocationsListActivity activity =
                start(LocationsListActivity.class, StringResources.levelup_activity_places);

        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Four rows, one for each of the seed's places.
        TestSupport.waitFor(() -> rowTexts(list, LevelUpViewIds.levelup_location_name).size() == 4);

        final List<String> names = rowTexts(list, LevelUpViewIds.levelup_location_name);
        assertEquals("Meldelia Coffee Downtown", names.get(0));
        // The Cambridge place is about 4.9 km away and so comes last of the four.
        assertEquals("Meldelia Coffee Cambridge", names.get(3));
        // The first row's distance label ends with the unit "miles".
        assertTrue(rowTexts(list, LevelUpViewIds.levelup_location_proximate_distance).get(0)
                .endsWith("miles"));
    }
    /** @return the cached place of the given id, as the lists store it. */
    static com.meldelia.levelup.core.model.Location cachedPlace(final long id) {
        // Reads the place back from the content provider the lists cache places in, by its id
        // column.
        final Context context = RuntimeEnvironment.getApplication();
        try (Cursor cursor = context.getContentResolver().query(
                LocationContentHelper.getContentUri(context), null, "id = ?",
                new String[] {Long.toString(id)}, null)) {
            // Fails with an exception if nothing is cached under the id, so callers wait for the
            // cache first.
            return new LocationCursorFactory(context).fromList(cursor).get(0);
        }
    }

    /** @return the first view of the type in the tree. */
    static <V extends View> V find(final View root, final Class<V> type) {
        // Depth-first search in tree order that returns the root itself when it matches, the first
        // match among its children otherwise, and null when no view of the type is found.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final V found = find(((ViewGroup) root).getChildAt(i), type);
                if (null != found) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Creates the activity's options menu, as the action bar does. */
    static RoboMenu optionsMenu(final Activity activity) {
        // A fresh menu on every call; the options menu is built into it the way the action bar
        // would build it.
        final RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    @Test
    public void allPlacesShowDistanceHeadersCreditFeaturedPlaceAndCategories() throws Exception {
        // The token gives the user id, so the code can be claimed straight in the store.
        final AccessToken token = TestSupport.logIn(context, "all@places.test");
        // Claiming the code gives the user the $5.00 credit the rows are expected to show.
        LevelUpApiStandIn.getInstance().getStore().claim(token.getUserId(), "WELCOME5");
        setDeviceLocation(LAT, LNG);

        final AllLocationsListActivity activity =
                start(AllLocationsListActivity.class, StringResources.levelup_activity_all_places);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Waits for the credit text, which needs both the places and the user's credit to have
        // loaded.
        TestSupport.waitFor(() -> rowTexts(list, LevelUpViewIds.levelup_list_item_credit_text)
                .contains("$5.00 available"));

        // Distance headers group the places; the nearest group is "of you".
        assertEquals(java.util.Arrays.asList("Within 0.1 miles of you", "Meldelia Coffee",
                "Within 1 mile", "Meldelia Coffee", "Meldelia Coffee", "Within 5 miles",
                "Meldelia Coffee"), rowTexts(list, android.R.id.text1));
        // One featured page per merchant.
        final android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                list.findViewById(LevelUpViewIds.levelup_places_list_featured_pager);
        // The featured pager has one page per merchant; all of the seed's places share one
        // merchant, so it holds a single page.
        assertEquals(1, pager.getAdapter().getCount());

        // The categories were fetched and cached: "Bakery" shows only its two places.
        final ListView categories = (ListView) activity.findViewById(LevelUpViewIds.filter_drawer)
                .findViewById(android.R.id.list);
        TestSupport.waitFor(() -> rowTexts(categories, android.R.id.text1).contains("Bakery"));
        // The index in the row texts is also the child position only because every category row is
        // attached and has a text1 view.
        final int bakery = rowTexts(categories, android.R.id.text1).indexOf("Bakery");
        categories.performItemClick(categories.getChildAt(bakery), bakery, 0);
        // Waits for both the filter label and the filtered list, since they update separately.
        TestSupport.waitFor(() -> "Bakery".equals(((TextView) activity.findViewById(
                LevelUpViewIds.filter_button_text)).getText().toString())
                && 2 == rowTexts(list, LevelUpViewIds.levelup_list_item_credit_text).size());
    }

    @Test
    public void searchFiltersAllPlacesByMerchantAndOffersToSuggestABusiness() throws Exception {
        TestSupport.logIn(context, "search@places.test");
        setDeviceLocation(LAT, LNG);
        final AllLocationsListActivity activity =
                start(AllLocationsListActivity.class, StringResources.levelup_activity_all_places);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Four credit rows, one for each place.
        TestSupport.waitFor(() -> 4 == rowTexts(list, LevelUpViewIds.levelup_list_item_credit_text).size());

        // The search view sits inside the menu item's action view, so it is searched for by type.
        final SavedStateSearchView search = find(optionsMenu(activity)
                .findItem(LevelUpViewIds.levelup_places_list_search).getActionView(),
                SavedStateSearchView.class);
        // Expanded first, as a tap on the search item would; the queries are then set without
        // submitting them.
        search.onActionViewExpanded();
        search.setQuery("pizza", false);
        // No place matches "pizza", so the list has no rows and the empty view shows.
        TestSupport.waitFor(() -> rowTexts(list, LevelUpViewIds.levelup_list_item_credit_text).isEmpty()
                && activity.findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        search.setQuery("coffee", false);
        // All four places match "coffee" although their names start with a capital letter.
        TestSupport.waitFor(() -> 4 == rowTexts(list, LevelUpViewIds.levelup_list_item_credit_text).size());

        // Expanding the search shows the link to suggest a business.
        TestSupport.waitFor(() -> null != activity.findViewById(LevelUpViewIds.user_generated_lead)
                && activity.findViewById(LevelUpViewIds.user_generated_lead).getVisibility() == View.VISIBLE);
        // The link is clicked only after it is visible; the started intent is checked by class
        // name.
        activity.findViewById(LevelUpViewIds.user_generated_lead).performClick();
        assertEquals(UserGeneratedLeadActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapShowsMarkersAroundTheFirstFixAndOpensAPlace() throws Exception {
        setDeviceLocation(LAT, LNG);
        final AllLocationsListActivity activity =
                start(AllLocationsListActivity.class, StringResources.levelup_activity_all_places);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Waits for the four places before the map is opened.
        TestSupport.waitFor(() -> 4 == rowTexts(list, LevelUpViewIds.levelup_list_item_credit_text).size());

        // Selects the map item through the same call the action bar would make.
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL,
                optionsMenu(activity).findItem(LevelUpViewIds.levelup_places_list_map));
        TestSupport.waitFor(() -> null != activity.findViewById(LevelUpViewIds.levelup_locations_map));
        final GoogleMap map = ((MapView) activity.findViewById(LevelUpViewIds.levelup_locations_map)).getMap();
        // One marker per place.
        TestSupport.waitFor(() -> 4 == map.getMarkers().size());

        // The camera is centred on the device's first fix, to within 1e-9 of a degree.
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals("Showing 4 places", ((TextView) activity.findViewById(
                LevelUpViewIds.levelup_locations_map_overlay)).getText().toString());
        // The marker whose snippet reads "Right here" is the place at the device's spot; if none
        // has it, downtown stays null and the next assertion fails on it.
        Marker downtown = null;
        for (final Marker marker : map.getMarkers()) {
            if ("Right here".equals(marker.getSnippet())) {
                downtown = marker;
            }
        }
        assertEquals("Meldelia Coffee", downtown.getTitle());
        // Clicking the marker's info window is expected to open the full details of place 11.
        map.performInfoWindowClick(downtown);
        final Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationFullDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(11L, ((com.meldelia.levelup.core.model.Location) details.getParcelableExtra(
                LocationFullDetailsActivity.EXTRA_MODEL)).getId());
    }

    @Test
    public void nearbyRowOpensThePlaceOnAMap() throws Exception {
        setDeviceLocation(LAT, LNG);
        final LocationsListActivity list =
                start(LocationsListActivity.class, StringResources.levelup_activity_places);
        final ListView rows = (ListView) list.findViewById(android.R.id.list);
        TestSupport.waitFor(() -> 4 == rowTexts(rows, LevelUpViewIds.levelup_location_name).size());
        // Clicking the first row, the place nearest the device.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        final Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LocationDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is only recorded, so the details screen is built from it by hand.
        final LocationDetailsActivity details =
                Robolectric.buildActivity(LocationDetailsActivity.class, intent).setup().get();
        // Waits for both the map and its single marker, as the map is added after the screen
        // starts.
        TestSupport.waitFor(() -> null != detailsMap(details) && 1 == detailsMap(details).getMarkers().size());
        final GoogleMap map = detailsMap(details);
        // 42.3576 is the place's own latitude, 0.0001 degree from the fix, so marker and camera
        // show the place and not the device.
        assertEquals(42.3576, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(42.3576, map.getCameraPosition().target.latitude, 1e-9);
    }

    /** @return the map of the details screen, or null before it is ready. */
    static GoogleMap detailsMap(final LocationDetailsActivity details) {
        // The details fragment must already be added, or the lookup fails; only the map fragment
        // inside it may be missing, which gives the null.
        final SupportMapFragment fragment = (SupportMapFragment) details.getSupportFragmentManager()
                .findFragmentByTag(LocationDetailsActivity$LocationDetailsFragment.class.getName())
                .getChildFragmentManager().findFragmentByTag(SupportMapFragment.class.getName());
        return null == fragment ? null : fragment.getMap();
    }

    @Test
    public void fullDetailsShowAddressPhoneHoursLinksLoyaltyAndGiveDirections() throws Exception {
        TestSupport.logIn(context, "details@places.test");
        setDeviceLocation(LAT, LNG);
        final LocationsListActivity places =
                start(LocationsListActivity.class, StringResources.levelup_activity_places);
        // Waits until the list has cached all four places, so cachedPlace(11) finds its row.
        TestSupport.waitFor(() -> {
            try (Cursor cursor = context.getContentResolver().query(
                    LocationContentHelper.getContentUri(context), null, null, null, null)) {
                return 4 == cursor.getCount();
            }
        });

        // Launched with the cached place, as a list would launch it.
        LocationFullDetailsActivity.launch(places, cachedPlace(11));
        final Intent intent = shadowOf(places).getNextStartedActivity();
        final ActivityController<LocationFullDetailsActivity> controller =
                Robolectric.buildActivity(LocationFullDetailsActivity.class, intent).setup();
        final LocationFullDetailsActivity activity = controller.get();
        // Phone, web links and loyalty come from separate loads, so the wait covers all three
        // before anything is read.
        TestSupport.waitFor(() -> "617-555-0101".equals(((TextView) activity.findViewById(
                LevelUpViewIds.levelup_location_phone)).getText().toString())
                && activity.findViewById(LevelUpViewIds.levelup_location_full_details_web_links_section)
                        .getVisibility() == View.VISIBLE
                && ((TextView) activity.findViewById(LevelUpViewIds.levelup_location_loyalty_section))
                        .getText().length() > 0);

        assertEquals("1 Washington St", text(activity, LevelUpViewIds.levelup_location_address1));
        assertEquals("Suite 100", text(activity, LevelUpViewIds.levelup_location_address2));
        // The third address line joins locality, region and postal code.
        assertEquals("Boston, MA 02108", text(activity, LevelUpViewIds.levelup_location_address3));
        assertEquals("Mon-Fri 7am-7pm", text(activity, LevelUpViewIds.levelup_location_hours));
        final ViewGroup links = (ViewGroup) activity.findViewById(
                LevelUpViewIds.levelup_location_full_details_web_links_content);
        // Two link views, one for each web link of the place.
        assertEquals(2, links.getChildCount());
        assertTrue(text(activity, LevelUpViewIds.levelup_location_loyalty_section)
                .startsWith("$0.00 available"));

        // Clicking the first link opens its address.
        links.getChildAt(0).performClick();
        assertEquals("https://meldelia.example/downtown",
                shadowOf(activity).getNextStartedActivity().getDataString());

        final GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LocationFullDetailsFragment.class.getName())
                .getChildFragmentManager().findFragmentByTag(SupportMapFragment.class.getName())).getMap();
        // Clicking the place's marker gives a directions intent.
        map.performMarkerClick(map.getMarkers().get(0));
        final Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The destination is written as lat,lng with six decimals and the street address: 42.3576
        // gives "42.357600" and -71.059 gives "-71.059000".
        assertEquals("42.357600,-71.059000 (1 Washington St)",
                directions.getData().getQueryParameter("daddr"));

        // Back from the directions, the marker opens them again.
        controller.pause().resume();
        map.performMarkerClick(map.getMarkers().get(0));
        // The second click gives the same directions as the first, so the marker still works after
        // a resume.
        assertEquals(directions.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * Fails with a ClassCastException if the view of the id is not a text view.
     */
    static String text(final Activity activity, final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void suggestABusinessPostsTheLeadToTheWebToLeadSetting() throws Exception {
        TestSupport.logIn(context, "lead@places.test");
        setDeviceLocation(LAT, LNG);
        final UserGeneratedLeadActivity activity = start(UserGeneratedLeadActivity.class,
                AppResourceIds.user_generated_lead_activity);
        // Lets the form's loads deliver before the fields are filled.
        idleUntilLoaded();

        ((EditText) activity.findViewById(android.R.id.text1)).setText("Harbor Books");
        ((EditText) activity.findViewById(android.R.id.text2)).setText("On the pier");
        activity.findViewById(android.R.id.button1).performClick();

        // The screen finishes once the lead is sent.
        TestSupport.waitFor(activity::isFinishing);
        final List<Map<String, String>> leads =
                LevelUpApiStandIn.getInstance().getStore().leadsSnapshot();
        // Exactly one lead, so the click sent it once.
        assertEquals(1, leads.size());
        assertEquals("Harbor Books", leads.get(0).get("company"));
        assertEquals("On the pier", leads.get(0).get("description"));
        // The logged-in user's email is sent along with the lead.
        assertEquals("lead@places.test", leads.get(0).get("00NE0000005NOIx"));
        // The device fix formatted with six decimals: 42.3577 gives "42.357700".
        assertEquals("42.357700,-71.059100", leads.get(0).get("lat_lng__c"));
        assertEquals("Thanks for your suggestion!", ShadowToast.getTextOfLatestToast());
    }

    /** Lets the loaders of a new screen deliver. */
    static void idleUntilLoaded() throws Exception {
        // Nothing marks a form as loaded, so this waits until the clock passes a point 500 ms
        // after the call.
        final long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void distressSignalListsNearbyMerchantsAndSendsTheSignal() throws Exception {
        TestSupport.logIn(context, "distress@places.test");
        setDeviceLocation(LAT, LNG);
        final DistressSignalActivity activity =
                start(DistressSignalActivity.class, AppResourceIds.distress_signal_activity);
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Four merchant rows, one for each place.
        TestSupport.waitFor(() -> 4 == rowTexts(list, LevelUpViewIds.distress_location_merchant_name).size());
        // The address row joins the street and the locality.
        assertEquals("1 Washington St, Boston",
                rowTexts(list, LevelUpViewIds.distress_location_address1).get(0));

        // Clicking the first row, place 11, sends the distress signal for it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitFor(activity::isFinishing);
        final JsonArray tickets = LevelUpApiStandIn.getInstance().getStore().ticketsSnapshot();
        assertEquals(1, tickets.size());
        assertEquals("distress_signal", tickets.get(0).getAsJsonObject().get("category").getAsString());
        assertTrue(tickets.get(0).getAsJsonObject().get("body").getAsString()
                .startsWith("Location id: 11\nMerchant: Meldelia Coffee\nAddress: 1 Washington St"));
        assertEquals("Thanks! We let Meldelia Coffee: 1 Washington St know.",
                ShadowToast.getTextOfLatestToast());
    }
}
