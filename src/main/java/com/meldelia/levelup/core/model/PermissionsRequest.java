package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Value;

/**
 * A request by another app ({@link App}) for permissions on the user's account. Once the user
 * accepts it, {@link #getToken()} holds the access token granted to that app.
 */
@Value
public class PermissionsRequest implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<PermissionsRequest> CREATOR = new PermissionsRequestCreator();

    /**
     * The state of a permissions request.
     */
    public enum State {
        /**
         * Waiting for the user's answer.
         */
        PENDING,

        /**
         * The user granted the permissions.
         */
        ACCEPTED,

        /**
         * The user refused the permissions.
         */
        REJECTED
    }

    /**
     * The app asking, or null if the web service did not describe it.
     */
    App app;

    /**
     * The web service ID.
     */
    long id;

    /**
     * The key names of the permissions asked for (unmodifiable).
     */
    @FieldMarker
    List<String> permissionKeynames;

    /**
     * The state.
     */
    @FieldMarker
    State state;

    /**
     * The access token granted to the app, or null while the request is not accepted.
     */
    String token;

    /**
     * @param app the app asking, or null.
     * @param id the web service ID.
     * @param permissionKeynames the key names of the permissions asked for; the list is copied.
     * @param state the state.
     * @param token the access token granted to the app, or null.
     */
    public PermissionsRequest(
            final App app,
            final long id,
            final List<String> permissionKeynames,
            final State state,
            final String token) {
        if (permissionKeynames == null) {
            throw new NullPointerException("permissionKeynames");
        }
        if (state == null) {
            throw new NullPointerException("state");
        }
        this.app = app;
        this.id = id;
        this.permissionKeynames =
                Collections.unmodifiableList(new ArrayList<String>(permissionKeynames));
        this.state = state;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((PermissionsRequestCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest),
                flags, this);
    }
}
