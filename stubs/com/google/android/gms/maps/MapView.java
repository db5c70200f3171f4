// Stand-in for Google Maps' MapView: a view holding a stand-in GoogleMap; it draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that shows a map. Its owner passes on the activity's or fragment's life cycle.
 */
public class MapView extends FrameLayout {

    private GoogleMap map;

    public MapView(final Context context) {
        super(context);
    }

    public MapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(final Bundle savedInstanceState) {
        if (null == map) {
            map = new GoogleMap(getContext());
        }
    }

    public void onResume() {
        // Nothing is drawn.
    }

    public void onPause() {
        // Nothing is drawn.
    }

    public void onDestroy() {
        if (null != map) {
            map.release();
        }
    }

    public void onLowMemory() {
        // Nothing is cached.
    }

    public void onSaveInstanceState(final Bundle outState) {
        // The stand-in keeps no state of its own.
    }

    /**
     * @return the map, or null before {@link #onCreate(Bundle)}.
     */
    public GoogleMap getMap() {
        return map;
    }
}
