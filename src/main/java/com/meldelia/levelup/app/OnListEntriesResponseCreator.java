/*
 * Converts OnListEntriesResponse objects to and from a Parcel as a framed block of an int tagged
 * 1, a DataHolder tagged 2 and a boolean tagged 3. The reader walks headers to the block's end and
 * fills each slot by tag, so changing a tag on one side breaks the other.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.internal.OnListEntriesResponse;

public final class OnListEntriesResponseCreator implements Parcelable.Creator<OnListEntriesResponse> {
    public static void writeToParcel(OnListEntriesResponse response, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, response.a);
        ParcelWriter.writeParcelable(parcel, 2, response.b, flags, false);
        // response.c goes out as a boolean under tag 3, read back with readBoolean.
        ParcelWriter.writeBoolean(parcel, 3, response.c);
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final OnListEntriesResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int version = 0;
        // dataHolder stays null and flag stays false when their tags are absent.
        DataHolder dataHolder = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header are the tag.
            switch (65535 & header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    dataHolder = ParcelReader.readParcelable(parcel, header, DataHolder.CREATOR);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Tags other than 1 to 3 are skipped so the remaining fields still load.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // The loop exits at or past end, so a mismatch means the last field overran and the read
        // throws.
        if (parcel.dataPosition() == end) {
            return new OnListEntriesResponse(version, dataHolder, flag);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final OnListEntriesResponse[] newArray(int size) {
        return new OnListEntriesResponse[size];
    }
}
