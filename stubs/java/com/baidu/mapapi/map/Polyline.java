/*
 * Draws as an open stroked path, and a dotted line uses dashes four widths long with gaps of two
 * widths.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Stand-in for the Baidu SDK's line overlay (the SDK is not served by any registry): a track through its points. */
public final class Polyline extends Overlay {
    private final List<LatLng> points;
    final int width;
    final int color;
    final boolean dotted;

    Polyline(List<LatLng> points, int width, int color, boolean dotted) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.dotted = dotted;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    void draw(Canvas canvas, MapView view, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        paint.setPathEffect(dotted ? new DashPathEffect(new float[]{4f * width, 2f * width}, 0) : null);
        canvas.drawPath(path(view, points), paint);
        paint.setPathEffect(null);
    }
}
