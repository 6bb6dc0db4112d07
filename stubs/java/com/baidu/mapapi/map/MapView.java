package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu SDK's map view (the SDK is not served by any registry): a FrameLayout that
 * holds an empty stand-in for the map surface as child 0 and for the SDK's logo as child 1, which
 * the app removes. It paints the map itself: a plain ground colour (by map type), the polygons and
 * polylines of its BaiduMap in the order added, its markers above them, and "my location"; the info
 * window's view is laid out above its point. There are no tiles, gestures or zoom buttons.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        addView(new View(context));
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The SDK's own zoom buttons; the stand-in has none to show or hide. */
    public void showZoomControls(boolean show) {
    }

    /** The SDK pauses its renderer here; the stand-in has none. */
    public void onPause() {
    }

    /** The SDK resumes its renderer here; the stand-in has none. */
    public void onResume() {
    }

    /** The SDK frees its renderer here; the stand-in has none. */
    public void onDestroy() {
    }

    /** Screen position of a point for the map's current centre and zoom. */
    PointF toScreen(LatLng point) {
        MapStatus status = map.mapStatus;
        double pixelsPerDegree = 256 * Math.pow(2, status.zoom) / 360;
        double cos = Math.cos(Math.toRadians(status.target.latitude));
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - status.target.longitude) * pixelsPerDegree),
                (float) (getHeight() / 2.0 - (point.latitude - status.target.latitude) * pixelsPerDegree / cos));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.mapType == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF4E6B4A : 0xFFF2EFE6);
        for (boolean markers : new boolean[]{false, true}) {
            for (Overlay overlay : map.overlays) {
                if (overlay.visible && overlay instanceof Marker == markers) {
                    overlay.draw(canvas, this, paint);
                }
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            PointF p = toScreen(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            MyLocationConfiguration config = map.myLocationConfiguration;
            Bitmap icon = config == null || config.customMarker == null ? null : config.customMarker.bitmap(getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF2F80ED);
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null) {
            PointF p = toScreen(window.position);
            int x = Math.round(p.x - window.view.getMeasuredWidth() / 2f);
            int y = Math.round(p.y + window.yOffset - window.view.getMeasuredHeight());
            window.view.layout(x, y, x + window.view.getMeasuredWidth(), y + window.view.getMeasuredHeight());
        }
    }
}
