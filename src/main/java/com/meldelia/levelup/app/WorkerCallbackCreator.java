/*
 * Parcelable.Creator that rebuilds worker callbacks of one class by reflection. The constructor
 * looks up the class's Parcel constructor once and rejects the class unless it exists and is
 * public. createFromParcel then invokes it for each parcel, and newArray builds a typed array of
 * that same class.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public final class WorkerCallbackCreator<T extends LevelUpWorkerCallback<?>> implements
        Parcelable.Creator<T> {
  private final Class<T> parcelableClass;

  private final Constructor<T> parcelConstructor;

  public WorkerCallbackCreator(final Class<T> clazz) {
    parcelableClass = clazz;
    try {
      // Only a constructor declared directly on this class that takes exactly one Parcel is found;
      // inherited constructors do not count.
      parcelConstructor = parcelableClass.getDeclaredConstructor(Parcel.class);
    } catch (final NoSuchMethodException e) {
      throw new RuntimeException(parcelableClass.getName()
        + " must declare a public Parcel constructor.", e);
    }

    if (!Modifier.isPublic(parcelConstructor.getModifiers())) {
      throw new RuntimeException(parcelableClass.getName()
        + " must declare a public Parcel constructor.");
    }
  }

  @Override
  public T createFromParcel(final Parcel source) {
    return readInstance(source);
  }

  @SuppressWarnings("unchecked")
  @Override
  public T[] newArray(final int size) {
    // Builds a real array of the runtime class, so newArray(3) returns a T[] of length 3 filled
    // with nulls.
    return (T[]) Array.newInstance(parcelableClass, size);
  }

  private T readInstance(final Parcel source) {
    try {
      // Reflection failures and exceptions thrown by the Parcel constructor itself are all
      // rewrapped as RuntimeException, so callers see one unchecked type.
      return parcelConstructor.newInstance(source);
    } catch (final IllegalAccessException e) {
      throw new RuntimeException(parcelableClass.getName()
        + " must declare a public Parcel constructor.", e);
    } catch (final IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (final InstantiationException e) {
      throw new RuntimeException(e);
    } catch (final InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }
}
