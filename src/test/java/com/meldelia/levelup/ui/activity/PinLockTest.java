/*
 * Covers the PIN lock end to end: creating it from the settings row, the lock screen a secure
 * screen starts, and the persisted count of wrong entries. Each test logs in a fresh user. Tests
 * that need an existing PIN write it straight to preferences under PIN_KEY. PINs are typed through
 * enter, which clicks digit keys by tag and then settles, and the result is read back from the
 * message view and from preferences. startLock waits until the lock fragment has loaded both the
 * PIN and the stored count, because entries typed earlier would be judged without them.
 */
package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ui.activity.ConsumerSettingsActivity;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;
import com.meldelia.levelup.ui.fragment.setting.SettingListCreateLockFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The PIN lock: creating it from the settings, the lock screen that secure screens start, and the
 * count of wrong PINs.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    /**
     * Preference key under which the PIN is kept, as the same text that was typed ("1357").
     */
    private static final String PIN_KEY =
            "com.meldelia.levelup.ui.storage.preference.string_security_password";

    /**
     * Preference key for the count of wrong entries, kept as text ("2" after two misses) and
     * removed after a right entry.
     */
    private static final String ATTEMPTS_KEY =
            "com.meldelia.levelup.ui.storage.preference.integer_password_attempt_count";

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        TestSupport.startStandIn();
        // The field is static, so without this reset one test's value would carry into the next.
        AbstractSecureLevelUpActivity.sLastActiveAt = -1L;
        // nanoTime makes the address unique, so every test logs in a new user.
        TestSupport.logIn(context, "lock" + System.nanoTime() + "@lock.test");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void createLockFromSettingsStoresThePin() throws Exception {
        final ConsumerSettingsActivity settings = Robolectric.buildActivity(
                ConsumerSettingsActivity.class,
                IntentFactory.createIntent(context, StringResources.levelup_activity_settings))
                .setup().get();
        // The create-lock row is found by the fragment tag that equals its class name.
        final TextView row = (TextView) settings.getSupportFragmentManager()
                .findFragmentByTag(SettingListCreateLockFragment.class.getName()).getView()
                .findViewById(LevelUpViewIds.levelup_fragment_content);
        // Waits until the row reads the enable label and is shown before tapping it.
        TestSupport.waitFor(() -> context.getString(StringResources.levelup_setting_enable_pin_lock)
                .contentEquals(row.getText()) && row.isShown());
        row.performClick();
        final Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(CreateLockActivity.class.getName(), intent.getComponent().getClassName());

        final CreateLockActivity create =
                Robolectric.buildActivity(CreateLockActivity.class, intent).setup().get();
        // The screen first asks for a PIN, then after one entry asks for it to be confirmed.
        TestSupport.waitFor(() -> message(create).equals(
                context.getString(StringResources.levelup_lock_create_a_lock_password)));
        enter(create, "1357");
        assertEquals(context.getString(StringResources.levelup_lock_confirm_the_lock_password),
                message(create));
        enter(create, "1357");

        // A matching confirmation stores the PIN and shows a dialog. The settings row, still alive
        // behind it, switches to the disable label.
        assertEquals("1357", PreferenceStore.getValue(context, PIN_KEY, null));
        TestSupport.waitFor(() -> null != create.getSupportFragmentManager()
                .findFragmentByTag(BasicDialogFragment.class.getName()));
        TestSupport.waitFor(() -> context.getString(StringResources.levelup_setting_disable_pin_lock)
                .contentEquals(row.getText()));
    }

    @Test
    public void differentConfirmationStoresNoPin() throws Exception {
        final CreateLockActivity create = Robolectric.buildActivity(CreateLockActivity.class,
                IntentFactory.createIntent(context, StringResources.levelup_activity_create_lock))
                .setup().get();
        // Waits for the first prompt to load before typing.
        TestSupport.waitFor(() -> !message(create).isEmpty());

        enter(create, "1357");
        // The confirmation differs from the first entry, so the screen says they do not match and
        // nothing is stored.
        enter(create, "2468");

        assertEquals(context.getString(StringResources.levelup_lock_passwords_do_not_match),
                message(create));
        assertNull(PreferenceStore.getValue(context, PIN_KEY, null));
    }

    @Test
    public void secureScreenAsksForThePinAndOpensOnTheRightOne() throws Exception {
        // With a PIN stored, opening settings, a secure screen, starts the lock screen for a
        // result.
        PreferenceStore.putValue(context, false, PIN_KEY, "1357");
        final ActivityController<ConsumerSettingsActivity> controller = Robolectric.buildActivity(
                ConsumerSettingsActivity.class,
                IntentFactory.createIntent(context, StringResources.levelup_activity_settings))
                .setup();
        final ConsumerSettingsActivity settings = controller.get();

        // peek is used to wait without taking the intent; get then takes it.
        TestSupport.waitFor(() -> null != shadowOf(settings).peekNextStartedActivityForResult());
        final Intent lockIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(LockActivity.class.getName(), lockIntent.getComponent().getClassName());

        // The lock screen is started on its own from the factory intent, not from lockIntent.
        final LockActivity lock = startLock();
        enter(lock, "1357");

        // The right PIN finishes the lock with RESULT_OK. Passing that result back leaves settings
        // open.
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        shadowOf(settings).receiveResult(lockIntent, Activity.RESULT_OK, null);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void wrongPinsAreCountedUntilTheUserIsLoggedOut() throws Exception {
        PreferenceStore.putValue(context, false, PIN_KEY, "1357");
        LockActivity lock = startLock();

        // Two misses: the screen says the PIN is incorrect, stays open, and the stored count reads
        // "2".
        enter(lock, "0000");
        enter(lock, "1111");

        assertEquals(context.getString(StringResources.levelup_lock_incorrect_password), message(lock));
        assertFalse(lock.isFinishing());
        assertEquals("2", PreferenceStore.getValue(context, ATTEMPTS_KEY, null));

        // The count outlives the lock screen.
        lock = startLock();
        // Counting on from 2, these misses bring the count to 4 and the screen stays open. The
        // next miss makes 5, which finishes it with a toast and starts the log-out screen.
        enter(lock, "2222");
        enter(lock, "3333");
        assertFalse(lock.isFinishing());
        enter(lock, "4444");

        assertTrue(lock.isFinishing());
        assertEquals(context.getString(StringResources.levelup_lock_too_many_attempts),
                ShadowToast.getTextOfLatestToast());
        assertEquals(LogOutActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightPinResetsTheCount() throws Exception {
        // With one miss stored, the right PIN still returns RESULT_OK and removes the count key.
        PreferenceStore.putValue(context, false, PIN_KEY, "1357");
        final LockActivity lock = startLock();

        enter(lock, "0000");
        enter(lock, "1357");

        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertNull(PreferenceStore.getValue(context, ATTEMPTS_KEY, null));
    }

    /**
     * Builds the lock screen from the factory intent and blocks until its content is shown and the
     * lock fragment has no running loaders.
     */
    private LockActivity startLock() throws Exception {
        final LockActivity lock = Robolectric.buildActivity(LockActivity.class,
                IntentFactory.createIntent(context, StringResources.levelup_activity_lock))
                .setup().get();
        // Shown once the PIN is loaded; the stored count of wrong PINs loads alongside it.
        TestSupport.waitFor(() -> lock.findViewById(LevelUpViewIds.levelup_fragment_content).isShown()
                && !lock.getSupportFragmentManager().findFragmentByTag(
                        LockActivity.LevelUpLockFragment.class.getName())
                        .getLoaderManager().hasRunningLoaders());
        return lock;
    }

    /**
     * Types each character by clicking the view tagged with it as a one-character string, so
     * "1357" makes four clicks in order.
     */
    private static void enter(final FragmentActivity activity, final String pin) {
        for (final char digit : pin.toCharArray()) {
            activity.getWindow().getDecorView().findViewWithTag(String.valueOf(digit)).performClick();
        }
        // As between a person's entries, the screen reloads what the entry stored before the next.
        TestSupport.settle();
    }

    /**
     * Reads the screen's prompt or error text from text1.
     */
    private static String message(final Activity activity) {
        return ((TextView) activity.findViewById(android.R.id.text1)).getText().toString();
    }
}
