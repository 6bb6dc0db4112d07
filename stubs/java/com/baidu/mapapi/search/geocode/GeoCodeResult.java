package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's forward geocoding result (the SDK is not served by any registry); never asked for. */
public class GeoCodeResult extends SearchResult {
}
