package com.meldelia.levelup.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.Error;
import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.core.model.tip.Tip;
import com.meldelia.levelup.core.model.tip.USCentTip;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.activity.LevelUpCodeActivity;
import com.meldelia.levelup.ui.activity.LevelUpCodeActivity$PaymentTokenRefreshCallback;
import com.meldelia.levelup.ui.fragment.NotPaymentEligibleFragment;
import com.meldelia.levelup.ui.fragment.RequestRetryingErrorDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the code screen rests on: the tip amounts offered, the payment eligibility gate and
 * the handling of failed payment token refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeScreenRulesTest {

    private Context context;

    private LevelUpApiStandIn standIn;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        standIn = TestSupport.startStandIn();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void offeredTipsArePercentagesWithZeroAndCentsUpToTheMaximum() {
        // The offered amounts are the percentages 0, 10, 15, 20 and 25, so 15 percent passes and
        // 12 percent is rejected.
        assertArrayEquals(new int[] {0, 10, 15, 20, 25}, TipAmountsProvider.getAmounts(context));
        TipAmountsProvider.validateTip(context, new PercentageTip(15));
        // 10000 cents passes and 10001 fails, so the cent limit includes 10000.
        TipAmountsProvider.validateTip(context, new USCentTip(10000));
        assertRejected(new PercentageTip(12));
        assertRejected(new USCentTip(10001));
    }

    @Test
    public void eligibilityGateSendsTheTokenRequestOnlyToUsersWhoMayPay() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "gate@rules.test");
        // A newly signed-up user has no card, so the gate reports not eligible and hands over no
        // request.
        assertEquals("[not eligible]", runGate());

        // After a card is added the gate reports eligible, then hands over the v15 payment_token
        // request with false as its first argument.
        addCard(token.getUserId(), "4111111111111111");
        assertEquals("[eligible, request cached=false "
                + LevelUpRequest.getBaseUrl(context) + "/v15/payment_token]", runGate());

        context.getContentResolver().insert(PaymentTokenUris.getContentUri(context),
                PaymentTokenUris.toContentValues(new com.meldelia.levelup.core.model.PaymentToken("x", 1L)));
        LevelUpApiStandIn.stop();
        assertEquals("[request cached=true " + LevelUpRequest.getBaseUrl(context)
                + "/v15/payment_token]", runGate());
    }

    @Test
    public void owedDeclinedPaymentMakesTheUserIneligible() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "owes@rules.test");
        // The user has a card and an order with spend amount 1000 at location 11; the gate is
        // still expected to report not eligible.
        addCard(token.getUserId(), "4000000000000002");
        final JsonObject order = new JsonObject();
        order.addProperty("location_id", 11);
        order.addProperty("spend_amount", 1000);
        standIn.getStore().createOrder(token.getUserId(), order);

        assertEquals("[not eligible]", runGate());
    }

    @Test
    public void failedTokenRefreshSendsIneligibleUsersOnAndOffersRetryUnlessBlocked()
            throws Exception {
        final AccessToken token = TestSupport.logIn(context, "refresh@rules.test");
        addCard(token.getUserId(), "4111111111111111");
        final LevelUpCodeActivity screen =
                Robolectric.buildActivity(
                        com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity.class).setup().get();
        // The screen's own start (eligibility check, token refresh and what it sends along) is
        // over first.
        TestSupport.waitFor(this::hasStoredToken);
        // Settling also drains the work the screen started after the token arrived, so the refresh
        // calls below meet a quiet screen.
        TestSupport.settle();
        // The same GET of v15 payment_token is built here so that real responses can be captured
        // and fed to the callback.
        final AbstractRequest request = new LevelUpRequest(context, HttpMethod.GET,
                LevelUpRequest.API_VERSION_CODE_V15, "payment_token", null, null,
                new AccessTokenCacheRetriever());

        // Deletes the one card added above, so the next real call returns the not-eligible error.
        standIn.getStore().deleteCard(token.getUserId(),
                standIn.getStore().listCards(token.getUserId()).get(0).getAsJsonObject()
                        .get("id").getAsLong());
        final LevelUpResponse notEligible = ApiClient.getInstance(context).send(request);
        // Clears the activities the screen started on its own, so the next read sees only what the
        // callback starts.
        shadowOf(screen).clearNextStartedActivities();
        refresh(screen, request, false, notEligible);
        final Intent next = shadowOf(screen).getNextStartedActivity();
        // The not-eligible screen is expected by its action string, carrying the server's error
        // with code NO_CREDIT_CARD.
        assertEquals(context.getString(StringResources.levelup_activity_not_payment_eligible),
                next.getAction());
        assertEquals("NO_CREDIT_CARD", ((Error) next.getParcelableExtra(
                NotPaymentEligibleFragment.EXTRA_PARCELABLE_ERROR)).getCode());

        LevelUpApiStandIn.stop();
        final LevelUpResponse noNetwork = ApiClient.getInstance(context).send(request);
        refresh(screen, request, true, noNetwork);
        assertNull(retryDialog(screen));
        refresh(screen, request, false, noNetwork);
        assertNotNull(retryDialog(screen));
    }

    private static void refresh(final LevelUpCodeActivity screen, final AbstractRequest request,
            final boolean blockRetry, final LevelUpResponse response) {
        // onSuccess is called directly with a captured response, so that response decides the
        // branch taken.
        new LevelUpCodeActivity$PaymentTokenRefreshCallback(request, "tag",
                Boolean.valueOf(blockRetry)).onSuccess(screen, response, null, false);
        // Idling the main looper lets whatever the callback posted, such as a dialog or an
        // activity start, take effect before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean hasStoredToken() {
        // Counts the rows at the payment token URI; try-with-resources closes the cursor on every
        // poll.
        try (Cursor stored = context.getContentResolver().query(
                PaymentTokenUris.getContentUri(context), null, null, null, null)) {
            return 0 < stored.getCount();
        }
    }

    private static Object retryDialog(final LevelUpCodeActivity screen) {
        // The retry dialog is looked up with its class name as the tag; null means none was shown.
        return screen.getSupportFragmentManager().findFragmentByTag(
                RequestRetryingErrorDialogFragment.class.getName());
    }

    /**
     * Runs the eligibility check and the gate's decision; returns what the screen was told.
     */
    private String runGate() {
        final List<String> calls = new ArrayList<String>();
        // Id 7 is used for the task and for onCreateLoader. isActive returns true throughout, and
        // each callback only records a string, in the order the calls arrive.
        final TokenRefreshTask gate = new TokenRefreshTask(context, 7) {
            @Override
            protected boolean isActive() {
                return true;
            }

            @Override
            protected void onPaymentEligible() {
                calls.add("eligible");
            }

            @Override
            protected void onNotPaymentEligible() {
                calls.add("not eligible");
            }

            @Override
            protected void onRequestReady(final Boolean cancelable, final AbstractRequest request) {
                try {
                    // getUrl declares ServiceException; wrapping it in AssertionError makes the
                    // test fail instead of going on.
                    calls.add("request cached=" + cancelable + " " + request.getUrl());
                } catch (final ServiceException e) {
                    throw new AssertionError(e);
                }
            }
        };
        // The cast requires onCreateLoader to return the task's EligibilityLoader for id 7.
        final TokenRefreshTask.EligibilityLoader loader =
                (TokenRefreshTask.EligibilityLoader) gate.onCreateLoader(7, null);
        // The loader gets a listener that does nothing; its result is handed to onLoadFinished
        // below instead.
        loader.registerListener(7, (l, d) -> { });
        // loadInBackground runs on the test thread, so the check is done before onLoadFinished
        // decides; the list prints as, for example, "[not eligible]".
        gate.onLoadFinished(loader, loader.loadInBackground());
        return calls.toString();
    }

    /**
     * Every card gets expiration 12/2040 and cvv 123; only the number differs between tests.
     */
    private void addCard(final long userId, final String number) {
        final JsonObject card = new JsonObject();
        card.addProperty("number", number);
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2040);
        card.addProperty("cvv", "123");
        standIn.getStore().addCard(userId, card);
    }

    /**
     * validateTip must throw IllegalArgumentException; if it returns normally, the test fails with
     * the tip in the message.
     */
    private void assertRejected(final Tip<?> tip) {
        try {
            TipAmountsProvider.validateTip(context, tip);
            fail("accepted " + tip);
        } catch (final IllegalArgumentException expected) {
            // The app does not offer it.
        }
    }
}
