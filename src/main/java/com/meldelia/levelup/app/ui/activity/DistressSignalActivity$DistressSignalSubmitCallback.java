package com.meldelia.levelup.app.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import android.support.v4.app.FragmentActivity;

/**
 * Shows a success toast for a sent distress signal and finishes the activity.
 */
public final class DistressSignalActivity$DistressSignalSubmitCallback extends
        AbstractSubmitRequestCallback<Parcelable> {

    /**
     * {@link android.os.Parcelable.Creator} instance that creates instances of this class from a
     * {@link android.os.Parcel}.
     */
    public static final Parcelable.Creator<DistressSignalActivity$DistressSignalSubmitCallback> CREATOR =
            createCreator(DistressSignalActivity$DistressSignalSubmitCallback.class);

    /**
     * Message to show.
     */
    final String message;

    /**
     * @param message a message
     */
    public DistressSignalActivity$DistressSignalSubmitCallback(final String message) {
        // Message is the only field this class adds.
        this.message = message;
    }

    /**
     * @param in the parcel
     */
    public DistressSignalActivity$DistressSignalSubmitCallback(final Parcel in) {
        // Superclass fields are read first, then message. This must stay in the same order as
        // writeToParcel.
        super(in);
        message = in.readString();
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }

    @Override
    protected final void onResult(final FragmentActivity activity,
            final Parcelable result) {
        // The message is formatted into the success string, and the activity finishes once the
        // toast is queued.
        Toast.makeText(activity, activity.getString(AppResourceIds.distress_signal_success_toast, message), Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
