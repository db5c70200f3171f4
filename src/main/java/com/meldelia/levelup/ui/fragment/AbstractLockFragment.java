package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LockKeyClickListener;
import com.meldelia.levelup.app.LockLoaderCallbacks;
import com.meldelia.levelup.app.PinEntryResetRunnable;

import java.util.Arrays;
import com.meldelia.levelup.app.LevelUpIntegerResources;
import com.meldelia.levelup.app.LevelUpArrayResources;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * An abstract implementation of a simple PIN lock screen.
 * 
 * The {@link #onPinEntered(String)} method will be called back when the user enters a PIN.
 * The {@link #setPin(String)} method will set the PIN and enable the keypad.
 */
public abstract class AbstractLockFragment extends AbstractContentFragment {
    /** A unique ID for the Loader managed by this fragment. */
    public static final int loaderId = IdGenerator.generateId();

    /** State key to store the fragment's current state. */
    private static final String PASSWORD_STATE_KEY =
            AbstractLockFragment.class.getName() + ".extra.CHAR_SEQUENCE_ENTERED_PASSWORD";

    /** State key to store the text that should be displayed on the lock screen. */
    private static final String MESSAGE_STATE_KEY =
            AbstractLockFragment.class.getName() + ".extra.STRING_MESSAGE";

    /** State key to store the PIN which should be used to validate on screen entry. */
    private static final String PIN_STATE_KEY =
            AbstractLockFragment.class.getName() + ".extra.STRING_PIN";

    /** Characters to update indicators. */
    private final StringBuilder enteredDigits = new StringBuilder();

    /** A list of key names used to determine behavior once a key has been clicked. */
    private String[] keyNames;

    /** A list of key values used to determine what digit should be appended once a key has been clicked. */
    private int[] keyValues;

    /**
     * Called when a full-length PIN has been entered.
     * 
     * @param pin The PIN as a string.
     */
    public abstract void onPinEntered(final String pin);

    /** The container of indicators displaying the length of the entered PIN. */
    private ViewGroup indicatorContainer;

    /** A TextView where messages should be set using {@link #setMessage(String)}. */
    private TextView messageView;

    /** The message to show at the top of the lock screen. */
    public String message;

    /** The PIN to be entered. */
    public String pin = null;

    /**
     * Deletes the last digit entered in the given fragment.
     * 
     * @param fragment The lock fragment.
     */
    public static void handleDeleteKey(final AbstractLockFragment fragment) {
        fragment.deleteLastDigit();
    }

    /**
     * Appends the digit of the given key to the given fragment's entry.
     * 
     * @param fragment The lock fragment.
     * @param key The key view that was pressed.
     */
    public static void handleDigitKey(final AbstractLockFragment fragment, final View key) {
        fragment.appendKeyDigit(key);
    }

    /**
     * Updates the given fragment's indicators.
     * 
     * @param fragment The lock fragment.
     */
    public static void refreshIndicators(final AbstractLockFragment fragment) {
        fragment.updateIndicators();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Restores the partial entry, message and PIN written by onSaveInstanceState.
            enteredDigits.append(savedInstanceState.getCharSequence(PASSWORD_STATE_KEY));
            message = savedInstanceState.getString(MESSAGE_STATE_KEY);
            pin = savedInstanceState.getString(PIN_STATE_KEY);
        }

        // initLoader reuses an existing loader with this ID across recreation instead of starting
        // a new one.
        getLoaderManager().initLoader(loaderId, null, new LockLoaderCallbacks(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_lock, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content stays hidden until setPin supplies a PIN. A restored PIN skips this hiding.
        if (null == pin) {
            setContentShown(false);
        }
        indicatorContainer = (ViewGroup) getView().findViewById(LevelUpViewIds.levelup_lock_indicators);
        messageView = (TextView) getView().findViewById(android.R.id.text1);

        // keyNames and keyValues are parallel arrays: keyValues[i] is the digit appended for the
        // key tagged keyNames[i]. keyNames must be sorted ascending for the binary search in
        // appendKeyDigit.
        keyNames = getActivity().getResources().getStringArray(LevelUpArrayResources.levelup_lock_key_names);
        keyValues = getActivity().getResources().getIntArray(LevelUpArrayResources.levelup_lock_key_values);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(PASSWORD_STATE_KEY, enteredDigits);
        outState.putString(MESSAGE_STATE_KEY, message);
        outState.putString(PIN_STATE_KEY, pin);
    }

    /**
     * Adds/removes digits and views based on the key pressed.
     * 
     * @param keyCode
     *            Code of the key pressed.
     * @param key
     *            Key event.
     * @return true if the key was handled.
     */
    public final boolean handleKeyEvent(final int keyCode, final KeyEvent key) {
        // get the number of the key
        final char keyChar = key.getNumber();

        // A hardware digit key is routed through the on-screen key whose tag is that digit as a
        // string. Digit key views must therefore carry tags such as "7", and a digit with no such
        // view is reported as unhandled.
        if (Character.isDigit(keyChar)) {
            // is the corresponding digit
            final View keypadDigitView = getView().findViewWithTag(String.valueOf(keyChar));
            if (null != keypadDigitView) {
                appendKeyDigit(keypadDigitView);
                return true;
            } else {
                return false;
            }
        } else {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                deleteLastDigit();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sets the message shown on the lock screen.
     * 
     * @param message The message to show.
     */
    public final void setMessage(final String message) {
        this.message = message;

        if (null != messageView) {
            messageView.setText(this.message);
        }
    }

    /**
     * Set the PIN which will be used for validating entry.
     * 
     * @param pin
     *            The PIN from which to validate.
     */
    public void setPin(final String pin) {
        this.pin = pin;
        // Must run after onViewCreated, because messageView, keyNames and the view are used here.
        // Every name in keyNames needs a view with that tag.
        messageView.setText(this.message);

        // set the listeners
        final LockKeyClickListener keyListener = new LockKeyClickListener(this);
        // Key click listeners are attached only here, so the keypad ignores taps until a PIN is
        // set.
        for (final String keyTag : keyNames) {
            getView().findViewWithTag(keyTag).setOnClickListener(keyListener);
        }
        getView().findViewById(LevelUpViewIds.levelup_lock_key_backspace).setOnClickListener(keyListener);

        updateIndicators();
        setContentShown(true);
    }

    /**
     * Update the view indicating entry length. Indicates if a completed PIN
     * has been entered.
     * 
     * @param key
     *            Key pressed.
     */
    private void appendKeyDigit(final View key) {
        // get the position
        final int tagIndex = Arrays.binarySearch(keyNames, key.getTag());
        // tagIndex is negative when the tag is not in keyNames, and that is treated as a layout
        // error.
        if (tagIndex >= 0) {
            // append corresponding digit
            enteredDigits.append(keyValues[tagIndex]);

            // update display
            updateIndicators();

            final String entry = enteredDigits.toString();
            // With a PIN length of 4, the fourth digit triggers onPinEntered with the whole entry.
            // Any longer entry would trigger it as well.
            if (entry.length() >= getResources().getInteger(LevelUpIntegerResources.levelup_lock_pin_length)) {
                onPinEntered(entry);

                // delay for visualization
                enteredDigits.delete(0, enteredDigits.length());
                // The entry is cleared at once. The indicators were updated before the clearing,
                // so they stay filled until the runnable posted here runs 500 ms later.
                indicatorContainer.postDelayed(new PinEntryResetRunnable(this), 500);
            }
        } else {
            throw new AssertionError("No PIN lock key named: " + key.getTag());
        }
    }

    /** Deletes the last digit entered. */
    private void deleteLastDigit() {
        // Deleting from an empty entry only refreshes the indicators.
        if (enteredDigits.length() > 0) {
            enteredDigits.delete(enteredDigits.length() - 1, enteredDigits.length());
        }
        // Update indicator display
        updateIndicators();
    }

    /** Updates the appearance of the indicators based on the entered character count. */
    private void updateIndicators() {
        // Set the indicator's states
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            // The first N indicators are selected for N entered digits. For example, 2 digits and
            // 4 indicators selects the first two.
            final View child = indicatorContainer.getChildAt(i);
            if (i < enteredDigits.length()) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }
}
