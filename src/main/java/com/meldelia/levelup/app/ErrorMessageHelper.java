package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Error;
import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * Picks the title and message of the dialog shown when a LevelUp API request fails: the server's
 * own error messages when the body has them, otherwise a text for the status.
 */
public final class ErrorMessageHelper {

    /**
     * No instances.
     */
    private ErrorMessageHelper() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context a context to read strings with (the activity).
     * @param response the failed response.
     * @return the dialog title.
     */
    @NonNull
    public static String getErrorTitle(@NonNull final Context context,
            @NonNull final LevelUpResponse response) {
        switch (response.status) {
            case ERROR_MAINTENANCE:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_title_maintenance);
            case UPGRADE:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_title_upgrade);
            case ERROR_PARSING:
            case ERROR_RESPONSE_TOO_LARGE:
            case ERROR_UNKNOWN:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_title_zomg);
            default:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_title_default);
        }
    }

    /**
     * @param context a context to read strings with (the activity).
     * @param response the failed response.
     * @return the dialog message.
     */
    @NonNull
    public static String getErrorMessage(@NonNull final Context context,
            @NonNull final LevelUpResponse response) {
        switch (response.status) {
            case ERROR_NETWORK:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_msg_io_network);
            case ERROR_LOGIN_REQUIRED:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_msg_login_required);
            case ERROR_MAINTENANCE:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_msg_maintenance);
            case UPGRADE:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_msg_upgrade);
            case ERROR_PARSING:
            case ERROR_RESPONSE_TOO_LARGE:
            case ERROR_UNKNOWN:
                return context.getString(LevelUpStringResourceIds.levelup_error_dialog_msg_generic);
            default:
                break;
        }

        final String serverMessages = joinMessages(response);
        if (serverMessages.length() > 0) {
            return serverMessages;
        }
        return context.getString(LevelUpStringResourceIds.levelup_error_dialog_msg_http_response,
                Integer.valueOf(response.httpStatusCode));
    }

    /**
     * @param response a response.
     * @return the non-empty messages of its errors, one per line; empty if there are none.
     */
    @NonNull
    private static String joinMessages(@NonNull final LevelUpResponse response) {
        final StringBuilder builder = new StringBuilder();
        for (final Error error : response.errors) {
            final CharSequence message = error.getMessage();
            if (null != message && message.length() > 0) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(message);
            }
        }
        return builder.toString();
    }
}
