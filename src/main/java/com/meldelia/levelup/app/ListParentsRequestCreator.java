/*
 * Converts ListParentsRequest objects to and from a Parcel as a framed block of two numbered
 * fields: an int tagged 1 and a DriveId tagged 2. createFromParcel reads headers until the block's
 * end and routes each value by its tag, so writer and reader must keep the same tags.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.ListParentsRequest;

public final class ListParentsRequestCreator implements Parcelable.Creator<ListParentsRequest> {
    public static void writeToParcel(ListParentsRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, request.a);
        ParcelWriter.writeParcelable(parcel, 2, request.b, flags, false);
        // Closes the block opened by beginObject, using its returned start position.
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final ListParentsRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int version = 0;
        // Stays null if the block carries no field 2.
        DriveId driveId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the tag.
            switch (65535 & header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    driveId = ParcelReader.readParcelable(parcel, header, DriveId.CREATOR);
                    break;
                default:
                    // Unknown tags are skipped, not rejected.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // The loop exits only at or past end, so a mismatch means a field overran the block and
        // the read fails.
        if (parcel.dataPosition() == end) {
            return new ListParentsRequest(version, driveId);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final ListParentsRequest[] newArray(int size) {
        return new ListParentsRequest[size];
    }
}
