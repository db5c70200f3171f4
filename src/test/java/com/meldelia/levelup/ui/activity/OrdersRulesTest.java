package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.DateFormatter;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.InterstitialFragmentFactory;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.OrdersContentHelper;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.R;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.stubs.api.ApiStore;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.fragment.interstitial.AbstractInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.ClaimInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.FeedbackInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.NoActionInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.ShareInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.UrlInterstitialFragment;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the orders jobs rest on: paging of the history, the interstitial chosen by type and
 * a receipt whose interstitial cannot be fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersRulesTest {

    private Context context;

    private ApiStore store;

    private AccessToken token;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        store = TestSupport.startStandIn().getStore();
        // No card is added here; only the tests that record orders add one.
        token = TestSupport.logIn(context, "orders@rules.test");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void historyReplacesStoredOrdersThenAppendsTheNextPageAtTheEnd() throws Exception {
        storeLocalOrder("stale");
        final JsonObject card = new JsonObject();
        card.addProperty("number", "4242424242424242");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2040);
        store.addCard(token.getUserId(), card);
        // Records 25 orders with spends of 100 to 124 cents, which is more than one page.
        for (int i = 0; i < 25; i++) {
            final JsonObject order = new JsonObject();
            order.addProperty("location_id", 11);
            order.addProperty("spend_amount", 100 + i);
            store.createOrder(token.getUserId(), order);
        }

        final Activity history = start(
                IntentFactory.createIntent(context, R.string.levelup_activity_transaction_history));
        final ListView list = history.findViewById(android.R.id.list);
        // The first page fills the list with 20 rows. By then the stale local row is gone.
        TestSupport.waitFor(() -> null != list.getAdapter() && 20 == list.getAdapter().getCount());
        assertFalse(localOrderExists("stale"));
        // The page request ends (and allows the next) after its rows are shown.
        TestSupport.settle();
        // Still 20 after settling, so no further page loads without scrolling.
        assertEquals(20, list.getAdapter().getCount());

        // Selecting row 19, the last of the first page, asks for the next page. Its 5 orders are
        // appended to give 25.
        list.setSelection(19);
        TestSupport.waitFor(() -> 25 == list.getAdapter().getCount());
    }

    @Test
    public void interstitialFragmentIsPickedByType() throws Exception {
        // Each of the five supported types maps to its own fragment class. fragmentFor also checks
        // that the fragment keeps the interstitial it was given.
        assertEquals(ClaimInterstitialFragment.class, fragmentFor("claim").getClass());
        assertEquals(FeedbackInterstitialFragment.class, fragmentFor("feedback").getClass());
        assertEquals(ShareInterstitialFragment.class, fragmentFor("share").getClass());
        assertEquals(UrlInterstitialFragment.class, fragmentFor("url").getClass());
        assertEquals(NoActionInterstitialFragment.class, fragmentFor("no_action").getClass());

        // "coupon" is unsupported, both by isSupported and by create, which throws
        // InstantiationException for it.
        assertFalse(InterstitialFragmentFactory.isSupported(interstitial("coupon")));
        try {
            fragmentFor("coupon");
            fail();
        } catch (final InstantiationException e) {
            // Expected.
        }
    }

    @Test
    public void receiptIsShownWhenItsInterstitialCannotBeFetched() throws Exception {
        // An order stored here that the web service does not know.
        storeLocalOrder("unknown");

        final Activity receipt = start(IntentFactory.createIntent(context,
                R.string.levelup_activity_receipt).putExtra("uuid", "unknown"));

        // Once the loyalty section is shown, the failed fetch has left the interstitial button
        // GONE and started no activity.
        TestSupport.waitFor(() -> receipt.findViewById(
                LevelUpViewIds.levelup_receipt_loyalty_section).isShown());
        assertEquals(View.GONE, receipt.findViewById(
                LevelUpViewIds.levelup_receipt_interstitial_button).getVisibility());
        assertNull(shadowOf(receipt).getNextStartedActivity());
    }

    @Test
    public void recentOrdersAreRefreshedOnlyOnceTheStoredRefreshTimeIsAnHourOld() throws Exception {
        final JsonObject card = new JsonObject();
        card.addProperty("number", "4242424242424242");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2040);
        store.addCard(token.getUserId(), card);
        final JsonObject order = new JsonObject();
        order.addProperty("location_id", 11);
        order.addProperty("spend_amount", 1000);
        final String uuid = store.createOrder(token.getUserId(), order).get("uuid").getAsString();
        final Intent codeScreen =
                IntentFactory.createIntent(context, R.string.levelup_activity_code_screen);

        // The refresh time is one minute short of an hour old (now − 3,600,000 + 60,000 ms), so
        // starting the code screen must not sync.
        storeRefreshedAt(System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS + 60000);
        start(codeScreen);
        // Idles the main looper 20 times, 50 ms apart, about a second in all. This gives a sync
        // the chance to land before the test asserts that none did.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(localOrderExists(uuid));

        // Exactly an hour old now, so the same intent's code screen syncs and the order appears
        // locally.
        storeRefreshedAt(System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS);
        start(codeScreen);
        TestSupport.waitFor(() -> localOrderExists(uuid));
    }

    /**
     * Stores the time as text in the format DateFormatter.getFormat gives, under the preference
     * key whose value the code screen's refresh follows in the test above.
     */
    private void storeRefreshedAt(final long millis) {
        PreferenceStore.putValue(context, false,
                "com.meldelia.levelup.app.storage.preference.string_orders_refreshed_at",
                DateFormatter.formatDate(new Date(millis), DateFormatter.getFormat()));
    }

    private static AbstractInterstitialFragment fragmentFor(final String type)
            throws InstantiationException {
        final AbstractInterstitialFragment fragment =
                InterstitialFragmentFactory.create(interstitial(type), "uuid");
        assertEquals(type, fragment.getInterstitial().getType());
        return fragment;
    }

    private static Interstitial interstitial(final String type) {
        // Only the description, title and type are set; the other three fields are null, which is
        // enough for create and isSupported here.
        return new Interstitial(null, null, "<p>Thanks</p>", null, "Thanks", type);
    }

    private void storeLocalOrder(final String uuid) {
        context.getContentResolver().insert(OrdersContentHelper.getContentUri(context),
                OrdersContentHelper.toContentValues(new Order("2024-05-01T12:00:00+0000", 11L,
                        "Meldelia Coffee", null, new MonetaryValue(100), uuid)));
    }

    private boolean localOrderExists(final String uuid) {
        // Selects rows whose uuid column matches, passing the uuid as a bound argument; true when
        // at least one row exists.
        try (android.database.Cursor cursor = context.getContentResolver().query(
                OrdersContentHelper.getContentUri(context), null,
                OrdersContentHelper.COLUMN_UUID + " = ?", new String[] { uuid }, null)) {
            return cursor.moveToFirst();
        }
    }

    /**
     * Same as OrdersJobsTest.start: builds the activity named by the component, runs setup, then
     * drains the main looper.
     */
    private static Activity start(final Intent intent) throws Exception {
        final Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
