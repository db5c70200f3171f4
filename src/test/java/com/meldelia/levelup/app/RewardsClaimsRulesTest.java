/*
 * Each test starts the API in setUp and drives real activities under Robolectric. route opens
 * DeepLinkActivity on a link, waits for it to finish and reads the component ActivityLauncher
 * recorded. pendingScan reads the newest row of the scan table, which a campaign link fills and
 * ClaimActivity consumes. claimError feeds a code through that table into ClaimActivity and
 * returns the error dialog's text. result and visits build the progress objects whose level and
 * text rules are checked directly.
 */
package com.meldelia.levelup.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.UserState;
import com.meldelia.levelup.ui.activity.ClaimActivity;
import com.meldelia.levelup.ui.activity.ClaimSuccessActivity;
import com.meldelia.levelup.ui.activity.DeepLinkActivity;
import com.meldelia.levelup.ui.activity.ReferAFriendActivity;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The deep-link job, and the rules the rewards and claims jobs rest on: deep-link routing, claim
 * errors and the loyalty progress arithmetic.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsClaimsRulesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.startStandIn();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void campaignLinkClaimsItsCode() throws Exception {
        TestSupport.logIn(context, "link@claims.test");
        // A campaign link routes to the claim screen and leaves the whole link as a pending scan
        // for that screen to claim.
        assertEquals(ClaimActivity.class.getName(), route("levelup://campaign?code=JOINUS"));
        assertEquals("levelup://campaign?code=JOINUS", pendingScan());

        final ClaimActivity claim = Robolectric.buildActivity(ClaimActivity.class,
                IntentFactory.createIntent(context, R.string.levelup_activity_claim)).setup().get();
        // The claim runs asynchronously, so the test polls until ClaimActivity has started its
        // next activity.
        TestSupport.waitFor(() -> null != shadowOf(claim).peekNextStartedActivity());
        final Intent success = shadowOf(claim).getNextStartedActivity();
        assertEquals(ClaimSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(300L, ((Claim) success.getParcelableExtra(
                ClaimSuccessActivity.EXTRA_PARCELABLE_CLAIM)).getValue().getAmount());
    }

    @Test
    public void deepLinksRouteByHost() throws Exception {
        // Before any login, the query form, the upper-case path form and the bare-host forms all
        // resolve to DeepLinkActivity through its browsable view filter.
        for (final String link : new String[] {"levelup://campaign?code=A", "levelup://CAMPAIGN/A",
                "levelup://referafriend", "levelup://pay"}) {
            final ResolveInfo handler = context.getPackageManager().resolveActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            .addCategory(Intent.CATEGORY_BROWSABLE), 0);
            assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
        }

        TestSupport.logIn(context, "links@claims.test");
        // Once logged in, each host goes to its own screen. "pay" is compared with whichever class
        // IntentFactory maps the code-screen action to.
        assertEquals(screen(R.string.levelup_activity_code_screen), route("levelup://pay"));
        assertEquals(ReferAFriendActivity.class.getName(), route("levelup://referafriend"));
        // The path form with an upper-case host is also a campaign link, and it is stored
        // unchanged as the scan.
        assertEquals(ClaimActivity.class.getName(), route("levelup://CAMPAIGN/THANKS2"));
        assertEquals("levelup://CAMPAIGN/THANKS2", pendingScan());
        // An unknown host launches nothing, so route returns null.
        assertNull(route("levelup://elsewhere"));
    }

    @Test
    public void loggedOutLinkAsksForLoginAndOpensTheLauncher() throws Exception {
        // When logged out, a campaign link opens the launcher, shows the login-required toast and
        // stores no scan.
        assertEquals(screen(R.string.levelup_activity_launcher), route("levelup://campaign/JOINUS"));
        assertEquals(context.getString(R.string.levelup_app_link_login_required),
                ShadowToast.getTextOfLatestToast());
        assertNull(pendingScan());
    }

    @Test
    public void refusedClaimsShowTheServiceErrorAndEnd() throws Exception {
        final long userId = TestSupport.logIn(context, "errors@claims.test").getUserId();
        // WELCOME5 is claimed directly in the store, so the lower-case retry below meets the
        // earlier claim; the code matches regardless of case.
        LevelUpApiStandIn.getInstance().getStore().claim(userId, "WELCOME5");

        // Each message is the API's own error text, shown as given.
        assertEquals("This code is not valid", claimError("NOSUCHCODE"));
        assertEquals("You have already claimed this offer", claimError("welcome5"));
        assertEquals("This offer has expired", claimError("OLDNEWS"));
    }

    @Test
    public void progressLevelsStayInRange() {
        // The loyalty expectations fit percent × 10 / 100, truncated and held within 0 to 9. So 45
        // gives 4 and 99 gives 9, while 100 and 140 stay at 9 and -5 stays at 0.
        assertEquals(0, result(-5).getLevel(10));
        assertEquals(0, result(9).getLevel(10));
        assertEquals(4, result(45).getLevel(10));
        assertEquals(9, result(99).getLevel(10));
        assertEquals(9, result(100).getLevel(10));
        assertEquals(9, result(140).getLevel(10));
        // Progress text is capped too: 140 percent reads as 100%.
        assertEquals("100%", result(140).getProgressText());
        assertEquals("$0.75 to go", result(50).getRemainingText());

        // Visit levels fit count × (levels − 1) / required. With 11 levels, 2 of 5 gives 2 × 10 /
        // 5 = 4, and 5 or 7 of 5 give 10.
        assertEquals(0, visits(0, 5).getLevel(11));
        assertEquals(4, visits(2, 5).getLevel(11));
        assertEquals(10, visits(5, 5).getLevel(11));
        assertEquals(10, visits(7, 5).getLevel(11));
        // The visit count itself is capped at the requirement.
        assertEquals(5, visits(7, 5).getVisits());
        // A requirement of zero yields level 0 rather than a division by zero.
        assertEquals(0, visits(3, 0).getLevel(11));
    }

    /**
     * Opens the link in the deep-link activity.
     *
     * @return the class of the activity it launched (as {@link ActivityLauncher} records it in
     *         this debug build), or null.
     */
    private String route(final String link) throws Exception {
        // The recorder is static, so it is cleared first. Otherwise a link that launches nothing
        // would return the previous run's component.
        ActivityLauncher.intentComponent = null;
        final Activity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // DeepLinkActivity finishes once it has routed, so finishing marks the end of routing.
        TestSupport.waitFor(() -> activity.isFinishing());
        return null == ActivityLauncher.intentComponent ? null
                : ActivityLauncher.intentComponent.getClassName();
    }

    /**
     * Claims the code as a pending scan.
     *
     * @return the message of the error dialog; the scan is no longer pending and closing the
     *         dialog ends the claim screen.
     */
    private String claimError(final String code) throws Exception {
        // The code goes into the scan table as a scan would, and the claim screen opened next
        // picks it up.
        context.getContentResolver().insert(ScanContentHelper.getContentUri(context),
                ScanContentHelper.toContentValues(code));
        final ClaimActivity activity = Robolectric.buildActivity(ClaimActivity.class,
                IntentFactory.createIntent(context, R.string.levelup_activity_claim)).setup().get();
        // The error dialog is a BasicDialogFragment tagged with its class name; polling waits for
        // the failed claim to show it.
        TestSupport.waitFor(() -> null != activity.getSupportFragmentManager()
                .findFragmentByTag(BasicDialogFragment.class.getName()));
        final AlertDialog dialog = (AlertDialog) ((DialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag(
                        BasicDialogFragment.class.getName())).getDialog();
        final String message = ((TextView) dialog.findViewById(android.R.id.message))
                .getText().toString();
        // By the time the dialog shows, the scan has been consumed and the screen is still open.
        assertNull(pendingScan());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click handler, which finishes the screen without
        // starting another activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        return message;
    }

    private String screen(final int action) {
        // Resolves the action string resource through IntentFactory to the activity class it
        // names, for comparison with route's result.
        return IntentFactory.createIntent(context, action).getComponent().getClassName();
    }

    private String pendingScan() {
        try (Cursor cursor = context.getContentResolver().query(
                ScanContentHelper.getContentUri(context), null, null, null, null)) {
            // moveToLast picks the newest scan; an empty table yields null.
            if (!cursor.moveToLast()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(ScanContentHelper.COLUMN_DATA));
        }
    }

    /**
     * Only the percent varies; the other loyalty amounts are the same for every call.
     */
    private LoyaltyProgress result(final int percent) {
        final MonetaryValue none = new MonetaryValue(0);
        return new LoyaltyProgress(context, new Loyalty(1, none, percent, none,
                new MonetaryValue(75), new MonetaryValue(150), new MonetaryValue(20)));
    }

    /**
     * Builds visit progress for count visits against a campaign that needs required visits.
     */
    private static CampaignVisits visits(final int count, final int required) {
        return new CampaignVisits(new UserState(2, count),
                new CampaignV15(2, "Visits", new MonetaryValue(400), required));
    }
}
