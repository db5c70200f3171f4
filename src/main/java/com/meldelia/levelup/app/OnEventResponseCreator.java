/*
 * Converts OnEventResponse objects to and from a Parcel as a framed block of four numbered fields:
 * two ints tagged 1 and 2, a ChangeEvent tagged 3 and a FileConflictEvent tagged 4. The reader
 * dispatches each header by tag, so the block's field order does not matter, only that tags match
 * the writer's.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.FileConflictEvent;
import com.google.android.gms.drive.internal.OnEventResponse;

public final class OnEventResponseCreator implements Parcelable.Creator<OnEventResponse> {
    public static void writeToParcel(OnEventResponse response, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, response.a);
        ParcelWriter.writeInt(parcel, 2, response.b);
        // response.c and response.d are nested parcelables under tags 3 and 4, and both receive
        // the caller's flags.
        ParcelWriter.writeParcelable(parcel, 3, response.c, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, response.d, flags, false);
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final OnEventResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int version = 0;
        ChangeEvent changeEvent = null;
        // The constructor below takes eventType second, matching tag 2, although this local is
        // declared after changeEvent.
        int eventType = 0;
        // Either event stays null if its tag is absent, so a block with only tag 3 yields a null
        // fileConflictEvent.
        FileConflictEvent fileConflictEvent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The tag is the header's low 16 bits.
            switch (65535 & header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    eventType = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    changeEvent = ParcelReader.readParcelable(parcel, header, ChangeEvent.CREATOR);
                    break;
                case 4:
                    fileConflictEvent = ParcelReader.readParcelable(parcel, header, FileConflictEvent.CREATOR);
                    break;
                default:
                    // Unknown tags are skipped.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // An exact stop at end is required; overrunning throws ParcelReadException.
        if (parcel.dataPosition() == end) {
            return new OnEventResponse(version, eventType, changeEvent, fileConflictEvent);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final OnEventResponse[] newArray(int size) {
        return new OnEventResponse[size];
    }
}
