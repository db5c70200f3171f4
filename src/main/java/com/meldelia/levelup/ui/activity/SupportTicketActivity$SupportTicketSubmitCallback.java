package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import android.support.v4.app.FragmentActivity;

/**
 * The callback to handle the SUBMIT SUPPORT TICKET request.
 */
public final class SupportTicketActivity$SupportTicketSubmitCallback extends
        AbstractSubmitRequestCallback<Parcelable> {

    /**
     * Parcelable creator for this class.
     */
    public static final Parcelable.Creator<SupportTicketActivity$SupportTicketSubmitCallback> CREATOR =
            createCreator(SupportTicketActivity$SupportTicketSubmitCallback.class);

    /**
     * Default constructor.
     */
    public SupportTicketActivity$SupportTicketSubmitCallback() {

    }

    /**
     * Constructor used by {@link Parcelable.Creator#createFromParcel(Parcel)}.
     * 
     * @param in the parcel from which to be deserialized
     */
    public SupportTicketActivity$SupportTicketSubmitCallback(final Parcel in) {
        // Only the base class reads from the parcel, because this class has no fields of its own.
        super(in);
    }

    @Override
    protected final void onResult(final FragmentActivity activity,
            final Parcelable result) {

        // The toast is shown before finish() and can stay on screen after the activity closes.
        Toast.makeText(activity, activity.getString(StringResources.levelup_support_success_toast), Toast.LENGTH_LONG).show();
        // Finishes as soon as the ticket is accepted; no result is passed back.
        activity.finish();
    }
}
