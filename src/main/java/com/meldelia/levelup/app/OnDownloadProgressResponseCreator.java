/*
 * Converts OnDownloadProgressResponse objects to and from a Parcel as a framed block of an int
 * tagged 1 and two longs tagged 2 and 3. Since no field is a nested parcelable, writeToParcel
 * takes no flags argument. The reader matches tags in an if-chain rather than a switch.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.OnDownloadProgressResponse;

public final class OnDownloadProgressResponseCreator implements Parcelable.Creator<OnDownloadProgressResponse> {
    public static void writeToParcel(OnDownloadProgressResponse response, Parcel parcel) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, response.a);
        ParcelWriter.writeLong(parcel, 2, response.b);
        ParcelWriter.writeLong(parcel, 3, response.c);
        // Closes the block using the start position from beginObject.
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final OnDownloadProgressResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int version = 0;
        // Both longs stay 0 if their tags are missing.
        long downloaded = 0;
        long total = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int field = 65535 & header;
            if (field == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (field == 2) {
                downloaded = ParcelReader.readLong(parcel, header);
            } else if (field != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                total = ParcelReader.readLong(parcel, header);
            }
        }
        // Stopping exactly at end is required; a position past it throws ParcelReadException.
        if (parcel.dataPosition() == end) {
            return new OnDownloadProgressResponse(version, downloaded, total);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final OnDownloadProgressResponse[] newArray(int size) {
        return new OnDownloadProgressResponse[size];
    }
}
