package com.baidu.mapapi.search.geocode;

/** Stand-in for the Baidu search SDK's geocoding listener (the SDK is not served by any registry). */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
