package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.fragment.AbstractLockFragment;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

/**
 * Turns the PIN lock on or off (action string {@code levelup_activity_create_lock}): without a
 * stored PIN a new one is entered twice and stored; with one, entering it removes it.
 */
public final class CreateLockActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_create_lock);
        setTitle(StringResources.levelup_title_create_lock);

        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(
                    LevelUpViewIds.levelup_activity_content, new CreateLockFragment(),
                    CreateLockFragment.class.getName()).commit();
        }
    }

    /**
     * The lock fragment that stores or removes the PIN.
     */
    public static final class CreateLockFragment extends AbstractLockFragment {

        /**
         * The preference that holds the PIN.
         */
        private static final String PREFERENCE_KEY_SECURITY_PASSWORD =
                "com.meldelia.levelup.ui.storage.preference.string_security_password";

        /**
         * State key: the new PIN entered once and not yet confirmed.
         */
        private static final String STATE_STRING_FIRST_ENTRY =
                CreateLockFragment.class.getName() + ".state.STRING_FIRST_ENTRY";

        /**
         * The new PIN entered once and not yet confirmed.
         */
        private String firstEntry;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (null != savedInstanceState) {
                firstEntry = savedInstanceState.getString(STATE_STRING_FIRST_ENTRY);
            }
        }

        @Override
        public void onSaveInstanceState(final Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString(STATE_STRING_FIRST_ENTRY, firstEntry);
        }

        @Override
        public void setPin(final String storedPin) {
            if (null == message) {
                message = getString(TextUtils.isEmpty(storedPin)
                        ? StringResources.levelup_lock_create_a_lock_password
                        : StringResources.levelup_lock_enter_password);
            }

            super.setPin(storedPin);
        }

        @Override
        public void onPinEntered(final String enteredPin) {
            if (!TextUtils.isEmpty(pin)) {
                // A PIN is set: the right one turns the lock off.
                if (enteredPin.equals(pin)) {
                    PreferenceStore.putValue(getActivity(), false,
                            PREFERENCE_KEY_SECURITY_PASSWORD, null);
                    showDone(StringResources.levelup_lock_disabled_dialog_title,
                            StringResources.levelup_lock_disabled_dialog_message);
                } else {
                    setMessage(getString(StringResources.levelup_lock_incorrect_password));
                }
            } else if (null == firstEntry) {
                firstEntry = enteredPin;
                setMessage(getString(StringResources.levelup_lock_confirm_the_lock_password));
            } else if (firstEntry.equals(enteredPin)) {
                PreferenceStore.putValue(getActivity(), false, PREFERENCE_KEY_SECURITY_PASSWORD,
                        enteredPin);
                showDone(StringResources.levelup_lock_enabled_dialog_title,
                        StringResources.levelup_lock_enabled_dialog_message);
            } else {
                // Start over with a new PIN.
                firstEntry = null;
                setMessage(getString(StringResources.levelup_lock_passwords_do_not_match));
            }
        }

        /**
         * Shows a dialog that closes the screen when dismissed.
         *
         * @param titleId the title.
         * @param messageId the message.
         */
        private void showDone(final int titleId, final int messageId) {
            BasicDialogFragment.newInstance(getString(titleId), getString(messageId), true).show(
                    getFragmentManager(), BasicDialogFragment.class.getName());
        }
    }
}
