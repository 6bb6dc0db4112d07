package com.baidu.mapapi.map;

/** Stand-in for the Baidu SDK's map point of interest (the SDK is not served by any registry); the map shows none. */
public final class MapPoi {
}
