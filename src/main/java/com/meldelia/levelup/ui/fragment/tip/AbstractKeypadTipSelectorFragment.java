/*
 * Keeps the tip being typed as a digit buffer, re-renders it after every change and hands the
 * parsed amount on through setTipValue. The static helpers at the end let the click listeners
 * append digits, delete digits, and show or hide the keypad. Showing the keypad resets the entry
 * to 0. Hiding it, either through the listener or through the back button, commits the entered
 * value. The buffer survives recreation: onSaveInstanceState writes it, onCreate reads it back and
 * onActivityCreated commits it. onDestroyView clears the view references so that later display
 * updates are skipped.
 */
package com.meldelia.levelup.ui.fragment.tip;

import android.animation.LayoutTransition;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.KeypadKeyClickListener;
import com.meldelia.levelup.app.KeypadTipSelectorClickListener;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.CreditFormatter;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LevelUpIntegerResources;
import com.meldelia.levelup.app.LevelUpColorResources;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Enables users to enter arbitrary tip amounts by selecting a text field and
 * pressing a visual keypad.
 *
 * @see KeypadTipSelectorClickListener
 * @see KeypadKeyClickListener
 */
public abstract class AbstractKeypadTipSelectorFragment extends AbstractGenericTipSelectorFragment {

    /**
     * An extra used to keep the key presses.
     */
    private static final String charSequenceKey = AbstractKeypadTipSelectorFragment.class.getName()
            + ".extra.CHAR_SEQUENCE_ENTERED_TIP";

    /**
     * Buffered keypad keys.
     */
    private final StringBuilder mEnteredDigits = new StringBuilder();

    /**
     * The keypad container.
     */
    private View mKeypadContainer;

    /**
     * Displays the selected/entered tip amount.
     */
    private EditText mTipText;

    /**
     * The toggle button.
     */
    private View mToggleButton;

    /**
     * Append a character to the end of the currently entered digits.
     *
     * @param view the keypad key clicked that should be appended
     */
    private void appendDigit(final View view) {

        // The key's tag must hold a whole number, or parsing throws. Appending the parsed int
        // rather than the raw tag writes its decimal digits, so a buffer of "0" left by showKeypad
        // followed by a press of 5 becomes "05", which parses as 5.
        mEnteredDigits.append(Integer.valueOf(view.getTag().toString()).intValue());

        /*
         * Drop the digit again if the entered amount would exceed the maximum
         * tip.
         */
        final int maxTip =
                getResources().getInteger(
                        LevelUpIntegerResources.levelup_tip_us_cents_maximum_value);

        // The digit is kept first and then checked. If the maximum were 500, pressing 5, 0, 0
        // would keep 500, but a further 0 would give 5000 and be removed again. backspace
        // refreshes the display itself, so only the accepted branch calls updateDisplay.
        if (maxTip < getEnteredValue()) {
            backspace();
        } else {
            updateDisplay();
        }
    }

    /**
     * Remove a character from the end of the currently entered digits.
     */
    private void backspace() {
        final int length = mEnteredDigits.length();

        // On an empty buffer this does nothing, not even refresh the display.
        if (length > 0) {
            mEnteredDigits.delete(length - 1, length);
            updateDisplay();
        }
    }

    /**
     * Gets the current entered value.
     *
     * @return the entered digits parsed as an integer
     */
    private int getEnteredValue() {
        final int keypadValue;

        // An empty buffer counts as 0 because parsing an empty string would throw.
        if (mEnteredDigits.length() > 0) {
            keypadValue = Integer.valueOf(mEnteredDigits.toString()).intValue();
        } else {
            keypadValue = 0;
        }
        return keypadValue;
    }

    /**
     * Hides the keypad.
     */
    private void hideKeypad() {
        // The check makes repeated hides harmless, because the commit and the callback run only on
        // the visible-to-gone change. The container is hidden before setTipValue so that
        // updateDisplay sees it gone and shows a 0 amount in the neutral color.
        if (mKeypadContainer != null
                && View.GONE != mKeypadContainer.getVisibility()) {
            mKeypadContainer.setVisibility(View.GONE);

            setTipValue(getEnteredValue());

            onKeypadVisibilityChanged(View.GONE);
        }
    }

    /**
     * Update the view that displays the tip.
     */
    private void updateDisplay() {
        // The text view is null before onViewCreated and after onDestroyView; calls made then
        // update only the buffer.
        if (null != mTipText) {
            final int enteredValue = getEnteredValue();

            mTipText.setText(CreditFormatter.format(getActivity(),
                    StringResources.levelup_keypad_tip_selector_tip_format,
                    new MonetaryValue(enteredValue)));

            final int whichColor;

            // The text is neutral only for a zero amount while the keypad is hidden. An open
            // keypad showing 0 still uses the positive color.
            if (0 < enteredValue) {
                whichColor = LevelUpColorResources.levelup_keypad_tip_selector_text_positive;
            } else if (mKeypadContainer != null
                    && mKeypadContainer.getVisibility() == View.VISIBLE) {
                whichColor = LevelUpColorResources.levelup_keypad_tip_selector_text_positive;
            } else {
                whichColor = LevelUpColorResources.levelup_keypad_tip_selector_text_neutral;
            }

            mTipText.setTextColor(getResources().getColor(whichColor));
        }
    }

