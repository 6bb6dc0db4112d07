/*
 * Checks through the application-wide context whether Gaode or Baidu Map is installed, and builds
 * each app's route URI as a query string. start opens that URI as a VIEW intent aimed at the app's
 * package. The open methods do not check installation themselves; the two installed checks answer
 * that beforehand.
 */
package com.obdevex.xianriversysmanager.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obdevex.xianriversysmanager.ui.base.RiverSysManagerApplication;

/**
 * Hands a route to an installed map app. A start latitude of 0 means "from where I am now",
 * which both apps take as their own current location.
 */
public class MapNavigationUtil {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package has that name, which gives
     * false; flags 0 asks for nothing extra.
     */
    private static boolean isInstalled(String packageName) {
        try {
            RiverSysManagerApplication.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gaode driving route; the coordinates are GCJ-02 (dev=0: no further offset).
     */
    public static void openGaoDeNavi(Activity activity, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(Uri.encode(activity.getPackageName()));
        if (slat != 0) {
            // Names go through Uri.encode because Chinese text, spaces or & would otherwise break
            // the query.
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(Uri.encode(sname));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname)).append("&dev=0&t=0");
        start(activity, GAODE_PACKAGE, uri.toString());
    }

    /**
     * Baidu driving route; the coordinates are BD-09.
     */
    public static void openBaiDuNavi(Activity activity, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != 0) {
            // Baidu takes the origin as one value, e.g. latlng:34.26,108.94|name:Gate, encoded
            // whole so its colon, comma and bar survive; the trailing & joins it to destination.
            uri.append("origin=").append(Uri.encode("latlng:" + slat + "," + slon + "|name:" + sname)).append('&');
        }
        // bd09ll declares BD-09 input, so GCJ-02 or GPS points go through
        // LatLonChangeUtil.bd_encrypt or wgs84_bd09 first.
        uri.append("destination=").append(Uri.encode("latlng:" + dlat + "," + dlon + "|name:" + dname))
                .append("&coord_type=bd09ll&mode=driving&src=").append(Uri.encode(activity.getPackageName()));
        start(activity, BAIDU_PACKAGE, uri.toString());
    }

    private static void start(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage sends the intent only to that app, with no chooser; startActivity throws
        // ActivityNotFoundException if the app is missing.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
