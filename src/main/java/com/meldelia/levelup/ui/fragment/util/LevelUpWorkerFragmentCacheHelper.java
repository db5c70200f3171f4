package com.meldelia.levelup.ui.fragment.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.CacheHelperCreator;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class that contains the fields used for reading cached data.
 */
public final class LevelUpWorkerFragmentCacheHelper implements Parcelable {
    /**
     * The Parcel constructor is private, so the public two-argument constructor exists for this
     * creator.
     */
    public static final Parcelable.Creator<LevelUpWorkerFragmentCacheHelper> CREATOR =
            new CacheHelperCreator();

    /**
     * The key to access the {@link Uri} used to read cached data from.
     */
    /* package */final static String contentUriKey = LevelUpWorkerFragmentCacheHelper.class
            .getName() + ".arg.PARCELABLE_CONTENT_URI";

    /**
     * The key to access the selection {@link String} used when reading cached
     * data. May be {@code null}.
     */
    /* package */final static String selectionKey = LevelUpWorkerFragmentCacheHelper.class
            .getName() + ".arg.STRING_SELECTION";

    /**
     * The key to access the selection args used when reading cached data. May
     * be {@code null}.
     */
    /* package */final static String selectionArgsKey = LevelUpWorkerFragmentCacheHelper.class
            .getName() + ".arg.STRING_ARRAY_SELECTION_ARGS";

    /**
     * {@code true} if the resource has cached data, {@code false} otherwise.
     */
    public final AtomicBoolean cachedDataAvailable = new AtomicBoolean(false);

    /**
     * The {@link Uri} to read cached data from. May be {@code null}.
     */
    public final Uri contentUri;

    /**
     * The selection used when reading cached data. May be {@code null}.
     */
    public final String selection;

    /**
     * The arguments of the {@link #selection}. May be {@code null}.
     */
    public final String[] selectionArgs;

