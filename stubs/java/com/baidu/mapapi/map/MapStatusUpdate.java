package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu SDK's map status change (the SDK is not served by any registry): a new
 * centre, a new zoom, a zoom step or a box to fit, applied by BaiduMap to its current status.
 * Zoom stays within the SDK's levels 4 to 21; at zoom z one degree of longitude spans
 * 256 * 2^z / 360 pixels.
 */
public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, float zoomBy, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    /** The status after this change, for a map view of the given size in pixels. */
    MapStatus apply(MapStatus from, int width, int height) {
        LatLng centre = target != null ? target : from.target;
        float z = Float.isNaN(zoom) ? from.zoom + zoomBy : zoom;
        if (bounds != null) {
            LatLng ne = bounds.northeast, sw = bounds.southwest;
            centre = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
            double cos = Math.cos(Math.toRadians(centre.latitude));
            double pixelsPerDegree = Math.min((width > 0 ? width : 512) / (ne.longitude - sw.longitude),
                    (height > 0 ? height : 512) * cos / (ne.latitude - sw.latitude));
            z = (float) (Math.log(pixelsPerDegree * 360 / 256) / Math.log(2));
        }
        return new MapStatus(centre, Math.max(4f, Math.min(21f, z)));
    }
}
