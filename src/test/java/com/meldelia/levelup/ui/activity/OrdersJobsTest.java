package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.OrdersContentHelper;
import com.meldelia.levelup.app.R;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.stubs.api.ApiStore;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders jobs, each from the intent the app starts it with, for a user who paid at the web
 * API stand-in: the history, the receipt and each interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    /**
     * Application context, used both to build intents and to query the local orders content
     * provider.
     */
    private Context context;

    private ApiStore store;

    /**
     * The logged-in user; its user id keys every store call in these tests.
     */
    private AccessToken token;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        store = TestSupport.startStandIn().getStore();
        token = TestSupport.logIn(context, "orders@jobs.test");
        final JsonObject card = new JsonObject();
        card.addProperty("number", "4242424242424242");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2040);
        // The card is added before any test records an order through pay, so every test starts
        // with a user who has a card.
        store.addCard(token.getUserId(), card);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void historyListsPaidOrdersNewestFirstWithRefunds() throws Exception {
        // The first order's uuid is kept so it can be refunded once the second order exists.
        final String first = pay(1000, null);
        // Orders are dated to the second.
        Thread.sleep(1000);
        pay(550, null);
        // The refund goes to the older order. Newest first, row 0 is the 550 order shown unmarked,
        // and row 1 is the refunded 1000 order with its mark.
        store.refundOrder(token.getUserId(), first);

        final ListView list = history().findViewById(android.R.id.list);

        // Spend amounts are in cents: 550 is shown as "$5.50" and 1000 as "$10.00".
        assertEquals("Meldelia Coffee", text(list.getChildAt(0), android.R.id.text2));
        assertEquals("$5.50", text(list.getChildAt(0), LevelUpViewIds.levelup_list_item_order_text3));
        // An order that is not refunded keeps its mark INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, list.getChildAt(0)
                .findViewById(LevelUpViewIds.levelup_list_item_order_refunded_mark).getVisibility());
        assertEquals("$10.00", text(list.getChildAt(1), LevelUpViewIds.levelup_list_item_order_text3));
        assertEquals(View.VISIBLE, list.getChildAt(1)
                .findViewById(LevelUpViewIds.levelup_list_item_order_refunded_mark).getVisibility());
    }

    @Test
    public void tappingAnOrderOpensItsReceipt() throws Exception {
        // The "feedback" type decides the interstitial button's label on the receipt and the type
        // carried to the interstitial screen.
        final String uuid = pay(1000, "feedback");
        final Activity history = history();
        final ListView list = history.findViewById(android.R.id.list);
        // Clicks row 0 with its adapter id, as a tap would; the history responds by starting the
        // receipt with the order's uuid as an extra.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        final Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(uuid, intent.getStringExtra(ReceiptActivity.EXTRA_ORDER_UUID));

        // The receipt is started from the very intent the history sent, so the extra is the one
        // the app wrote.
        final Activity receipt = start(intent);
        final TextView loyalty = TestSupport.waitForText(receipt, LevelUpViewIds.levelup_receipt_loyalty_section);
        assertEquals("$0.00 available\n$10.00 to go", loyalty.getText().toString());
        assertEquals("Rate your visit",
                TestSupport.waitForText(receipt, LevelUpViewIds.levelup_receipt_interstitial_button)
                        .getText().toString());

        // The button starts the interstitial screen with the fetched interstitial as a parcelable
        // extra.
        receipt.findViewById(LevelUpViewIds.levelup_receipt_interstitial_button).performClick();
        final Interstitial shown = shadowOf(receipt).getNextStartedActivity()
                .getParcelableExtra(InterstitialActivity.EXTRA_PARCELABLE_INTERSTITIAL);
        assertEquals("feedback", shown.getType());
    }

    @Test
    public void feedbackInterstitialPostsRatingAndComment() throws Exception {
        final String uuid = pay(1000, "feedback");
        final Activity feedback = interstitial(uuid);
        assertEquals("How was your visit to Meldelia Coffee?",
                text(feedback.getWindow().getDecorView(), LevelUpViewIds.levelup_question_prompt));

        ((RatingBar) feedback.findViewById(LevelUpViewIds.levelup_rating_bar)).setRating(4);
        ((EditText) feedback.findViewById(LevelUpViewIds.levelup_optional_comments))
                .setText("Great coffee");
        // button1 submits the rating and comment; the screen finishes only after the post
        // completes.
        feedback.findViewById(android.R.id.button1).performClick();

        // Waiting for isFinishing means the toast and the stored feedback are both in place before
        // the checks below.
        TestSupport.waitFor(() -> feedback.isFinishing());
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        final JsonObject sent = feedbackRecorded(uuid);
        assertEquals(4, sent.get("rating").getAsInt());
        assertEquals("Great coffee", sent.get("comment").getAsString());
        // The question text sent is the same prompt the screen showed.
        assertEquals("How was your visit to Meldelia Coffee?", sent.get("question_text").getAsString());
    }

    @Test
    public void claimInterstitialClaimsTheCode() throws Exception {
        final Activity claim = interstitial(pay(1000, "claim"));

        claim.findViewById(android.R.id.button1).performClick();

        TestSupport.waitFor(() -> 200 == store.getUser(token.getUserId())
                .get("global_credit_amount").getAsLong());
        assertTrue(store.getCampaign(token.getUserId(), 4).get("claimed").getAsBoolean());
    }

    @Test
    public void shareInterstitialSharesByEmail() throws Exception {
        final Activity share = interstitial(pay(1000, "share"));

        share.findViewById(android.R.id.button1).performClick();

        // The share button starts an ACTION_SEND intent whose text joins a message and a link.
        final Intent email = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("I just paid at Meldelia Coffee with my phone. https://meldelia.example/coffee",
                email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void urlInterstitialOpensTheUrl() throws Exception {
        final Activity url = interstitial(pay(1000, "url"));

        url.findViewById(android.R.id.button1).performClick();

        // The url button starts a view of the interstitial's URL and finishes the interstitial
        // screen.
        assertEquals("https://meldelia.example/news",
                shadowOf(url).getNextStartedActivity().getDataString());
        assertTrue(url.isFinishing());
    }

    @Test
    public void noActionInterstitialShowsItsDescription() throws Exception {
        final Activity noAction = interstitial(pay(1000, "no_action"));

        // The no_action screen shows only the description in text1, trimmed of surrounding
        // whitespace, and has no button1 at all.
        assertEquals("See you soon.", text(noAction.getWindow().getDecorView(), android.R.id.text1)
                .trim());
        assertEquals(null, noAction.findViewById(android.R.id.button1));
    }

    @Test
    public void codeScreenSyncsTheRecentOrders() throws Exception {
        // An order with no interstitial, which the code screen should copy into the local orders
        // provider.
        final String uuid = pay(1000, null);

        start(IntentFactory.createIntent(context, R.string.levelup_activity_code_screen));

        // Polls the provider until its first row carries the order's uuid. Try-with-resources
        // closes the cursor on every poll.
        TestSupport.waitFor(() -> {
            try (Cursor cursor = context.getContentResolver().query(
                    OrdersContentHelper.getContentUri(context), null, null, null, null)) {
                return cursor.moveToFirst() && uuid.equals(cursor.getString(
                        cursor.getColumnIndexOrThrow(OrdersContentHelper.COLUMN_UUID)));
            }
        });
    }

    /**
     * Records a payment of the user at the stand-in.
     */
    private String pay(final long spend, final String interstitialType) {
        // Builds an order at location 11 for the given amount in cents. A null type leaves
        // interstitial_type out, so the order has none. Returns the uuid the store assigned.
        final JsonObject order = new JsonObject();
        order.addProperty("location_id", 11);
        order.addProperty("spend_amount", spend);
        if (null != interstitialType) {
            order.addProperty("interstitial_type", interstitialType);
        }
        return store.createOrder(token.getUserId(), order).get("uuid").getAsString();
    }

    /**
     * @return the feedback the stand-in recorded for an order (it has no accessor for it).
     */
    private JsonObject feedbackRecorded(final String uuid) throws Exception {
        // Reads the store's private "orders" map, keyed by uuid, and then the order's private
        // "feedback" field. A rename of either field makes getDeclaredField throw
        // NoSuchFieldException and fails the test.
        final Field orders = ApiStore.class.getDeclaredField("orders");
        orders.setAccessible(true);
        final Object order = ((Map<?, ?>) orders.get(store)).get(uuid);
        final Field feedback = order.getClass().getDeclaredField("feedback");
        feedback.setAccessible(true);
        return (JsonObject) feedback.get(order);
    }

    /**
     * Opens the history as the settings row does and waits for its rows.
     */
    private Activity history() throws Exception {
        // Opens the history through the same intent-factory name the settings row uses. It returns
        // once at least one row is laid out, not once every order is listed.
        final Activity activity = start(
                IntentFactory.createIntent(context, R.string.levelup_activity_transaction_history));
        final ListView list = activity.findViewById(android.R.id.list);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /**
     * Opens the receipt of an order as a receipt intent with the order's "uuid" does, which starts
     * the order's interstitial, and opens that.
     */
    private Activity interstitial(final String uuid) throws Exception {
        // The receipt is opened with a "uuid" extra. The helper waits until the receipt has
        // started an activity; peek leaves that intent queued, so getNextStartedActivity then
        // takes it and start opens the interstitial.
        final Activity receipt = start(IntentFactory.createIntent(context,
                R.string.levelup_activity_receipt).putExtra("uuid", uuid));
        TestSupport.waitFor(() -> null != shadowOf(receipt).peekNextStartedActivity());
        return start(shadowOf(receipt).getNextStartedActivity());
    }

    /**
     * Resolves the activity class named by the intent's component; asSubclass throws
     * ClassCastException if that class is not an Activity.
     */
    private static Activity start(final Intent intent) throws Exception {
        final Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible; idling
        // the main looper then runs whatever those steps posted.
        final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Casts the found view to TextView, so an id that is missing under parent fails with a
     * NullPointerException.
     */
    private static String text(final View parent, final int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

}
