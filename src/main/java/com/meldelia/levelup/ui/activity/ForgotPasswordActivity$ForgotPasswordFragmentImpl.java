/*
 * Forgot-password form for ForgotPasswordActivity. The superclass passes the reset request it
 * builds to createPasswordWorker, which pairs it with a new PasswordResetCallback in a worker
 * fragment. The callback uses Parcelable as its result type and ignores the result. On success it
 * shows a long toast telling the user to check their e-mail, then finishes the screen. CREATOR and
 * the Parcel constructor let the worker write the callback to a parcel and read it back.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractForgotPasswordFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * The forgot-password form of {@link ForgotPasswordActivity}.
 */
public final class ForgotPasswordActivity$ForgotPasswordFragmentImpl
        extends AbstractForgotPasswordFragment {

    @Override
    public LevelUpWorkerFragment<?> createPasswordWorker(final AbstractRequest request) {
        // A fresh callback per request; it keeps no state beyond what its superclass holds.
        return LevelUpWorkerFragment.newInstance(request, new PasswordResetCallback());
    }

    /**
     * Tells the user to check their e-mail and closes the screen.
     */
    public static final class PasswordResetCallback extends AbstractSubmitRequestCallback<Parcelable> {

        /**
         * Parcelable creator for this class.
         */
        public static final Parcelable.Creator<PasswordResetCallback> CREATOR =
                createCreator(PasswordResetCallback.class);

        // SUPPRESS CHECKSTYLE JavadocMethod
        public PasswordResetCallback() {
            super();
        }

        /**
         * Unmarshalling constructor.
         *
         * @param in the parcel to unmarshall.
         */
        public PasswordResetCallback(final Parcel in) {
            // Rebuilds the callback from a parcel; all fields are read by the superclass.
            super(in);
        }

        /**
         * The response result is not used; reaching this method is what counts as success.
         */
        @Override
        protected void onResult(@NonNull final FragmentActivity activity, final Parcelable result) {
            Toast.makeText(activity, StringResources.levelup_reset_password_success,
                    Toast.LENGTH_LONG).show();
            // The toast stays on screen after the activity finishes, so closing right away does
            // not hide the message.
            activity.finish();
        }
    }
}
