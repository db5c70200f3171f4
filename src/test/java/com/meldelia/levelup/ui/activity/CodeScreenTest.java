/*
 * Starts the code activity the way the launcher would and checks what it shows by reading the QR
 * code back from the rendered bitmap with ZXing, so the assertions compare decoded text. Most
 * tests log a user in through TestSupport and add a card in the store first, so the screen has a
 * code to show. Expected codes are a fixed prefix followed by payment-token data read from the
 * same store. NATIVE graphics mode makes bitmaps hold real pixels for the decoder to read. Because
 * the screen works asynchronously, checks either poll with TestSupport.waitFor or advance the main
 * looper's clock, and setUp resets static state on the activity classes that would otherwise carry
 * over between tests.
 */
package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ui.activity.ColorSettingActivity;
import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.ui.view.LevelUpCodeView;
import com.meldelia.levelup.ui.fragment.RequestRetryingErrorDialogFragment;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The code screen's jobs as the app joins them, from the launcher, against the web API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeScreenTest {

    /**
     * Preference key the PIN test writes to, so that the screen asks for the lock step.
     */
    private static final String PIN_KEY =
            "com.meldelia.levelup.ui.storage.preference.string_security_password";

    private Context context;

    /**
     * Kept so tests can add cards, read payment tokens and list cards in the same store the app
     * talks to.
     */
    private LevelUpApiStandIn standIn;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        standIn = TestSupport.startStandIn();
        // Process-wide state that the test runner keeps from one test to the next.
        AbstractSecureLevelUpActivity.sLastActiveAt = -1L;
        // Marks legacy preferences as not migrated, so the migration test does not depend on which
        // test ran before it.
        LevelUpCodeActivity.setLegacyPreferencesMigrated(Boolean.FALSE);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void firstStartOpensTheLandingOnceAndShowsTheCodeAfterLogin() throws Exception {
        // Nobody is logged in, so the first start is expected to open the logged-out landing for
        // result exactly once: a second read of started activities finds nothing.
        final ActivityController<LevelUpCodeActivity> controller = startCodeScreen();
        final LevelUpCodeActivity screen = controller.get();
        TestSupport.settle();
        final Intent landing = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(context.getString(StringResources.levelup_activity_logged_out_landing),
                landing.getAction());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // The user logs in while the landing is open; pause, delivering RESULT_OK, then resume
        // mirror coming back from it, after which the code must show and no retry error dialog may
        // be present.
        final AccessToken token = TestSupport.logIn(context, "first@code.test");
        addCard(token.getUserId(), "4111111111111111");
        controller.pause();
        shadowOf(screen).receiveResult(landing, Activity.RESULT_OK, null);
        controller.resume();
        // With no tip and the default colour, the expected code is the LU100C00000 prefix followed
        // by the token data.
        TestSupport.waitFor(() -> ("LU100C00000" + tokenData(token)).equals(shownCode(screen)));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(
                RequestRetryingErrorDialogFragment.class.getName()));
    }

    @Test
    public void userWithCardSeesSecureQrCodeOfTheirPaymentToken() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "payer@code.test");
        addCard(token.getUserId(), "4111111111111111");

        final LevelUpCodeActivity screen = startCodeScreen().get();

        TestSupport.waitFor(() -> null != shownCode(screen));
        assertEquals("LU100C00000" + tokenData(token), shownCode(screen));
        // This checks that the window carries the FLAG_SECURE bit, which is what the test name
        // calls a secure code.
        assertTrue(0 != (screen.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_SECURE));
    }

    @Test
    public void percentSeekBarAndDollarKeypadChangeTheTip() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "tipper@code.test");
        addCard(token.getUserId(), "4111111111111111");
        final LevelUpCodeActivity screen = startCodeScreen().get();
        TestSupport.waitFor(() -> null != shownCode(screen));

        // Both tip selectors are found by fragment tag, which tipSelector builds from the package
        // name and these nested-class names.
        final View seekBar = tipSelector(screen, "LevelUpCodeActivity$TipSelectorFragmentImpl")
                .findViewById(android.R.id.progress);
        // Two DPAD_RIGHT presses move the seek bar two steps; the code is then expected to read
        // P00015 where the no-tip code reads C00000.
        seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        TestSupport.waitFor(() -> ("LU100P00015" + tokenData(token)).equals(shownCode(screen)));

        final View keypad = tipSelector(screen, "LevelUpCodeActivity$DollarTipSelectorFragmentImpl");
        // Clicking the tip field opens the dollar keypad, whose digit buttons are found by tag;
        // pressing 2, 5, 0 and confirming is expected to give C00250 in the code and the text Tip:
        // $2.50.
        keypad.findViewById(android.R.id.text1).performClick();
        for (final String digit : new String[] {"2", "5", "0"}) {
            keypad.findViewWithTag(digit).performClick();
        }
        keypad.findViewById(android.R.id.button1).performClick();
        TestSupport.waitFor(() -> ("LU100C00250" + tokenData(token)).equals(shownCode(screen)));
        assertEquals("Tip: $2.50",
                ((EditText) keypad.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void chosenColourIsEncodedInTheCode() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "colour@code.test");
        addCard(token.getUserId(), "4111111111111111");

        final ColorSettingActivity colours = Robolectric.buildActivity(ColorSettingActivity.class,
                IntentFactory.createIntent(context, AppResourceIds.activity_edit_color)).setup().get();
        final ListView list = (ListView) colours.findViewById(android.R.id.list);
        TestSupport.waitFor(() -> null != list.getAdapter());
        // Clicks position 2 with id 2; the chosen index is saved as the string 2 under the colour
        // preference, which the test waits for before starting the code screen.
        list.performItemClick(null, 2, 2);
        TestSupport.waitFor(() -> "2".equals(PreferenceStore.getValue(context,
                "com.meldelia.levelup.app.storage.preference.int_color_index", null)));

        final LevelUpCodeActivity screen = startCodeScreen().get();
        // With colour index 2 the prefix is expected to read LU102 instead of LU100, the only
        // change from the default code.
        TestSupport.waitFor(() -> ("LU102C00000" + tokenData(token)).equals(shownCode(screen)));
    }

    @Test
    public void userWithoutCardAddsOneAndThenSeesTheCode() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "nocard@code.test");
        final ActivityController<LevelUpCodeActivity> controller = startCodeScreen();
        final LevelUpCodeActivity screen = controller.get();

        // With no card, the screen is expected to start the not-payment-eligible activity for
        // result and show no code.
        TestSupport.waitFor(() -> null != shadowOf(screen).peekNextStartedActivityForResult());
        final Intent notEligible = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(context.getString(StringResources.levelup_activity_not_payment_eligible),
                notEligible.getAction());
        assertNull(shownCode(screen));

        // Built by hand from the captured intent, since Robolectric does not run started
        // activities.
        final ActivityController<NotPaymentEligibleActivity> notEligibleController =
                Robolectric.buildActivity(NotPaymentEligibleActivity.class, notEligible).setup();
        final NotPaymentEligibleActivity notEligibleScreen = notEligibleController.get();
        TestSupport.waitFor(() -> null != notEligibleScreen.findViewById(android.R.id.button1)
                && notEligibleScreen.findViewById(android.R.id.button1).isShown());
        notEligibleScreen.findViewById(android.R.id.button1).performClick();
        assertEquals(context.getString(StringResources.levelup_activity_add_card),
                shadowOf(notEligibleScreen).getNextStartedActivity().getAction());

        // The card is added in the store, not through the form; pausing and resuming the
        // not-eligible screen is expected to make it finish with RESULT_OK now that a card exists,
        // and resuming the code screen then shows the code.
        addCard(token.getUserId(), "4111111111111111");
        notEligibleController.pause().resume();
        TestSupport.waitFor(notEligibleScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(notEligibleScreen).getResultCode());

        controller.pause().resume();
        TestSupport.waitFor(() -> ("LU100C00000" + tokenData(token)).equals(shownCode(screen)));
    }

    @Test
    public void addCardFormAddsTheCardAtTheStandIn() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "adder@code.test");
        final CreditCardAddActivity form = Robolectric.buildActivity(CreditCardAddActivity.class,
                IntentFactory.createIntent(context, StringResources.levelup_activity_add_card))
                .setup().get();

        type(form, LevelUpViewIds.levelup_cc_add_card_number, "4242 4242 4242 4242");
        type(form, LevelUpViewIds.levelup_cc_add_cvv, "123");
        type(form, LevelUpViewIds.levelup_cc_add_zip, "02110");
        // The expiration date comes from a picker dialog; the looper is idled so the dialog
        // fragment exists before it is looked up, and again after OK so the chosen date reaches
        // the form.
        form.findViewById(LevelUpViewIds.levelup_cc_add_expiration_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Dialog picker = dialog(form, "ExpirationDatePickerFragment");
        ((NumberPicker) picker.findViewById(LevelUpViewIds.levelup_expiration_date_picker_year))
                .setValue(2031);
        ((AlertDialog) picker).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(android.R.id.button1).performClick();

        TestSupport.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The store is expected to hold one card, described by brand and last four digits, with
        // the year chosen in the picker.
        final JsonArray cards = standIn.getStore().listCards(token.getUserId());
        assertEquals(1, cards.size());
        assertEquals("Visa ending in 4242",
                cards.get(0).getAsJsonObject().get("description").getAsString());
        assertEquals("2031", cards.get(0).getAsJsonObject().get("expiration_year").getAsString());
    }

    @Test
    public void cardsArePromotedAndDeletedWithConfirmation() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "cards@code.test");
        addCard(token.getUserId(), "4111111111111111");
        addCard(token.getUserId(), "5555555555554444");
        final FragmentActivity cards = Robolectric.buildActivity(EditCreditCardsActivity.class,
                IntentFactory.createIntent(context, StringResources.levelup_activity_edit_cards))
                .setup().get();
        final ListView list = (ListView) cards.findViewById(android.R.id.list);
        TestSupport.waitFor(() -> null != list.getAdapter() && 2 == list.getAdapter().getCount()
                && list.isShown());

        // Clicking the second card is expected to mark it promoted in the store; the test polls
        // the store, not the list.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        TestSupport.waitFor(() -> standIn.getStore().listCards(token.getUserId()).get(1)
                .getAsJsonObject().get("promoted").getAsBoolean());
        // The list has been fetched again after the promotion, as a person would see it.
        TestSupport.settle();

        // A long click on the first row opens a delete confirmation as a child DialogFragment;
        // confirming it is expected to leave one card in the store and one row in the adapter.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0,
                list.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) dialog(cards, "DeleteCardConfirmationFragment"))
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> 1 == standIn.getStore().listCards(token.getUserId()).size());
        TestSupport.waitFor(() -> 1 == list.getAdapter().getCount());
    }

    @Test
    public void screenStaysOnUntilTheUserIsIdle() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "idle@code.test");
        addCard(token.getUserId(), "4111111111111111");
        final LevelUpCodeActivity screen = startCodeScreen().get();
        // The keep-screen-on flag is set once the code shows; 61 seconds of looper time with no
        // interaction is expected to clear it, and onUserInteraction is expected to set it again
        // at once, with no waiting.
        TestSupport.waitFor(() -> keepsScreenOn(screen));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(keepsScreenOn(screen));

        screen.onUserInteraction();
        assertTrue(keepsScreenOn(screen));
    }

    @Test
    public void storedPinHidesTheCodeUntilItIsEntered() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "locked@code.test");
        addCard(token.getUserId(), "4111111111111111");
        // A stored PIN is expected to make the screen start the lock activity for result before it
        // shows any code.
        PreferenceStore.putValue(context, false, PIN_KEY, "1234");
        final LevelUpCodeActivity screen = startCodeScreen().get();

        TestSupport.waitFor(() -> null != shadowOf(screen).peekNextStartedActivityForResult());
        final Intent lock = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(context.getString(StringResources.levelup_activity_lock), lock.getAction());
        // The sleep and idle give background work time to finish, so the null check below shows
        // the code is held back, not just not loaded yet.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownCode(screen));

        // The code is expected to appear only after the lock returns RESULT_OK.
        shadowOf(screen).receiveResult(lock, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> ("LU100C00000" + tokenData(token)).equals(shownCode(screen)));
    }

    @Test
    public void menuOpensPlacesSettingsAndDistressSignalUnderItsTooltip() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "menu@code.test");
        addCard(token.getUserId(), "4111111111111111");
        final LevelUpCodeActivity screen = startCodeScreen().get();
        final View tooltip = screen.findViewById(LevelUpViewIds.distress_tooltip);

        // Polls up to 100 rounds, each advancing the looper clock by 100 ms, so at most 10 seconds
        // of looper time pass before the tooltip must be visible; the short sleep lets background
        // threads move on between rounds.
        for (int i = 0; i < 100 && View.VISIBLE != tooltip.getVisibility(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, tooltip.getVisibility());
        // Showing the tooltip is expected to store a count of 1 under the distress count
        // preference, and six more seconds of looper time is expected to hide it again.
        TestSupport.waitFor(() -> "1".equals(PreferenceStore.getValue(context,
                "com.meldelia.levelup.app.storage.preference.int_distress_count_index", null)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.INVISIBLE, tooltip.getVisibility());

        // Each menu item is expected to start the activity whose action string comes from
        // AppResourceIds.
        assertMenuStarts(screen, LevelUpViewIds.distress_signal, AppResourceIds.distress_signal_activity);
        assertMenuStarts(screen, LevelUpViewIds.levelup_app_places,
                AppResourceIds.levelup_activity_all_places);
        assertMenuStarts(screen, LevelUpViewIds.levelup_app_settings,
                AppResourceIds.levelup_activity_settings);
    }

    @Test
    public void crashReportsCarryTheUser() throws Exception {
        TestSupport.logIn(context, "reported@code.test");
        startCodeScreen();

        // No card is added here, because only crash reporting is checked: the CrashReporter log is
        // polled for a line carrying the logged-in email.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("CrashReporter").stream()
                .anyMatch(log -> "user email: reported@code.test".equals(log.msg)));
    }

    @Test
    public void legacyPreferencesAreMigratedOnFirstRun() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "legacy@code.test");
        addCard(token.getUserId(), "4111111111111111");
        // The value 4 is stored under the old default-preferences key color; migration is expected
        // to set the migrated flag to true, remove the old key, and produce a code with LU104 as
        // its prefix.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("color", "4")
                .commit();

        final LevelUpCodeActivity screen = startCodeScreen().get();

        TestSupport.waitFor(() -> "true".equals(PreferenceStore.getValue(context,
                "com.meldelia.levelup.app.storage.preference.boolean_has_migrated_legacy_preferences",
                null)));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("color"));
        TestSupport.waitFor(() -> ("LU104C00000" + tokenData(token)).equals(shownCode(screen)));
    }

    private void assertMenuStarts(final Activity screen, final int itemId, final int action) {
        shadowOf(screen).clickMenuItem(itemId);
        assertEquals(context.getString(action), shadowOf(screen).getNextStartedActivity().getAction());
    }

    /**
     * Resolves this package's launcher activity and asserts that it is LevelUpCodeActivity, so the
     * test also fails if the launcher entry points elsewhere; the first match is taken.
     */
    private ActivityController<LevelUpCodeActivity> startCodeScreen() {
        final Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        final String name = context.getPackageManager().queryIntentActivities(launcher, 0)
                .get(0).activityInfo.name;
        assertEquals(LevelUpCodeActivity.class.getName(), name);
        return Robolectric.buildActivity(LevelUpCodeActivity.class, launcher).setup();
    }

    /**
     * Adds a card for the user straight to the store, with the given number and a fixed expiry and
     * CVV, without going through the add-card form.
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
     * Gives the end of every expected code: the data field of the user's payment token as the
     * store holds it, read afresh on each call.
     */
    private String tokenData(final AccessToken token) {
        return standIn.getStore().paymentToken(token.getUserId()).get("data").getAsString();
    }

    /**
     * Tags are full class names, so the package prefix is joined to the nested class name; a tag
     * that is not found makes getView throw a NullPointerException.
     */
    private static View tipSelector(final FragmentActivity screen, final String name) {
        return screen.getSupportFragmentManager()
                .findFragmentByTag("com.meldelia.levelup.ui.activity." + name).getView();
    }

    private static void type(final Activity activity, final int id, final String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Searches the child fragments of each top-level fragment, not the top level itself, for a
     * DialogFragment whose class name ends with the given simple name, and fails the test if there
     * is none.
     */
    private static Dialog dialog(final FragmentActivity activity, final String simpleName) {
        for (final Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (null == fragment) {
                continue;
            }
            for (final Fragment child : nonNull(fragment.getChildFragmentManager().getFragments())) {
                if (child instanceof DialogFragment
                        && child.getClass().getName().endsWith(simpleName)) {
                    return ((DialogFragment) child).getDialog();
                }
            }
        }
        throw new AssertionError("no dialog " + simpleName);
    }

    /**
     * Copies a fragment list without its null entries and returns an empty list for null input, so
     * the loop in dialog needs no null checks.
     */
    private static java.util.List<Fragment> nonNull(final java.util.List<Fragment> fragments) {
        final java.util.List<Fragment> result = new java.util.ArrayList<Fragment>();
        if (null != fragments) {
            for (final Fragment fragment : fragments) {
                if (null != fragment) {
                    result.add(fragment);
                }
            }
        }
        return result;
    }

    /**
     * True while the window carries the FLAG_KEEP_SCREEN_ON bit.
     */
    private static boolean keepsScreenOn(final Activity screen) {
        return 0 != (screen.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * @return the text of the QR code the screen shows, or null while it shows none.
     */
    static String shownCode(final Activity screen) throws Exception {
        // A view that is missing, hidden or not yet backed by a bitmap gives null, which the
        // polling callers read as no code yet.
        final LevelUpCodeView view = (LevelUpCodeView) screen.findViewById(LevelUpViewIds.levelup_code);
        if (null == view || !view.isShown() || !(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        final Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Scales the bitmap up eight times without filtering, so a bitmap drawn at one pixel per
        // module becomes hard-edged 8 by 8 blocks that the decoder can read.
        final Bitmap large = Bitmap.createScaledBitmap(code, code.getWidth() * 8,
                code.getHeight() * 8, false);
        final int[] pixels = new int[large.getWidth() * large.getHeight()];
        large.getPixels(pixels, 0, large.getWidth(), 0, 0, large.getWidth(), large.getHeight());
        // decode throws when it finds no QR code, and that exception passes on to the caller.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(large.getWidth(), large.getHeight(), pixels)))).getText();
    }
}
