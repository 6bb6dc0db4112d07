package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu SDK's "my location" display settings (the SDK is not served by any
 * registry): mode, whether the heading is shown, and the icon (null draws a blue dot).
 */
public class MyLocationConfiguration {
    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        FOLLOWING
    }
}
