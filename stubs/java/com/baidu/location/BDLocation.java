package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix (the SDK is not served by any registry): a point in the
 * coordinate type the client was asked for and the heading in degrees clockwise from north.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float direction;

    BDLocation(double latitude, double longitude, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.direction = direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getDirection() {
        return direction;
    }
}
