// Stand-in for Google Maps' SupportMapFragment: a fragment holding a stand-in MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that shows a map.
 */
public class SupportMapFragment extends Fragment {

    private MapView mapView;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        mapView = new MapView(getActivity());
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mapView) {
            mapView.onDestroy();
        }
        mapView = null;
    }

    /**
     * @return the map, or null while the fragment has no view.
     */
    public GoogleMap getMap() {
        return null == mapView ? null : mapView.getMap();
    }
}
