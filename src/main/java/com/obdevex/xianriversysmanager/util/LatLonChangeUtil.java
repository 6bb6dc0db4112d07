package com.obdevex.xianriversysmanager.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversions between the three coordinate systems in use: WGS-84 (GPS), GCJ-02 (the national
 * offset system, used by the server and Gaode) and BD-09 (Baidu's map). Every method takes
 * (lat, lon) and returns a map with the keys "lat" and "lon". Outside China GCJ-02 equals WGS-84.
 */
public class LatLonChangeUtil {
    private static final double PI = Math.PI;
    private static final double X_PI = PI * 3000.0 / 180.0;
    /** Krasovsky 1940 ellipsoid: semi-major axis and eccentricity squared. */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /** WGS-84 to GCJ-02. */
    public static Map<String, Double> transform(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return latLon(lat, lon);
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return latLon(lat + dLat, lon + dLon);
    }

    /** GCJ-02 to BD-09. */
    public static Map<String, Double> bd_encrypt(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return latLon(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /** BD-09 to GCJ-02. */
    public static Map<String, Double> bd09togcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return latLon(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** BD-09 to WGS-84. */
    public static Map<String, Double> bd09to84(double lat, double lon) {
        Map<String, Double> gcj = bd09togcj02(lat, lon);
        return gcj02to84(gcj.get("lat"), gcj.get("lon"));
    }

    /** WGS-84 to BD-09. */
    public static Map<String, Double> wgs84_bd09(double lat, double lon) {
        Map<String, Double> gcj = transform(lat, lon);
        return bd_encrypt(gcj.get("lat"), gcj.get("lon"));
    }

    /** GCJ-02 to WGS-84: inverts transform by fixed-point iteration (well under a metre off). */
    private static Map<String, Double> gcj02to84(double lat, double lon) {
        double wLat = lat;
        double wLon = lon;
        for (int i = 0; i < 4; i++) {
            Map<String, Double> g = transform(wLat, wLon);
            wLat += lat - g.get("lat");
            wLon += lon - g.get("lon");
        }
        return latLon(wLat, wLon);
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    private static Map<String, Double> latLon(double lat, double lon) {
        Map<String, Double> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lon", lon);
        return map;
    }
}
