// Stand-in for Google Play services' MapView (com.google.android.gms:play-services-maps): its map engine is loaded
// from the Google Play services app, which the host (Robolectric) doesn't have. A plain view with the members the
// app calls: the lifecycle calls (no engine to hand them to), getMapAsync, and a GoogleMap whose markers it draws
// around the camera's centre, each as a dot with its title and coordinates.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

public class MapView extends View {

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /**
     * outState is left unchanged here; the real view saves the map's state into it.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Hands the map over later on the main thread, as the real view does once its map is ready.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE6, 0xEB, 0xE0));
        LatLng centre = map.camera.target;
        float density = getResources().getDisplayMetrics().density;
        // Web Mercator: the world is 256 dp wide at zoom 0 and twice as wide at each next zoom level
        double pixelsPerDegree = 256 * Math.pow(2, map.camera.zoom) / 360 * density;
        for (MarkerOptions marker : map.markers) {
            LatLng position = marker.getPosition();
            float x = (float) (getWidth() / 2f + (position.longitude - centre.longitude) * pixelsPerDegree);
            float y = (float) (getHeight() / 2f - (mercator(position.latitude) - mercator(centre.latitude)) * pixelsPerDegree);
            paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
            canvas.drawCircle(x, y, 8 * density, paint);
            paint.setColor(Color.rgb(0x21, 0x21, 0x21));
            canvas.drawText(marker.getTitle() == null ? "" : marker.getTitle(), x + 12 * density, y, paint);
            canvas.drawText(String.format(Locale.ROOT, "%.4f, %.4f", position.latitude, position.longitude),
                    x + 12 * density, y + paint.getTextSize(), paint);
        }
    }

    /**
     * The Mercator projection's y of a latitude, in degrees.
     */
    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }
}
