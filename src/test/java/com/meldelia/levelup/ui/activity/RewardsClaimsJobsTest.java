package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.ScanContentHelper;
import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.stubs.api.ApiStore;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.fragment.navigation.NavigationListCreditFragment;
import com.meldelia.levelup.ui.view.WebImageViewWithOverlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The rewards and claims jobs, each from the intent the app starts it with, against the web API
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsClaimsJobsTest {

    /**
     * The Robolectric application, set in setUp.
     */
    private Context context;

    private ApiStore store;

    /**
     * The logged-in user's token; its user id ties the seeded data to the screens' user.
     */
    private AccessToken token;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        store = TestSupport.startStandIn().getStore();
        token = TestSupport.logIn(context, "rewards@claims.test");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void rewardsShowLoyaltyAndVisitProgress() throws Exception {
        // A spend of 1000 cents, $10.00, at place 11; the check below implies a $20.00 goal, since
        // 50% leaves $10.00 to go.
        pay(1000);
        final RewardsActivity activity = start(RewardsActivity.class,
                IntentFactory.createIntent(context, RewardsActivity.class.getName()));
        final ViewPager pager = (ViewPager) activity.findViewById(LevelUpViewIds.pager);
        // Page 1 is the loyalty page.
        pager.setCurrentItem(1);
        final TextView loyalty = TestSupport.waitForText(activity, LevelUpViewIds.levelup_loyalty_progress_view);
        assertEquals("50%\n$10.00 to go", loyalty.getText().toString());

        // Navigation item 2 shows the visit-based progress; the one order above is the one visit
        // and saved nothing.
        activity.getSupportActionBar().setSelectedNavigationItem(2);
        final TextView visits =
                TestSupport.waitForText(activity, LevelUpViewIds.levelup_visit_based_loyalty_progress_view);
        assertEquals("$0.00 saved over 1 visit", visits.getText().toString());
    }

    @Test
    public void drawerShowsTheCurrentCredit() throws Exception {
        final RewardsActivity activity = start(RewardsActivity.class,
                IntentFactory.createIntent(context, RewardsActivity.class.getName()));
        final DrawerLayout drawer =
                (DrawerLayout) activity.findViewById(LevelUpViewIds.levelup_drawer_layout);
        // The credit text lives in the navigation credit fragment, looked up by its class name as
        // tag.
        final TextView credit = (TextView) activity.getSupportFragmentManager().findFragmentByTag(
                NavigationListCreditFragment.class.getName()).getView()
                .findViewById(LevelUpViewIds.levelup_fragment_content);
        // The credit is checked while the drawer is open and the text is shown.
        slide(drawer, true);
        TestSupport.waitFor(() -> credit.isShown() && "$0.00".equals(credit.getText().toString()));

        // Each opening shows the credit of that moment.
        slide(drawer, false);
        // The claim is made while the drawer is closed, so the $5.00 can only come from the next
        // opening.
        store.claim(token.getUserId(), "WELCOME5");
        slide(drawer, true);
        TestSupport.waitFor(() -> "$5.00".equals(credit.getText().toString()));
    }

    @Test
    public void scanningAQrCodeOpensTheClaim() throws Exception {
        // The beep sound as the device's media player knows it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The launcher's code screen, for a user with a card; its navigation list's scan entry.
        addCard();
        // Started as the launcher would start the app.
        final LevelUpCodeActivity code = start(LevelUpCodeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The started intent is only recorded, so the scan screen is then built from it by hand.
        code.getSupportActionBar().setSelectedNavigationItem(3);
        final Intent scan = shadowOf(code).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        final ScanActivity activity = start(ScanActivity.class, scan);
        // Waits for the scan fragment to have opened its camera.
        final ShadowCamera camera = shadowOf(openedCamera(activity));
        // The frame is built at the camera's own preview size, so its length matches what the
        // scanner expects.
        final Camera.Size size = openedCamera(activity).getParameters().getPreviewSize();
        // A code that the claim checks then expect.
        final byte[] frame = qrFrame("WELCOME5", size.width, size.height);
        // The first frame starts the decoder; a decoder stopped and started again still decodes.
        camera.invokePreviewCallback(new byte[frame.length]);
        // Loader 1 of the scan fragment is the decoder, which only exists once the first frame has
        // arrived.
        final android.support.v4.app.LoaderManager loaders = activity.getSupportFragmentManager()
                .findFragmentByTag(ScanActivity$ScanFragment.class.getName()).getLoaderManager();
        TestSupport.waitFor(() -> null != loaders.getLoader(1));
        final android.support.v4.content.Loader<?> decoder = loaders.getLoader(1);
        // Stopping and starting again checks that the restarted decoder still decodes.
        decoder.stopLoading();
        decoder.startLoading();
        // Each poll sends another frame until the screen finishes; the clone gives every callback
        // its own buffer, so the original frame is never changed.
        TestSupport.waitFor(() -> {
            camera.invokePreviewCallback(frame.clone());
            return activity.isFinishing();
        });
        assertEquals(ClaimActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The decoded text is left in the scan provider for the claim screen.
        assertEquals("WELCOME5", pendingScan());
    }

    @Test
    public void claimingAScannedCodeOpensClaimSuccess() throws Exception {
        // A second user whose campaign code the logged-in user will claim.
        final JsonObject friend = new JsonObject();
        friend.addProperty("email", "friend@claims.test");
        friend.addProperty("password", TestSupport.PASSWORD);
        friend.addProperty("api_key", context.getString(AppResourceIds.levelup_api_key));
        final long friendId = store.signUp(friend).get("id").getAsLong();
        // Campaign 1 of the friend holds the code that is shared.
        final String friendCode = store.getCampaign(friendId, 1).get("code").getAsString();
        // Stored as a pending scan, which the claim screen picks up when it starts.
        context.getContentResolver().insert(ScanContentHelper.getContentUri(context),
                ScanContentHelper.toContentValues(friendCode));

        final ClaimActivity claim = start(ClaimActivity.class, IntentFactory.createIntent(context,
                com.meldelia.levelup.app.R.string.levelup_activity_claim));
        // Waits for the claim to finish and start the next screen.
        TestSupport.waitFor(() -> null != shadowOf(claim).peekNextStartedActivity());
        final Intent success = shadowOf(claim).getNextStartedActivity();
        // 500 cents, the $5 the claim gave the user.
        assertEquals(500L, store.getUser(token.getUserId()).get("global_credit_amount").getAsLong());

        final ClaimSuccessActivity shown = start(ClaimSuccessActivity.class, success);
        final TextView confirmation = TestSupport.waitForText(shown, android.R.id.text1);
        // The confirmation carries the user's own share address, not the friend's.
        final String myUrl = store.getCampaign(token.getUserId(), 1).get("share_url_email")
                .getAsString();
        assertEquals("Your friend's $5 is waiting at " + myUrl,
                confirmation.getText().toString().trim());
        assertEquals("Pay with LevelUp to use your $5.",
                ((TextView) shown.findViewById(android.R.id.text2)).getText().toString());
        // The campaign image that the stand-in serves is drawn.
        final ImageView image = ((WebImageViewWithOverlay) shown.findViewById(
                LevelUpViewIds.levelup_claim_success_image)).getWebImageView();
        // Waits for the image to be decoded into a bitmap, not only set.
        TestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && null != ((BitmapDrawable) image.getDrawable()).getBitmap());

        // The email share sets its subject from the campaign.
        shown.findViewById(LevelUpViewIds.levelup_claim_success_email_share).performClick();
        assertEquals("$5 for your next coffee", shadowOf(shown).getNextStartedActivity()
                .getStringExtra(Intent.EXTRA_SUBJECT));
        shown.findViewById(LevelUpViewIds.levelup_claim_success_twitter_share).performClick();
        assertTrue(shadowOf(shown).getNextStartedActivity().getDataString()
                .startsWith("https://twitter.com/intent/tweet?url="));
        shown.findViewById(LevelUpViewIds.levelup_claim_success_facebook_share).performClick();
        // The main looper is idled before the Facebook share's intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(shown).getNextStartedActivity().getDataString()
                .startsWith("https://www.facebook.com/sharer/sharer.php?u="));
    }

    @Test
    public void referAFriendSharesTheReferralCode() throws Exception {
        // Started from the app's own intent for the refer-a-friend screen.
        final ReferAFriendActivity activity = start(ReferAFriendActivity.class, IntentFactory
                .createIntent(context, com.meldelia.levelup.app.R.string.levelup_activity_refer_a_friend));
        final TextView offer = TestSupport.waitForText(activity, android.R.id.text1);
        assertEquals("Give friends $5 to spend at Meldelia Coffee.", offer.getText().toString().trim());
        // Waits for the code view to show and the share text to be filled.
        TestSupport.waitFor(() -> View.VISIBLE
                == activity.findViewById(LevelUpViewIds.levelup_code).getVisibility()
                && ((TextView) activity.findViewById(android.R.id.text2)).length() > 0);

        // The email button sends the user's campaign code in its text.
        activity.findViewById(android.R.id.button3).performClick();
        final Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(
                store.getCampaign(token.getUserId(), 1).get("code").getAsString()));
    }

    /**
     * Adds a card first, then creates an order of the given spend in cents at place 11.
     */
    private void pay(final long spend) {
        addCard();
        final JsonObject order = new JsonObject();
        order.addProperty("location_id", 11);
        order.addProperty("spend_amount", spend);
        store.createOrder(token.getUserId(), order);
    }

    /**
     * A card for the logged-in user, stored straight in the store.
     */
    private void addCard() {
        final JsonObject card = new JsonObject();
        card.addProperty("number", "4242424242424242");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2040);
        store.addCard(token.getUserId(), card);
    }

    private static <A extends Activity> A start(final Class<A> type, final Intent intent) {
        // Idling the main looper after setup runs work the screen posted while starting, before
        // the test reads it.
        final ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Opens or closes the drawer, running the frames of its slide.
     */
    private static void slide(final DrawerLayout drawer, final boolean open) {
        // Opening and closing both start a slide that only ends as frames run.
        if (open) {
            drawer.openDrawer(GravityCompat.START);
        } else {
            drawer.closeDrawer(GravityCompat.START);
        }
        // Runs 16 ms frames until the drawer reaches the asked state; if it never gets there, the
        // loop does not end.
        while (open != drawer.isDrawerOpen(GravityCompat.START)) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // One more frame after the state changes, so the final position is applied before the test
        // checks views.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        drawer.computeScroll();
    }


    private static Camera openedCamera(final FragmentActivity activity) throws Exception {
        // A one-slot array, so the lambda can hand the camera back.
        final Camera[] camera = new Camera[1];
        TestSupport.waitFor(() -> {
            camera[0] = com.meldelia.levelup.app.scan.ui.fragment.AbstractScanFragment.getCamera(
                    (com.meldelia.levelup.app.scan.ui.fragment.AbstractScanFragment) activity
                            .getSupportFragmentManager().findFragmentByTag(
                                    ScanActivity$ScanFragment.class.getName()));
            // Null until the scan fragment has opened a camera.
            return null != camera[0];
        });
        return camera[0];
    }

    private String pendingScan() {
        try (Cursor cursor = context.getContentResolver().query(
                ScanContentHelper.getContentUri(context), null, null, null, null)) {
            // Fails if no scan is stored; the last row is the newest scan.
            assertTrue(cursor.moveToLast());
            return cursor.getString(cursor.getColumnIndexOrThrow(ScanContentHelper.COLUMN_DATA));
        }
    }

    /**
     * A preview frame (NV21: the luminance plane, then grey chroma) showing a QR code of the
     * text in its middle.
     */
    static byte[] qrFrame(final String text, final int width, final int height) throws Exception {
        // Side of 3/4 of the smaller side; for a 640x480 preview it is 360, so left is (640 - 360)
        // / 2 = 140 and top is (480 - 360) / 2 = 60.
        final int side = Math.min(width, height) * 3 / 4;
        final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 needs width * height bytes of luminance plus half as much chroma; 640x480 gives
        // 460800 bytes.
        final byte[] frame = new byte[width * height * 3 / 2];
        // A light background, so the dark modules at 20 stand out.
        java.util.Arrays.fill(frame, (byte) 200);
        final int left = (width - side) / 2;
        final int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) {
                    // Only the luminance plane is written, row by row from top and left.
                    frame[(top + y) * width + left + x] = (byte) 20;
                }
            }
        }
        // Chroma set to 128, the neutral middle, so the frame carries no colour.
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        return frame;
    }
}
