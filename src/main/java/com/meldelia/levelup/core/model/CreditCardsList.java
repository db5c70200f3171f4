package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.Value;

/**
 * The user's payment cards,
 * in the order the web service gave them. Iterating gives the items in that order.
 */
@Value
public class CreditCardsList implements Parcelable, Iterable<CreditCard> {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<CreditCardsList> CREATOR = new CreditCardsListCreator();

    /**
     * The items (unmodifiable).
     */
    @FieldMarker
    List<CreditCard> creditCards;

    /**
     * @param creditCards the items; the list is copied.
     */
    public CreditCardsList(final List<CreditCard> creditCards) {
        if (creditCards == null) {
            throw new NullPointerException("creditCards");
        }
        this.creditCards = Collections.unmodifiableList(new ArrayList<CreditCard>(creditCards));
    }

    @NonNull
    @Override
    public Iterator<CreditCard> iterator() {
        return creditCards.iterator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((CreditCardsListCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags,
                this);
    }
}
