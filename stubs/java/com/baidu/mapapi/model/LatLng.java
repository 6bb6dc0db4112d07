package com.baidu.mapapi.model;

/** Stand-in for the Baidu SDK's geographic point (the SDK is not served by any registry). */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
