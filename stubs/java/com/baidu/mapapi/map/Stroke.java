package com.baidu.mapapi.map;

/** Stand-in for the Baidu SDK's outline style (the SDK is not served by any registry): width in pixels and colour. */
public final class Stroke {
    final int strokeWidth;
    final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
