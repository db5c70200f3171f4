package com.meldelia.levelup.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;

import java.util.List;

/**
 * Loads the device's location from the platform {@link LocationManager}.
 * <p>
 * On start it delivers the freshest last-known fix of the enabled providers. Without one it waits
 * for a fix from the enabled providers and delivers null if none arrives within
 * {@link #FIX_TIMEOUT_MILLIS} (or at once when no provider is enabled or location access is not
 * permitted), so the host can tell the user. While started it keeps listening and delivers each
 * better fix.
 */
public final class DeviceLocationLoader extends Loader<Location> {

    /**
     * How long to wait for a first fix before delivering null.
     */
    public static final long FIX_TIMEOUT_MILLIS = 15 * 1000L;

    /**
     * The minimum time between updates while started.
     */
    private static final long MIN_UPDATE_MILLIS = 60 * 1000L;

    /**
     * The minimum distance between updates while started, in metres.
     */
    private static final float MIN_UPDATE_METRES = 50f;

    /**
     * A fix older than this is replaced by any newer one, however accurate it was.
     */
    private static final long STALE_MILLIS = 2 * 60 * 1000L;

    /**
     * The platform location service.
     */
    @Nullable
    private final LocationManager mLocationManager;

    /**
     * Posts the timeout on the main thread.
     */
    @NonNull
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the fixes while the loader is started.
     */
    @NonNull
    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(final String provider, final int status,
                final Bundle extras) {
            // Not needed.
        }

        @Override
        public void onProviderEnabled(final String provider) {
            // Not needed.
        }

        @Override
        public void onProviderDisabled(final String provider) {
            // Not needed.
        }
    };

    /**
     * Delivers null when no fix came in time.
     */
    @NonNull
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            if (!mHasResult) {
                deliverResult(null);
            }
        }
    };

    /**
     * The last delivered fix.
     */
    @Nullable
    private Location mLocation;

    /**
     * True once a result (possibly null) was delivered.
     */
    private boolean mHasResult;

    /**
     * True while {@link #mListener} is registered.
     */
    private boolean mListening;

    /**
     * @param context the context.
     */
    public DeviceLocationLoader(@NonNull final Context context) {
        super(context);
        mLocationManager = (LocationManager) getContext().getSystemService(
                Context.LOCATION_SERVICE);
    }

    @Override
    public void deliverResult(@Nullable final Location data) {
        if (isReset()) {
            return;
        }
        mLocation = data;
        mHasResult = true;
        mHandler.removeCallbacks(mTimeout);
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (mHasResult) {
            deliverResult(mLocation);
        }
        if (takeContentChanged() || !mHasResult) {
            forceLoad();
        } else {
            startListening();
        }
    }

    @Override
    protected void onForceLoad() {
        final Location lastKnown = getLastKnownLocation();
        if (null != lastKnown && isBetter(lastKnown, mLocation)) {
            deliverResult(lastKnown);
        }
        final boolean listening = startListening();
        if (!mHasResult) {
            if (listening) {
                mHandler.removeCallbacks(mTimeout);
                mHandler.postDelayed(mTimeout, FIX_TIMEOUT_MILLIS);
            } else {
                deliverResult(null);
            }
        }
    }

    @Override
    protected void onStopLoading() {
        stopListening();
        mHandler.removeCallbacks(mTimeout);
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mLocation = null;
        mHasResult = false;
    }

    /**
     * Delivers a new fix if it is better than the current one.
     */
    void onFix(@Nullable final Location location) {
        if (null != location && isBetter(location, mLocation)) {
            deliverResult(location);
        }
    }

    /**
     * @return the freshest last-known fix of the enabled providers, or null.
     */
    @Nullable
    private Location getLastKnownLocation() {
        if (null == mLocationManager) {
            return null;
        }
        Location best = null;
        try {
            final List<String> providers = mLocationManager.getProviders(true);
            for (final String provider : providers) {
                final Location location = mLocationManager.getLastKnownLocation(provider);
                if (null != location && isBetter(location, best)) {
                    best = location;
                }
            }
        } catch (final SecurityException e) {
            // Location access is not permitted: no fix.
            return null;
        }
        return best;
    }

    /**
     * Registers for updates from the enabled providers.
     *
     * @return true if at least one provider is listened to.
     */
    private boolean startListening() {
        if (mListening) {
            return true;
        }
        if (null == mLocationManager) {
            return false;
        }
        try {
            for (final String provider : mLocationManager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                mLocationManager.requestLocationUpdates(provider, MIN_UPDATE_MILLIS,
                        MIN_UPDATE_METRES, mListener, Looper.getMainLooper());
                mListening = true;
            }
        } catch (final SecurityException e) {
            stopListening();
        } catch (final IllegalArgumentException e) {
            stopListening();
        }
        return mListening;
    }

    /**
     * Unregisters from updates.
     */
    private void stopListening() {
        if (null != mLocationManager) {
            try {
                mLocationManager.removeUpdates(mListener);
            } catch (final SecurityException e) {
                // Nothing was registered.
            }
        }
        mListening = false;
    }

    /**
     * @param candidate a new fix.
     * @param current the current fix, may be null.
     * @return true if the new fix should replace the current one: it is newer than a stale
     *         current fix, or at least as accurate.
     */
    static boolean isBetter(@NonNull final Location candidate, @Nullable final Location current) {
        if (null == current) {
            return true;
        }
        final long ageDelta = candidate.getTime() - current.getTime();
        if (ageDelta > STALE_MILLIS) {
            return true;
        }
        if (ageDelta < -STALE_MILLIS) {
            return false;
        }
        if (!candidate.hasAccuracy()) {
            return !current.hasAccuracy() && ageDelta > 0;
        }
        if (!current.hasAccuracy()) {
            return true;
        }
        return candidate.getAccuracy() <= current.getAccuracy() || (ageDelta > 0
                && candidate.getAccuracy() - current.getAccuracy() < MIN_UPDATE_METRES);
    }
}
