package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.meldelia.levelup.app.ActivityLauncher;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.PasswordAttemptLoaderCallbacks;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.fragment.AbstractLockFragment;

/**
 * The PIN lock screen that secure screens start for a result (action string
 * {@code levelup_activity_lock}): {@link Activity#RESULT_OK} when the stored PIN is entered.
 */
public final class LockActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_lock);
        setTitle(StringResources.levelup_title_lock);

        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(
                    LevelUpViewIds.levelup_activity_content, new LevelUpLockFragment(),
                    LevelUpLockFragment.class.getName()).commit();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Hardware digit and delete keys type on the keypad.
        final FragmentManager fm = getSupportFragmentManager();
        final LevelUpLockFragment fragment =
                (LevelUpLockFragment) fm.findFragmentByTag(LevelUpLockFragment.class.getName());

        if (null != fragment && null != fragment.pin && fragment.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lock fragment: checks the entered PIN against the stored one and counts the wrong
     * entries in the preference {@link #PREFERENCE_KEY_ATTEMPT_COUNT}.
     */
    public static final class LevelUpLockFragment extends AbstractLockFragment {

        /**
         * The preference that counts the wrong PINs entered since the last right one.
         */
        public static final String PREFERENCE_KEY_ATTEMPT_COUNT =
                "com.meldelia.levelup.ui.storage.preference.integer_password_attempt_count";

        /**
         * The number of wrong PINs after which the user is logged out.
         */
        public static final int MAX_ATTEMPTS = 5;

        /**
         * The ID of the attempt count loader.
         */
        private static final int sAttemptLoaderId = IdGenerator.generateId();

        /**
         * The number of wrong PINs entered since the last right one.
         */
        private int attemptCount;

        /**
         * @param fragment the fragment.
         * @param attemptCount the stored number of wrong PINs.
         */
        public static void applyAttemptCount(final LevelUpLockFragment fragment,
                final int attemptCount) {
            fragment.attemptCount = attemptCount;
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (null == message) {
                message = getString(StringResources.levelup_lock_enter_password);
            }
        }

        @Override
        public void onActivityCreated(final Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            getLoaderManager().initLoader(sAttemptLoaderId, null,
                    new PasswordAttemptLoaderCallbacks(this));
        }

        @Override
        public void onPinEntered(final String enteredPin) {
            final Activity activity = getActivity();

            if (enteredPin.equals(pin)) {
                PreferenceStore.putValue(activity, false, PREFERENCE_KEY_ATTEMPT_COUNT, null);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }

            attemptCount++;
            PreferenceStore.putValue(activity, false, PREFERENCE_KEY_ATTEMPT_COUNT,
                    Integer.toString(attemptCount));

            if (attemptCount >= MAX_ATTEMPTS) {
                ActivityLauncher.showLogoutMessage(activity,
                        StringResources.levelup_lock_too_many_attempts);
                activity.finish();
            } else {
                setMessage(getString(StringResources.levelup_lock_incorrect_password));
            }
        }
    }
}
