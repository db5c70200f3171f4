package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meldelia.levelup.app.FlowStep;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LevelUpIntegerResources;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.SecurityPasswordLoaderCallbacks;
import com.meldelia.levelup.app.StringResources;

/**
 * A screen that is guarded by the app's PIN lock.
 * <p>
 * A {@link SecurityCheckFragment} loads the stored PIN (preference key
 * {@code com.meldelia.levelup.ui.storage.preference.string_security_password}). When a PIN is
 * stored and the user has not used a secure screen within the security timeout (integer
 * resource {@code levelup_security_timeout_millis}), or not at all since the process started,
 * the lock screen (action string {@code levelup_activity_lock}) is started for a result:
 * {@link Activity#RESULT_OK} unlocks, any other result finishes this screen.
 * <p>
 * Subclasses are told whether the screen is locked (a PIN is due and not entered yet) through
 * {@link #onAppLockChanged(boolean)}, each time the stored PIN is (re)loaded and when the PIN is
 * entered.
 */
public abstract class AbstractSecureLevelUpActivity extends NavigationDrawerActivity {

    /**
     * The {@link SystemClock#elapsedRealtime()} at which a secure screen was last left while
     * unlocked, or -1 if that has not happened in this process. Shared by all secure screens.
     */
    /* package */static long sLastActiveAt = -1L;

    /**
     * Called with whether the screen is locked, each time the stored PIN is loaded and when the
     * PIN is entered.
     *
     * @param locked true while the PIN is due and not entered.
     */
    protected abstract void onAppLockChanged(final boolean locked);

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        final FragmentManager fm = getSupportFragmentManager();
        final String tag = SecurityCheckFragment.class.getName();

        // After a re-creation the fragment manager has restored the fragment already.
        if (null == fm.findFragmentByTag(tag)) {
            fm.beginTransaction().add(new SecurityCheckFragment(), tag).commit();
        }
    }

    /**
     * A fragment without a view that loads the stored PIN and asks for it when the security
     * timeout has passed.
     */
    public static final class SecurityCheckFragment extends Fragment {

        /**
         * The ID of the PIN loader.
         */
        private static final int sLoaderId = IdGenerator.generateId();

        /**
         * State key: whether the lock screen has been started and has not answered yet.
         */
        private static final String STATE_BOOLEAN_LOCK_REQUESTED =
                SecurityCheckFragment.class.getName() + ".state.BOOLEAN_LOCK_REQUESTED";

        /**
         * The stored PIN, empty if none is set, null until it is loaded.
         */
        @Nullable
        private String pin;

        /**
         * Whether the lock screen has been started and has not answered yet.
         */
        private boolean lockRequested;

        /**
         * Whether the user may use this screen: no PIN is set, the timeout has not passed, or
         * the PIN was entered.
         */
        private boolean cleared;

        /**
         * @return the ID of the loader that loads the stored PIN.
         */
        public static int getLoaderId() {
            return sLoaderId;
        }

        /**
         * @param fragment the fragment.
         * @param pin the stored PIN, empty if none is set.
         */
        public static void setPin(final SecurityCheckFragment fragment, final String pin) {
            fragment.pin = pin;
        }

        /**
         * Asks for the PIN if it is due and tells the screen whether it is locked.
         *
         * @param fragment the fragment.
         */
        public static void refreshLock(final SecurityCheckFragment fragment) {
            fragment.refreshLock();
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (null != savedInstanceState) {
                lockRequested = savedInstanceState.getBoolean(STATE_BOOLEAN_LOCK_REQUESTED, false);
            }
        }

        @Override
        public void onActivityCreated(final Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            getLoaderManager().initLoader(sLoaderId, null,
                    new SecurityPasswordLoaderCallbacks(this));
        }

        @Override
        public void onResume() {
            super.onResume();

            // The loader does not deliver again when the screen comes back with an unchanged PIN.
            if (null != pin) {
                checkLock();
            }
        }

        @Override
        public void onPause() {
            super.onPause();

            if (cleared && !lockRequested) {
                sLastActiveAt = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onSaveInstanceState(final Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putBoolean(STATE_BOOLEAN_LOCK_REQUESTED, lockRequested);
        }

        @Override
        public void onActivityResult(final int requestCode, final int resultCode,
                final Intent data) {
            if (FlowStep.SECURITY.matchesRequestCode(requestCode)) {
                lockRequested = false;

                if (Activity.RESULT_OK == resultCode) {
                    cleared = true;
                    sLastActiveAt = SystemClock.elapsedRealtime();
                    ((AbstractSecureLevelUpActivity) getActivity()).onAppLockChanged(false);
                } else {
                    // Without the PIN the screen may not be used.
                    getActivity().finish();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        /**
         * Asks for the PIN if it is due and tells the screen whether it is locked.
         */
        private void refreshLock() {
            final AbstractSecureLevelUpActivity activity =
                    (AbstractSecureLevelUpActivity) getActivity();

            if (null == activity || null == pin) {
                return;
            }

            checkLock();

            activity.onAppLockChanged(!cleared);
        }

        /**
         * Starts the lock screen if a PIN is set, the timeout has passed and it is not already
         * showing.
         */
        private void checkLock() {
            final Activity activity = getActivity();

            if (null == activity || activity.isFinishing() || lockRequested) {
                return;
            }

            if (TextUtils.isEmpty(pin)) {
                cleared = true;
                return;
            }

            // A secure screen (this one or another) was left unlocked within the timeout.
            if (!isTimedOut(activity)) {
                cleared = true;
                return;
            }

            cleared = false;
            lockRequested = true;
            startActivityForResult(
                    IntentFactory.createIntent(activity, StringResources.levelup_activity_lock),
                    FlowStep.SECURITY.requestCode);
        }

        /**
         * @param activity the activity, for the timeout resource.
         * @return true if no secure screen has been left unlocked within the timeout.
         */
        private static boolean isTimedOut(final Activity activity) {
            if (-1L == sLastActiveAt) {
                return true;
            }

            final long timeout = activity.getResources().getInteger(
                    LevelUpIntegerResources.levelup_security_timeout_millis);

            return SystemClock.elapsedRealtime() - sLastActiveAt > timeout;
        }
    }
}
