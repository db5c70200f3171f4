package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Validation of {@link EditText} fields.
 */
public final class EditTextValidator {

    /**
     * Check if this {@code EditText} contains non-blank text.
     *
     * @param field the text to check.
     * @return {@code true} if the field passes validation, {@code false} otherwise.
     */
    public static boolean validateNotBlank(@NonNull final EditText field) {
        // Trimming makes whitespace-only input count as blank.
        if (TextUtils.isEmpty(
                Preconditions.checkNotNull(field.getText()).toString().trim())) {

            field.setError(Preconditions.checkNotNull(field.getContext())
                    .getString(StringResources.levelup_global_error_field_cannot_be_blank));

            // Focus moves to the failing field so its error shows. The success branch clears any
            // stale error.
            field.requestFocus();

            return false;
        } else {
            field.setError(null);
            return true;
        }
    }
}
