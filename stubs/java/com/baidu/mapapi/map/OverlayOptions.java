package com.baidu.mapapi.map;

/** Stand-in for the Baidu SDK's overlay description (the SDK is not served by any registry): makes the overlay BaiduMap adds. */
public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
