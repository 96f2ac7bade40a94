// Stand-in for Google Play services' GoogleMap (see MapView here): keeps the markers added and the camera, and has
// its MapView draw them again.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    final List<MarkerOptions> markers = new ArrayList<>();
    CameraUpdate camera = new CameraUpdate(new LatLng(0, 0), 0);
    private final View view;

    GoogleMap(View view) {
        this.view = view;
    }

    /**
     * Returns no Marker, unlike the real method.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        view.invalidate();
    }
}
