package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keyboard helpers of the form screens (add card, forgot password, support ticket).
 */
public final class CreditCardAddHelper {

    private CreditCardAddHelper() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Runs a task when the user finishes a field from the keyboard (its action key, or Enter).
     *
     * @param field the field.
     * @param task the task to run.
     */
    public static void addTextWatcher(@NonNull final EditText field, @NonNull final Runnable task) {
        field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView view, final int actionId,
                    final KeyEvent event) {
                // Enter sends a down and an up event; the task runs once, on the down.
                if (null != event && KeyEvent.ACTION_DOWN != event.getAction()) {
                    return true;
                }
                task.run();
                return true;
            }
        });
    }

    /**
     * Focuses a field and shows the keyboard for it.
     *
     * @param field the field.
     */
    public static void showKeyboard(@NonNull final View field) {
        field.requestFocus();
        final InputMethodManager inputMethodManager = (InputMethodManager) field.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Submits a checked card: presses the form's submit button, if it is enabled.
     *
     * @param submitButton the submit button.
     */
    public static void check(@NonNull final View submitButton) {
        if (submitButton.isEnabled()) {
            submitButton.performClick();
        }
    }
}
