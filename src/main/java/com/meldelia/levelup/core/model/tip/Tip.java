package com.meldelia.levelup.core.model.tip;

import android.os.Parcelable;

/**
 * A tip added to a payment. The value's unit depends on the kind of tip: a percentage of the
 * bill ({@link PercentageTip}) or a fixed amount in US cents ({@link USCentTip}). Two tips are
 * equal when they are of the same kind and have the same value.
 *
 * @param <T> the concrete kind of tip.
 */
public abstract class Tip<T extends Tip<T>> implements Parcelable {

    /**
     * The value, never negative.
     */
    private final int value;

    /**
     * @param value the value, in the unit of the kind of tip.
     * @throws IllegalArgumentException if {@code value} is negative.
     */
    protected Tip(final int value) {
        if (value < 0) {
            throw new IllegalArgumentException("A tip cannot be negative: " + value);
        }
        this.value = value;
    }

    /**
     * @return the value, in the unit of the kind of tip.
     */
    public final int getValue() {
        return value;
    }

    /**
     * @param newValue the value of the new tip.
     * @return a tip of the same kind with {@code newValue}.
     */
    public abstract T withValue(int newValue);

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (null == other || other.getClass() != getClass()) {
            return false;
        }
        return value == ((Tip<?>) other).value;
    }

    @Override
    public final int hashCode() {
        return 31 * getClass().getName().hashCode() + value;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + value + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
