/*
 * Parcels a PermissionsRequest as the app, ID, permission key names, state and token, in that
 * order, and reads them back in the same order. The app may be null and comes back as null through
 * writeParcelable and readParcelable. The token may also be null.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

import java.util.List;

/**
 * Parcelable creator for {@link PermissionsRequest}.
 */
final class PermissionsRequestCreator implements Parcelable.Creator<PermissionsRequest> {
    @Override
    public PermissionsRequest[] newArray(final int size) {
        return new PermissionsRequest[size];
    }

    @Override
    public PermissionsRequest createFromParcel(final Parcel parcel) {
        final App app = parcel.readParcelable(App.class.getClassLoader());
        final long id = parcel.readLong();
        final List<String> permissionKeynames =
                Preconditions.checkNotNull(parcel.createStringArrayList());
        // The state is stored as its enum constant name. valueOf throws IllegalArgumentException
        // for a name with no matching constant, so renaming a constant changes which parcels can
        // be read.
        final PermissionsRequest.State state =
                PermissionsRequest.State.valueOf(Preconditions.checkNotNull(parcel.readString()));
        final String token = parcel.readString();
        return new PermissionsRequest(app, id, permissionKeynames, state, token);
    }

    void writeToParcel(final Parcel dest, final int flags, final PermissionsRequest value) {
        dest.writeParcelable(value.getApp(), flags);
        dest.writeLong(value.getId());
        dest.writeStringList(value.getPermissionKeynames());
        dest.writeString(value.getState().name());
        dest.writeString(value.getToken());
    }
}
