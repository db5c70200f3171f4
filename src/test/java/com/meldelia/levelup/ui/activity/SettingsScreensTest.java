package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.facebook.Session;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.AccessTokenUri;
import com.meldelia.levelup.app.ActivityLauncher;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ui.activity.ConsumerSettingsActivity;
import com.meldelia.levelup.app.ui.activity.HowItWorksActivity;
import com.meldelia.levelup.app.ui.fragment.NotificationPreferenceWithRightCheckbox;
import com.meldelia.levelup.app.ui.fragment.setting.SettingListConnectToFacebookFragment;
import com.meldelia.levelup.app.ui.view.PreferenceWithRightSummary;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListAssimilationFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListAttributionFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListEditCardsFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListLegalFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListLogOutFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListReferAFriendFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListSupportTicketFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListTransactionHistoryFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListUserProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.Charset;

/**
 * The settings screens as the app joins them (the code screen's menu opens the consumer settings),
 * against the web API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Key of the notifications toggle in PreferenceStore; its value is the string "true" or
     * "false", and a null read with the null default below means nothing is stored yet.
     */
    private static final String NOTIFICATIONS_KEY =
            "com.meldelia.levelup.push.storage.preference.boolean_notifications_toggle";

    private Context context;

    private LevelUpApiStandIn standIn;

    private AccessToken token;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        standIn = TestSupport.startStandIn();
        // Resets a static timestamp shared by the secure activities, so a value left by an earlier
        // test in the same process does not carry into this one.
        AbstractSecureLevelUpActivity.sLastActiveAt = -1L;
        // The active Facebook session is static too; clearing it makes the Facebook test start
        // disconnected whatever ran before.
        Session.setActiveSession(null);
        token = TestSupport.logIn(context, "settings" + System.nanoTime() + "@settings.test");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void settingsShowVersionCreditSavingsAndVisitsFromTheStandIn() throws Exception {
        // The code is claimed before any screen opens, so the settings screen's first load should
        // already show it as $5.00 global credit, while savings and visits stay at zero.
        standIn.getStore().claim(token.getUserId(), "WELCOME5");
        // From the app's start: the code screen's menu opens the settings.
        final Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolves the launcher activity through the package manager instead of naming a class,
        // taking the first match for the MAIN/LAUNCHER query.
        final ComponentName start = new ComponentName(context, context.getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        // Class.forName with asSubclass turns the resolved name into an Activity class for
        // buildActivity; setup() carries it through resume, so its options menu exists for
        // clickMenuItem.
        final FragmentActivity code = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(start.getClassName()).asSubclass(Activity.class),
                launcher.setComponent(start)).setup().get();
        shadowOf(code).clickMenuItem(LevelUpViewIds.levelup_app_settings);
        // Robolectric records started intents instead of launching them, so the settings activity
        // is built from this intent by hand on the next lines.
        final Intent intent = shadowOf(code).getNextStartedActivity();
        assertEquals(ConsumerSettingsActivity.class.getName(), intent.getComponent().getClassName());

        final ConsumerSettingsActivity settings =
                Robolectric.buildActivity(ConsumerSettingsActivity.class, intent).setup().get();

        TestSupport.waitFor(() -> "$5.00".equals(summary(settings, LevelUpViewIds.preference_global_credit)));
        assertEquals("1.0", summary(settings, LevelUpViewIds.preference_about));
        assertEquals("$0.00", summary(settings, LevelUpViewIds.preference_total_saved));
        assertEquals("0", summary(settings, LevelUpViewIds.preference_places_visited));
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        // getNextStartedActivity removes each intent it returns, so all rows can be clicked in
        // turn on this one settings activity without earlier clicks getting in the way.
        final ConsumerSettingsActivity settings = startSettings();

        assertRowOpens(settings, SettingListUserProfileFragment.class,
                StringResources.levelup_activity_user_profile);
        assertRowOpens(settings, SettingListEditCardsFragment.class,
                StringResources.levelup_activity_edit_cards);
        assertRowOpens(settings, SettingListTransactionHistoryFragment.class,
                StringResources.levelup_activity_transaction_history);
        assertRowOpens(settings, SettingListSupportTicketFragment.class,
                StringResources.levelup_activity_support);
        assertRowOpens(settings, SettingListReferAFriendFragment.class,
                StringResources.levelup_activity_refer_a_friend);
        assertRowOpens(settings, SettingListAssimilationFragment.class,
                StringResources.levelup_activity_assimilation);
        assertRowOpens(settings, SettingListAttributionFragment.class,
                StringResources.levelup_activity_attributions);

        // The colour row is matched by the action string of the intent it starts, not by a
        // component class.
        settings.findViewById(LevelUpViewIds.preference_choose_color).performClick();
        assertEquals(context.getString(AppResourceIds.activity_edit_color),
                shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(LevelUpViewIds.preference_how_it_works).performClick();
        final Intent howItWorks = shadowOf(settings).getNextStartedActivity();
        assertEquals(HowItWorksActivity.class.getName(), howItWorks.getComponent().getClassName());
        // How It Works is actually built, to check that its action bar carries the expected title.
        final HowItWorksActivity screen =
                Robolectric.buildActivity(HowItWorksActivity.class, howItWorks).setup().get();
        assertEquals(context.getString(AppResourceIds.how_it_works_title),
                screen.getSupportActionBar().getTitle());
    }

    @Test
    public void legalRowShowsTheLegalPageInTheWebView() throws Exception {
        final ConsumerSettingsActivity settings = startSettings();
        final Intent intent = clickRow(settings, SettingListLegalFragment.class);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        final WebViewActivity page =
                Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // In this activity the content id is the WebView itself.
        final WebView webView = (WebView) page.findViewById(LevelUpViewIds.levelup_fragment_content);
        // The WebView shadow only records the URL passed to loadUrl, so the page is fetched
        // separately below.
        assertEquals(context.getString(StringResources.levelup_url_legal),
                shadowOf(webView).getLastLoadedUrl());
        // What the web view loads there: the stand-in's legal page.
        final String html = new String(new java.net.URL(shadowOf(webView).getLastLoadedUrl())
                .openStream().readAllBytes(), Charset.forName("UTF-8"));
        assertTrue(html, html.contains("Meldelia Coffee"));
    }

    @Test
    public void migratePointsRowShowsTheAssimilationOffer() throws Exception {
        final AssimilationActivity screen =
                startFromRow(SettingListAssimilationFragment.class, AssimilationActivity.class);

        // The offer text loads after setup, so the test waits until text1 mentions the amount
        // before checking the button label.
        TestSupport.waitFor(() -> text(screen, android.R.id.text1).contains("$3"));
        assertEquals("Migrate points", text(screen, android.R.id.button1));
        // button2 is the dismissing choice here, and clicking it must finish the screen.
        screen.findViewById(android.R.id.button2).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void attributionsShowTheRawAttributionFiles() throws Exception {
        final ConsumerSettingsActivity settings = startSettings();
        final Intent intent = clickRow(settings, SettingListAttributionFragment.class);
        final AttributionsActivity page =
                Robolectric.buildActivity(AttributionsActivity.class, intent).setup().get();
        final WebView webView = (WebView) page.findViewById(LevelUpViewIds.levelup_fragment_content);

        // The attributions HTML is assembled after setup, so the test waits until the shadow has
        // recorded a loadData call.
        TestSupport.waitFor(() -> null != shadowOf(webView).getLastLoadData());
        // The recorded data is decoded from Base64, so the activity has to pass Base64-encoded
        // HTML; plain HTML would not decode into the expected markup.
        final String html = new String(Base64.decode(shadowOf(webView).getLastLoadData().data,
                Base64.DEFAULT), Charset.forName("UTF-8"));
        // All raw attribution files are wrapped in a single body element, so the page both starts
        // and ends with it.
        assertTrue(html, html.startsWith("<body>") && html.endsWith("</body>"));
        assertTrue(html, html.contains("<h2>Open source software</h2>")
                && html.contains("Lombok is used under the MIT License."));
        // The Play services part is filled in from the Play services helper.
        assertTrue(html, html.contains(context.getString(AppResourceIds.google_play_services_unavailable)));
    }

    @Test
    public void supportTicketIsPostedToTheStandIn() throws Exception {
        final SupportTicketActivity support = startFromRow(SettingListSupportTicketFragment.class,
                SupportTicketActivity.class);

        ((EditText) support.findViewById(android.R.id.text1)).setText("My code does not scan");
        // text1 holds the ticket body and button1 sends it.
        support.findViewById(android.R.id.button1).performClick();

        TestSupport.waitFor(support::isFinishing);
        final JsonArray tickets = standIn.getStore().ticketsSnapshot();
        // The last element is taken as the newest, which relies on the store appending tickets in
        // the order they were posted.
        final JsonObject ticket = tickets.get(tickets.size() - 1).getAsJsonObject();
        assertEquals(token.getUserId().longValue(), ticket.get("user_id").getAsLong());
        // Only the start is checked: the typed text, a blank line and a "--" separator line, with
        // whatever the app appends after it left unchecked.
        assertTrue(ticket.get("body").getAsString().startsWith("My code does not scan\n\n--\n"));
        assertEquals(context.getString(StringResources.levelup_support_success_toast),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankSupportTicketIsNotSent() throws Exception {
        final SupportTicketActivity support = startFromRow(SettingListSupportTicketFragment.class,
                SupportTicketActivity.class);
        // Counting first lets the final check prove that no ticket was added, whatever earlier
        // tickets the store holds.
        final int before = standIn.getStore().ticketsSnapshot().size();

        ((EditText) support.findViewById(android.R.id.text1)).setText("   ");
        support.findViewById(android.R.id.button1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(context.getString(StringResources.levelup_global_error_field_cannot_be_blank),
                ((EditText) support.findViewById(android.R.id.text1)).getError().toString());
        assertEquals(before, standIn.getStore().ticketsSnapshot().size());
        assertFalse(support.isFinishing());
    }

    @Test
    public void profileEditIsSavedToTheStandInAndShownWhenReopened() throws Exception {
        final UserProfileFavoriteLocationActivity profile = startFromRow(
                SettingListUserProfileFragment.class, UserProfileFavoriteLocationActivity.class);
        TestSupport.waitFor(() -> "Test".equals(text(profile, LevelUpViewIds.levelup_user_first_name)));

        ((EditText) profile.findViewById(LevelUpViewIds.levelup_user_first_name)).setText("Ada");
        profile.findViewById(LevelUpViewIds.levelup_user_date_of_birth).performClick();
        // An item of -1 makes pickInLatestDialog press a button, here accepting the date the
        // picker opened with, so only a non-null born_at can be checked later.
        pickInLatestDialog(AlertDialog.BUTTON_POSITIVE, -1);
        profile.findViewById(LevelUpViewIds.levelup_user_gender).performClick();
        // Item 1 of the gender list is stored as "female" and shown as "Female", as the assertions
        // below expect.
        pickInLatestDialog(0, 1);
        pickFavoriteLocation(profile);
        profile.findViewById(android.R.id.button1).performClick();

        TestSupport.waitFor(profile::isFinishing);
        final JsonObject user = standIn.getStore().getUser(token.getUserId());
        assertEquals("Ada", user.get("first_name").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertFalse(user.get("born_at").isJsonNull());
        assertFalse(user.get("favorite_location_id").isJsonNull());

        final UserProfileFavoriteLocationActivity reopened = startFromRow(
                SettingListUserProfileFragment.class, UserProfileFavoriteLocationActivity.class);
        // The favourite location label is the value the test waits for; the other fields are then
        // read directly.
        TestSupport.waitFor(() -> text(reopened, LevelUpViewIds.levelup_user_favorite_location)
                .startsWith("Meldelia"));
        assertEquals("Ada", text(reopened, LevelUpViewIds.levelup_user_first_name));
        assertEquals("Female", text(reopened, LevelUpViewIds.levelup_user_gender));
        // The date is compared with what the first screen showed, because the exact date the
        // picker offered is not fixed by the test.
        assertEquals(text(profile, LevelUpViewIds.levelup_user_date_of_birth),
                text(reopened, LevelUpViewIds.levelup_user_date_of_birth));
    }

    @Test
    public void profilePicksSurviveARotationAndAreSaved() throws Exception {
        // The controller is kept so that recreate() can later tear the activity down and rebuild
        // it as a rotation would.
        final ActivityController<UserProfileFavoriteLocationActivity> controller =
                Robolectric.buildActivity(UserProfileFavoriteLocationActivity.class,
                        clickRow(startSettings(), SettingListUserProfileFragment.class)).setup();
        TestSupport.waitFor(() -> "Test".equals(
                text(controller.get(), LevelUpViewIds.levelup_user_first_name)));
        controller.get().findViewById(LevelUpViewIds.levelup_user_gender).performClick();
        pickInLatestDialog(0, 1);
        pickFavoriteLocation(controller.get());

        // recreate() builds a new instance from saved state, so the gender and location picks must
        // survive only through that state to reach the save.
        final UserProfileFavoriteLocationActivity rotated = controller.recreate().get();
        rotated.findViewById(android.R.id.button1).performClick();

        TestSupport.waitFor(rotated::isFinishing);
        final JsonObject user = standIn.getStore().getUser(token.getUserId());
        // toString of the JSON element keeps the quotes, so this also checks that gender was
        // stored as a JSON string.
        assertEquals("\"female\"", user.get("gender").toString());
        assertFalse(user.get("favorite_location_id").isJsonNull());
    }

    @Test
    public void profileValidationErrorsAreShownAndNothingIsSaved() throws Exception {
        final UserProfileFavoriteLocationActivity profile = startFromRow(
                SettingListUserProfileFragment.class, UserProfileFavoriteLocationActivity.class);
        TestSupport.waitFor(() -> "Test".equals(text(profile, LevelUpViewIds.levelup_user_first_name)));

        ((EditText) profile.findViewById(LevelUpViewIds.levelup_user_first_name)).setText("Ada");
        ((EditText) profile.findViewById(LevelUpViewIds.levelup_user_new_password)).setText("123");
        // A three-character password has to be rejected before anything is sent.
        profile.findViewById(android.R.id.button1).performClick();

        // The error appears as a BasicDialogFragment, which dialog() finds once it has been added.
        TestSupport.waitFor(() -> null != dialog(profile));
        assertTrue(dialogMessage(profile), dialogMessage(profile).contains("at least 6 characters"));
        assertFalse(profile.isFinishing());
        assertEquals("Test", standIn.getStore().getUser(token.getUserId()).get("first_name").getAsString());

        // The first error dialog is dismissed so the next dialog() call finds the second error
        // rather than the first.
        dismissDialog(profile);
        ((EditText) profile.findViewById(LevelUpViewIds.levelup_user_new_password)).setText("");
        ((EditText) profile.findViewById(LevelUpViewIds.levelup_user_email)).setText("not-an-email");
        // The password was cleared, so only the email can cause this error.
        profile.findViewById(android.R.id.button1).performClick();

        TestSupport.waitFor(() -> null != dialog(profile));
        assertTrue(dialogMessage(profile), dialogMessage(profile).contains("not a valid address"));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void notificationsToggleIsStoredAsAPreference() throws Exception {
        final ConsumerSettingsActivity settings = startSettings();
        final CheckBox checkBox = (CheckBox) fragment(settings,
                NotificationPreferenceWithRightCheckbox.class).getView().findViewById(LevelUpViewIds.check_box);
        // Unset, the toggle shows and stores its default: on.
        TestSupport.waitFor(() -> "true".equals(PreferenceStore.getValue(context, NOTIFICATIONS_KEY, null)));
        // The checkbox must show the same default that was stored.
        assertTrue(checkBox.isChecked());

        ((View) checkBox.getParent()).performClick();

        // Clicking the row's parent view flips the stored value to "false".
        TestSupport.waitFor(() -> "false".equals(PreferenceStore.getValue(context, NOTIFICATIONS_KEY, null)));
        // The screen has shown what it reloaded in the meantime.
        TestSupport.settle();
        // settle() lets the screen show what it reloaded before the checkbox is read.
        assertFalse(checkBox.isChecked());
    }

    @Test
    public void facebookConnectsAndDisconnectsThroughTheStandIn() throws Exception {
        final ConsumerSettingsActivity settings = startSettings();
        // In the Facebook row fragment the content id is the TextView carrying the connect or
        // disconnect label.
        final TextView row = (TextView) fragment(settings, SettingListConnectToFacebookFragment.class)
                .getView().findViewById(LevelUpViewIds.levelup_fragment_content);
        final String connect = context.getString(AppResourceIds.levelup_setting_connect_facebook_title);
        final String disconnect =
                context.getString(AppResourceIds.levelup_setting_disconnect_facebook_title);
        // isShown is required too, since the row must be on screen before it can be clicked.
        TestSupport.waitFor(() -> connect.contentEquals(row.getText()) && row.isShown());

        row.performClick();

        TestSupport.waitFor(() -> disconnect.contentEquals(row.getText()));
        assertTrue(standIn.getStore().getUser(token.getUserId()).get("connected_to_facebook").getAsBoolean());
        assertTrue(Session.getActiveSession().getPermissions().contains("publish_actions"));

        // A second click on the same row disconnects, and the label returns to connect.
        row.performClick();

        TestSupport.waitFor(() -> connect.contentEquals(row.getText()));
        assertFalse(standIn.getStore().getUser(token.getUserId()).get("connected_to_facebook").getAsBoolean());
    }

    @Test
    public void logOutClearsStoredDataAndReturnsToTheLauncher() throws Exception {
        final ConsumerSettingsActivity settings = startSettings();
        final Intent intent = clickRow(settings, SettingListLogOutFragment.class);
        assertEquals(LogOutActivity.class.getName(), intent.getComponent().getClassName());

        // The launcher is started through ActivityLauncher, which records where it goes.
        final Field launched = ActivityLauncher.class.getDeclaredField("intentComponent");
        // The field is private and static, so reflection reads and writes it with a null target.
        launched.setAccessible(true);
        // Clearing it first lets the wait below detect a launch made by this log out, not one left
        // from earlier.
        launched.set(null, null);

        // Building LogOutActivity is what performs the log out; nothing here clicks a button.
        Robolectric.buildActivity(LogOutActivity.class, intent).setup();

        TestSupport.waitFor(() -> null != launched.get(null));
        // After log out, both the user content table and the access token table must be empty.
        assertEquals(0, count(UserContentHelper.getContentUri(context)));
        assertEquals(0, count(AccessTokenUri.getContentUri(context)));
        // The recorded component has to match the one IntentFactory resolves for the launcher
        // action.
        assertEquals(IntentFactory.createIntent(context, StringResources.levelup_activity_launcher)
                .getComponent(), launched.get(null));
    }

    private ConsumerSettingsActivity startSettings() throws Exception {
        // The code screen's menu opens the settings with this action.
        final Intent intent = IntentFactory.createIntent(context, AppResourceIds.levelup_activity_settings);
        assertEquals(ConsumerSettingsActivity.class.getName(), intent.getComponent().getClassName());
        final ConsumerSettingsActivity settings =
                Robolectric.buildActivity(ConsumerSettingsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> null != summary(settings, LevelUpViewIds.preference_places_visited)
                && !summary(settings, LevelUpViewIds.preference_places_visited).isEmpty());
        return settings;
    }

    /**
     * Opens settings, clicks the given row, checks the started intent targets the expected
     * activity class and returns that activity after setup().
     */
    private <A extends Activity> A startFromRow(final Class<? extends Fragment> row,
            final Class<A> screen) throws Exception {
        final Intent intent = clickRow(startSettings(), row);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Uses the row's simple name as the failure message, so a mismatch tells which row started the
     * wrong action.
     */
    private void assertRowOpens(final FragmentActivity settings,
            final Class<? extends Fragment> row, final int action) {
        assertEquals(row.getSimpleName(), context.getString(action), clickRow(settings, row).getAction());
    }

    /**
     * Clicks the text1 view inside the row fragment's view and returns the intent that click
     * started, failing when the row started nothing.
     */
    private Intent clickRow(final FragmentActivity settings, final Class<? extends Fragment> row) {
        fragment(settings, row).getView().findViewById(android.R.id.text1).performClick();
        final Intent intent = shadowOf(settings).getNextStartedActivity();
        assertNotNull(row.getSimpleName(), intent);
        return intent;
    }

    /**
     * Row fragments are tagged with their fully qualified class name; a missing fragment fails the
     * test instead of returning null.
     */
    private static Fragment fragment(final FragmentActivity activity, final Class<?> row) {
        final Fragment fragment =
                activity.getSupportFragmentManager().findFragmentByTag(row.getName());
        assertNotNull(row.getName(), fragment);
        return fragment;
    }

    /**
     * The id has to belong to a PreferenceWithRightSummary, whose android.R.id.summary child holds
     * the text; any other view fails the cast.
     */
    private static String summary(final Activity activity, final int id) {
        final View row = activity.findViewById(id);
        return ((TextView) ((PreferenceWithRightSummary) row).findViewById(android.R.id.summary))
                .getText().toString();
    }

    /**
     * Reads the text of a TextView (or EditText) by id.
     */
    private static String text(final Activity activity, final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Picks the first of the places the profile screen refreshed from the stand-in.
     */
    private static void pickFavoriteLocation(final Activity profile) throws Exception {
        // Each poll opens the list again; when the list is still empty the dialog is dismissed, so
        // the next poll's getLatestDialog sees a freshly opened one.
        TestSupport.waitFor(() -> {
            profile.findViewById(LevelUpViewIds.levelup_user_favorite_location).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            final boolean loaded = null != dialog && dialog.isShowing()
                    && dialog.getListView().getCount() > 0;
            if (!loaded && null != dialog) {
                dialog.dismiss();
            }
            return loaded;
        });
        // Item 0 picks the first place in the list.
        pickInLatestDialog(0, 0);
    }

    /**
     * An item of 0 or more clicks that list item; a negative item presses the given button
     * instead. The looper is idled before, so the dialog is showing, and after, so the click's
     * handlers have run.
     */
    private static void pickInLatestDialog(final int button, final int item) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (item >= 0) {
            shadowOf(dialog).clickOnItem(item);
        } else {
            dialog.getButton(button).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first BasicDialogFragment in the activity's fragment manager, or null when there
     * is none or the fragment list is null, so waitFor can poll it.
     */
    private static DialogFragment dialog(final FragmentActivity activity) {
        final java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (null != fragments) {
            for (final Fragment fragment : fragments) {
                if (fragment instanceof BasicDialogFragment) {
                    return (DialogFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * Reads the standard android.R.id.message view of the dialog; call it only once dialog() is
     * non-null.
     */
    private static String dialogMessage(final FragmentActivity activity) {
        return ((TextView) dialog(activity).getDialog().findViewById(android.R.id.message))
                .getText().toString();
    }

    /**
     * Idling after dismiss lets the fragment be removed before dialog() is called again.
     */
    private static void dismissDialog(final FragmentActivity activity) {
        dialog(activity).dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Counts every row at the URI with a null projection and selection, closing the cursor in
     * finally even when getCount throws.
     */
    private int count(final android.net.Uri uri) {
        final android.database.Cursor cursor =
                context.getContentResolver().query(uri, null, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