    /**
     * Creates a new {@link LevelUpWorkerFragmentCacheHelper}.
     *
     * @param contentUri the {@link #contentUri} field
     * @param selection the {@link #selection} field
     * @param selectionArgs the {@link #selectionArgs} field
     */
    private LevelUpWorkerFragmentCacheHelper(
            final Uri contentUri,
            final String selection,
            final String[] selectionArgs) {
        this.contentUri = contentUri;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    /**
     * Creates a new {@link LevelUpWorkerFragmentCacheHelper} from a {@link
     * Parcel}.
     *
     * @param parcel a {@link Parcel}
     */
    public LevelUpWorkerFragmentCacheHelper(final Parcel parcel) {
        // Fields are read in the exact order writeToParcel writes them: flag byte, Uri, selection,
        // array length, then the array. Any change must be made in both places.
        cachedDataAvailable.set(parcel.readByte() == 1 ? true : false);
        contentUri = parcel.readParcelable(Uri.class.getClassLoader());
        selection = parcel.readString();

        final int selectionArgsLength = parcel.readInt();

        // A length of 0 is written for both a null and an empty array, so an empty array comes
        // back as null.
        if (selectionArgsLength > 0) {
            selectionArgs = new String[selectionArgsLength];
            // readStringArray fills a pre-sized array, so the array is allocated with the length
            // read just before.
            parcel.readStringArray(selectionArgs);
        } else {
            selectionArgs = null;
        }
    }

    /**
     * Creates a new {@link LevelUpWorkerFragmentCacheHelper} from a {@link
     * Bundle} of arguments.
     *
     * @param args a {@link Bundle} containing {@link Parcelable} arguments
     */
    public LevelUpWorkerFragmentCacheHelper(final Bundle args) {
        // The cached-data flag is not part of the arguments, so a helper built from a Bundle
        // always starts with it false.
        this(
                (Uri) args.getParcelable(contentUriKey),
                args.getString(selectionKey),
                args.getStringArray(selectionArgsKey));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The flag is written as byte 1 or 0 and read back as true only for 1.
        dest.writeByte(cachedDataAvailable.get() ? (byte) 1 : (byte) 0);
        dest.writeParcelable(contentUri, flags);
        dest.writeString(selection);
        // The length precedes the array so the reader can size it. The array itself is written
        // only when it is non-null.
        dest.writeInt(selectionArgs != null ? selectionArgs.length : 0);

        if (selectionArgs != null) {
            dest.writeStringArray(selectionArgs);
        }
    }

    /**
     * Serialize the arguments for this {@link LevelUpWorkerFragmentCacheHelper}
     * into a {@link Bundle}.
     *
     * @param args a {@link Bundle} to write arguments to
     * @param contentUri may be {@code null}
     * @param selection may be {@code null}
     * @param selectionArgs may be {@code null}
     */
    public static void putArguments(
            final Bundle args,
            final Uri contentUri,
            final String selection,
            final String[] selectionArgs) {
        // These keys must match the ones read by the Bundle constructor.
        args.putParcelable(contentUriKey, contentUri);
        args.putString(selectionKey, selection);
        args.putStringArray(selectionArgsKey, selectionArgs);
    }

    @Override
    public int hashCode() {
        // Hash and equality both include the current value of the mutable cached-data flag, so
        // changing the flag alters both. Don't change it while the helper is a key in a hash-based
        // collection.
        final int prime = 31;
        int result = 1;
        result = prime * result + (contentUri == null ? 0 : contentUri.hashCode());
        result =
                prime * result
                        + (cachedDataAvailable == null ? 0
                                : Boolean.valueOf(cachedDataAvailable.get()).hashCode());
        result = prime * result + (selection == null ? 0 : selection.hashCode());
        // Arrays.hashCode returns 0 for a null array and otherwise hashes the elements by content.
        result = prime * result + Arrays.hashCode(selectionArgs);
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean areEqual;
        if (this == obj) {
            areEqual = true;
        } else if (obj == null) {
            areEqual = false;
        } else if (getClass() != obj.getClass()) {
            areEqual = false;
        } else {
            final LevelUpWorkerFragmentCacheHelper other = (LevelUpWorkerFragmentCacheHelper) obj;
            if (contentUri == null) {
                if (other.contentUri != null) {
                    areEqual = false;
                } else {
                    areEqual = true;
                }
            } else if (contentUri.equals(other.contentUri)) {
                areEqual = true;
            } else {
                areEqual = false;
            }

            if (areEqual) {
                // The field is final and initialised at declaration, so it is never null, and this
                // branch effectively compares the two flag values.
                if (cachedDataAvailable == null) {
                    if (other.cachedDataAvailable != null) {
                        areEqual = false;
                    } else {
                        areEqual = true;
                    }
                } else if (cachedDataAvailable.get() == other.cachedDataAvailable.get()) {
                    areEqual = true;
                } else {
                    areEqual = false;
                }
            }

            if (areEqual) {
                if (selection == null) {
                    if (other.selection != null) {
                        areEqual = false;
                    } else {
                        areEqual = true;
                    }
                } else if (selection.equals(other.selection)) {
                    areEqual = true;
                } else {
                    areEqual = false;
                }
            }

            // Arrays.equals matches null only with null and otherwise compares element by element,
            // so an empty array and null differ. After a parcel round trip, a helper with empty
            // args is therefore no longer equal to the original.
            if (areEqual && !Arrays.equals(selectionArgs, other.selectionArgs)) {
                areEqual = false;
            }
        }
        return areEqual;
    }

    @Override
    public String toString() {
        // The AtomicBoolean prints as "true" or "false".
        return String.format("LevelUpWorkerFragmentCacheHelper "
                + "[mCacheContentUri=%s, mSelection=%s, "
                + "mSelectionArgs=%s, mIsCachedDataAvailable=%s]", contentUri, selection,
                Arrays.toString(selectionArgs), cachedDataAvailable);
    }
}
