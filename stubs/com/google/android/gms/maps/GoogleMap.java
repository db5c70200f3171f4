// Stand-in for Google Maps' GoogleMap: keeps its markers, camera and listeners and draws nothing.
// The my-location layer follows the platform LocationManager (the host's location service);
// performMapClick/performMarkerClick/performInfoWindowClick stand in for the user's taps.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map.
 */
public final class GoogleMap {

    /** Told of a tap on the map. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Told of a tap on a marker; returns true if it handled the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told of a tap on a marker's info window. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Told of each new fix of the my-location layer. */
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Marker> markers = new ArrayList<Marker>();

    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);

    private boolean myLocationEnabled;

    private Location myLocation;

    private OnMapClickListener mapClickListener;

    private OnMarkerClickListener markerClickListener;

    private OnInfoWindowClickListener infoWindowClickListener;

    private OnMyLocationChangeListener myLocationChangeListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            onMyLocation(location);
        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        }

        @Override
        public void onProviderEnabled(final String provider) {
        }

        @Override
        public void onProviderDisabled(final String provider) {
        }
    };

    GoogleMap(final Context context) {
        this.context = context.getApplicationContext();
    }

    public Marker addMarker(final MarkerOptions options) {
        final Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(final CameraUpdate update) {
        cameraPosition = new CameraPosition(null == update.target ? cameraPosition.target
                : update.target, null == update.zoom ? cameraPosition.zoom
                : update.zoom.floatValue());
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Turns the my-location layer on or off; while on, it follows the device's location.
     *
     * @param enabled true to turn it on.
     */
    public void setMyLocationEnabled(final boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        final LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (null == manager) {
            return;
        }
        try {
            if (enabled) {
                for (final String provider : manager.getProviders(true)) {
                    final Location last = manager.getLastKnownLocation(provider);
                    if (null != last) {
                        onMyLocation(last);
                    }
                    manager.requestLocationUpdates(provider, 0L, 0f, locationListener,
                            Looper.getMainLooper());
                }
            } else {
                manager.removeUpdates(locationListener);
            }
        } catch (final SecurityException e) {
            // No location permission: the layer shows no position.
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMapClickListener(final OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMyLocationChangeListener(final OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        if (null != listener && null != myLocation) {
            // The layer reports the position it already has, as the real one does shortly after.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == myLocationChangeListener) {
                        listener.onMyLocationChange(myLocation);
                    }
                }
            });
        }
    }

    /**
     * @return the markers on the map (removed ones are gone).
     */
    public List<Marker> getMarkers() {
        final List<Marker> shown = new ArrayList<Marker>();
        for (final Marker marker : markers) {
            if (!marker.isRemoved()) {
                shown.add(marker);
            }
        }
        return Collections.unmodifiableList(shown);
    }

    /** The user taps the map at a point. */
    public void performMapClick(final LatLng point) {
        if (null != mapClickListener) {
            mapClickListener.onMapClick(point);
        }
    }

    /** The user taps a marker; unless a listener handles it, its info window opens. */
    public boolean performMarkerClick(final Marker marker) {
        return null != markerClickListener && markerClickListener.onMarkerClick(marker);
    }

    /** The user taps a marker's info window. */
    public void performInfoWindowClick(final Marker marker) {
        if (null != infoWindowClickListener) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    private void onMyLocation(final Location location) {
        myLocation = location;
        if (null != myLocationChangeListener) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    /** Stops following the device's location. */
    void release() {
        setMyLocationEnabled(false);
    }
}
