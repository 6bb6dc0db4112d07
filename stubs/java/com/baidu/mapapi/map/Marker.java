package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu SDK's marker (the SDK is not served by any registry): an icon whose
 * bottom centre sits on its position.
 */
public final class Marker extends Overlay {
    private final LatLng position;
    final BitmapDescriptor icon;
    final boolean flat;

    Marker(LatLng position, BitmapDescriptor icon, boolean flat) {
        this.position = position;
        this.icon = icon;
        this.flat = flat;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The SDK plays the animation set on the marker; none can be set here, so none plays. */
    public void startAnimation() {
    }

    @Override
    void draw(Canvas canvas, MapView view, Paint paint) {
        PointF p = view.toScreen(position);
        Bitmap bitmap = icon.bitmap(view.getResources());
        canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
    }
}
