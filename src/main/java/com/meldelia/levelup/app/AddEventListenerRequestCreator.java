/*
 * Converts AddEventListenerRequest objects to and from a Parcel as one framed block of numbered
 * fields. writeToParcel opens the block, writes four fields tagged 1 to 4 and closes it.
 * createFromParcel walks the block header by header and sends each value to a slot by its tag, so
 * the writer's tags and the reader's cases must stay in step.
 */
package com.meldelia.levelup.app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.AddEventListenerRequest;

public final class AddEventListenerRequestCreator implements Parcelable.Creator<AddEventListenerRequest> {
    /**
     * request.a and request.c go out as int fields 1 and 3, and request.b and request.d as nested
     * parcelables 2 and 4, in tag order.
     */
    public static void writeToParcel(AddEventListenerRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, request.a);
        ParcelWriter.writeParcelable(parcel, 2, request.b, flags, false);
        ParcelWriter.writeInt(parcel, 3, request.c);
        ParcelWriter.writeParcelable(parcel, 4, request.d, flags, false);
        // Takes the position returned by beginObject, so these two calls must bracket every field
        // write.
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final AddEventListenerRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // A field missing from the block keeps its default here: 0 for the ints and null for the
        // DriveId and PendingIntent.
        int version = 0;
        DriveId driveId = null;
        int eventType = 0;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the tag; the reader methods get the whole
            // header.
            switch (65535 & header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    driveId = ParcelReader.readParcelable(parcel, header, DriveId.CREATOR);
                    break;
                case 3:
                    eventType = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    // An unknown tag is passed to skipField rather than failing the read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // The loop stops only once the position reaches end, so any inequality here means the last
        // field ran past the block.
        if (parcel.dataPosition() == end) {
            return new AddEventListenerRequest(version, driveId, eventType, pendingIntent);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final AddEventListenerRequest[] newArray(int size) {
        return new AddEventListenerRequest[size];
    }
}