    /**
     * Callback when visibility for the keypad changes.
     *
     * @param visibility {@link View#VISIBLE} or {@link View#GONE}.
     */
    public void onKeypadVisibilityChanged(final int visibility) {
        // Default implementation does nothing.
    }

    /**
     * While the keypad is open, back closes it, which also commits the entered amount, and the
     * press counts as handled. Otherwise the base class decides.
     */
    @Override
    public final boolean onBackPressed() {
        boolean backPressedHandled = false;
        if (null != mKeypadContainer
                && View.VISIBLE == mKeypadContainer.getVisibility()) {
            hideKeypad();
            backPressedHandled = true;
        } else {
            backPressedHandled = super.onBackPressed();
        }
        return backPressedHandled;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Commits the restored digits, or 0 on a fresh start, which also rewrites the buffer in
        // canonical form: a saved "05" becomes "5".
        setTipValue(getEnteredValue());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation there is no saved state and the buffer stays empty.
        if (null != savedInstanceState) {
            mEnteredDigits.append(savedInstanceState.getCharSequence(charSequenceKey));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_keypad_tip_selector, container, false);
    }

    /**
     * The references are dropped so that listener calls arriving after the view is gone hit the
     * null checks instead of detached views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mToggleButton = null;
        mKeypadContainer = null;
        mTipText = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewGroup container = (ViewGroup) ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_fragment_content);

        /*
         * Where supported, the change animations of the layout transition run
         * without a start delay.
         */
        if (DeviceCapabilities.hasLayoutTransitionDelay()) {
            final LayoutTransition layoutTransition = container.getLayoutTransition();

            // Both change animations lose their start delay, so surrounding views move as soon as
            // the keypad appears or disappears.
            layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
            layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        }

        mTipText = (EditText) ViewFinder.findRequiredView(view, android.R.id.text1);
        mToggleButton = ViewFinder.findRequiredView(view, android.R.id.button1);
        mKeypadContainer = ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_keypad_container);

        // The tip text and the toggle button share one listener, so both react the same way to a
        // tap.
        final View.OnClickListener tipTextClickListener =
                new KeypadTipSelectorClickListener(this);
        mTipText.setOnClickListener(tipTextClickListener);
        mToggleButton.setOnClickListener(tipTextClickListener);

        final View.OnClickListener keypadKeyClickListener =
                new KeypadKeyClickListener(this);

        // Set the click listener for the digit keys (0 -> 9).
        for (int i = 0; i < 10; i++) {
            // The keys are found by tags "0" to "9"; these same tags are what appendDigit parses.
            // A missing key makes checkNotNull fail here.
            final Button keypadKeyView = (Button) Preconditions.checkNotNull(view
                    .findViewWithTag(Integer.toString(i)));
            keypadKeyView.setOnClickListener(keypadKeyClickListener);
        }

        final ImageButton backspaceView = (ImageButton) ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_keypad_key_backspace);
        // Backspace shares the digit listener, which tells the keys apart by the view it receives.
        backspaceView.setOnClickListener(keypadKeyClickListener);

        /*
         * Attempts to set the backspace image color to the current theme.
         */

        final Resources.Theme theme = Preconditions.checkNotNull(getActivity().getTheme());

        final int[] textColorAttr = {android.R.attr.textColor};
        
        final TypedValue typedValue = new TypedValue();
        final int themeAttributeId = android.R.attr.buttonStyle;
        // Resolves the theme's button style so that the color is read from that style rather than
        // from the theme itself.
        theme.resolveAttribute(themeAttributeId, typedValue, true);

        final TypedArray a =
                Preconditions.checkNotNull(theme.obtainStyledAttributes(typedValue.resourceId,
                        textColorAttr));
        // If the style defines no text color, this falls back to 0. The TypedArray is recycled
        // right after the single read, because it may not be used once returned.
        final int color = a.getColor(0, 0);
        a.recycle();
        // MULTIPLY tints the icon's pixels with the button text color so that it matches the digit
        // keys.
        backspaceView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the raw buffer under the same key that onCreate reads back.
        outState.putCharSequence(charSequenceKey, mEnteredDigits);
    }

    @Override
    public void setTipValue(final int tipValue) {
        // Replaces the whole buffer with the decimal form of the value, so 250 becomes "250"
        // whatever was typed before.
        mEnteredDigits.setLength(0);
        mEnteredDigits.append(Integer.toString(tipValue));

        updateDisplay();
    }

    /**
     * These static entry points give the listeners access to the private buffer operations and the
     * keypad container.
     */
    public static void appendDigit(final AbstractKeypadTipSelectorFragment fragment,
            final View view) {
        fragment.appendDigit(view);
    }

    public static void backspace(final AbstractKeypadTipSelectorFragment fragment) {
        fragment.backspace();
    }

    public static void hideKeypad(final AbstractKeypadTipSelectorFragment fragment) {
        fragment.hideKeypad();
    }

    public static void showKeypad(final AbstractKeypadTipSelectorFragment fragment) {
        if (null != fragment.mKeypadContainer
                && View.VISIBLE != fragment.mKeypadContainer
                        .getVisibility()) {
            // The container is made visible before setTipValue(0), so the reset amount is drawn in
            // the positive color; the callback runs last.
            fragment.mKeypadContainer.setVisibility(View.VISIBLE);

            // Showing the keypad starts a new entry.
            fragment.setTipValue(0);

            fragment.onKeypadVisibilityChanged(View.VISIBLE);
        }
    }
}
