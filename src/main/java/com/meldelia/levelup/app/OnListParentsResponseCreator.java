/*
 * Converts OnListParentsResponse objects to and from a Parcel as a framed block of an int tagged 1
 * and a DataHolder tagged 2. createFromParcel consumes headers until the block's end and assigns
 * each value by its tag, so both directions must agree on the tags.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.internal.OnListParentsResponse;

public final class OnListParentsResponseCreator implements Parcelable.Creator<OnListParentsResponse> {
    public static void writeToParcel(OnListParentsResponse response, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, response.a);
        ParcelWriter.writeParcelable(parcel, 2, response.b, flags, false);
        // Closes the block opened by beginObject, using the returned start.
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final OnListParentsResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int version = 0;
        // Remains null if the block lacks tag 2.
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 extracts the tag.
            switch (65535 & header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    dataHolder = ParcelReader.readParcelable(parcel, header, DataHolder.CREATOR);
                    break;
                default:
                    // Unknown tags are skipped rather than failing the read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // The read must end exactly at end; running past it throws ParcelReadException.
        if (parcel.dataPosition() == end) {
            return new OnListParentsResponse(version, dataHolder);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final OnListParentsResponse[] newArray(int size) {
        return new OnListParentsResponse[size];
    }
}
