/*
 * Converts LoadRealtimeRequest objects to and from a Parcel as a framed block holding an int
 * tagged 1, a DriveId tagged 2 and a boolean tagged 3. Reading dispatches each header by tag, so
 * fields may arrive in any order, but the tags must match those the writer uses.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.LoadRealtimeRequest;

public final class LoadRealtimeRequestCreator implements Parcelable.Creator<LoadRealtimeRequest> {
    public static void writeToParcel(LoadRealtimeRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, request.a);
        ParcelWriter.writeParcelable(parcel, 2, request.b, flags, false);
        // request.c is written as a boolean under tag 3, matching the readBoolean case below.
        ParcelWriter.writeBoolean(parcel, 3, request.c);
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final LoadRealtimeRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int version = 0;
        DriveId driveId = null;
        // Stays false when tag 3 is absent, for example when the block holds only tags 1 and 2.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits, which carry the tag.
            switch (65535 & header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    driveId = ParcelReader.readParcelable(parcel, header, DriveId.CREATOR);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Any other tag is skipped so the remaining fields can still be read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Equality means the block was consumed exactly; overrunning end throws
        // ParcelReadException.
        if (parcel.dataPosition() == end) {
            return new LoadRealtimeRequest(version, driveId, flag);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final LoadRealtimeRequest[] newArray(int size) {
        return new LoadRealtimeRequest[size];
    }
}
