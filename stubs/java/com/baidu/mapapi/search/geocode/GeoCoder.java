package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's geocoder (the SDK is not served by any registry), with no
 * network: a reverse geocode answers on the main thread with the address of the nearest place in
 * its own small table of places in Xi'an (BD-09 points), for the point asked about.
 */
public class GeoCoder {
    private static final double[][] POINTS = {
            {34.2658, 108.9541}, {34.2253, 108.9705}, {34.2365, 108.8950},
            {34.3205, 108.9470}, {34.2760, 109.0300}, {34.3275, 109.0630}};
    /** City, district, street and street number of each point. */
    private static final String[][] ADDRESSES = {
            {"西安市", "碑林区", "东大街", "1号"}, {"西安市", "雁塔区", "雁塔路", "2号"},
            {"西安市", "雁塔区", "科技路", "10号"}, {"西安市", "未央区", "未央路", "100号"},
            {"西安市", "灞桥区", "长乐东路", "5号"}, {"西安市", "灞桥区", "世博大道", "8号"}};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng point = option.location;
        double cos = Math.cos(Math.toRadians(point.latitude));
        int nearest = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < POINTS.length; i++) {
            double dLat = POINTS[i][0] - point.latitude;
            double dLon = (POINTS[i][1] - point.longitude) * cos;
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = i;
            }
        }
        String[] a = ADDRESSES[nearest];
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point,
                new ReverseGeoCodeResult.AddressComponent(a[0], a[1], a[2], a[3]));
        result.error = SearchResult.ERRORNO.NO_ERROR;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** The SDK frees its search engine here; the stand-in has none. */
    public void destroy() {
    }
}
