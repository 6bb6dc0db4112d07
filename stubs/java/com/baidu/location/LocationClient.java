package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (the SDK is not served by any registry): it walks a
 * path set for the run instead of asking a device. The system property {@code baidu.location.path}
 * holds "lat,lon;lat,lon;..." (BD-09, the coordinate type the app asks for); without it the walker
 * stands at one point in Xi'an. After start() each listener gets, on the main thread, the next point
 * at once and then every scan span (a single fix when the span is below 1000 ms), staying on the last
 * point at the end of the path; the heading is that of the last step. stop() ends the fixes; a later
 * start() goes on from where the walker is.
 */
public class LocationClient {
    private static final String DEFAULT_PATH = "34.2658,108.9541";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<double[]> path = new ArrayList<>();
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private int index;
    private boolean started;
    private final Runnable nextFix = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };

    public LocationClient(Context context) {
        for (String point : System.getProperty("baidu.location.path", DEFAULT_PATH).split(";")) {
            String[] latLon = point.split(",");
            path.add(new double[]{Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim())});
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(nextFix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(nextFix);
    }

    private void deliver() {
        double[] from = path.get(Math.max(0, index - 1));
        double[] to = path.get(index);
        double heading = Math.toDegrees(Math.atan2((to[1] - from[1]) * Math.cos(Math.toRadians(to[0])), to[0] - from[0]));
        BDLocation location = new BDLocation(to[0], to[1], (float) ((heading + 360) % 360));
        index = Math.min(index + 1, path.size() - 1);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(nextFix, option.scanSpan);
        }
    }
}
