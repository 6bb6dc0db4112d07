/*
 * Runs one river patrol on a Baidu map, from choosing or resuming a patrol through tracking,
 * capturing media and ending it. On start, initView checks GPS and permissions, initMap sets up
 * the map, location client and geocoder, and queryWhetherData asks the presenter whether a patrol
 * is unfinished. The presenter answers through updateView, and the user either picks a river and
 * reach or resumes with the server's track and media. Each location fix that moves more than a
 * metre is reverse-geocoded. The result either starts the patrol or adds a track point and uploads
 * it, depending on locationType. Photos, videos and reports become map markers from server data or
 * from the static DataUtil session lists.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.zxing.activity.CaptureActivity;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityHomeCheckRiverBinding;
import com.obdevex.xianriversysmanager.model.bean.RiverCheckMarkerInfoBean;
import com.obdevex.xianriversysmanager.model.bean.RiversBean;
import com.obdevex.xianriversysmanager.model.bean.StartRiverBean;
import com.obdevex.xianriversysmanager.model.bean.UnFinishRiverBean;
import com.obdevex.xianriversysmanager.model.bean.checkUnFinishBean;
import com.obdevex.xianriversysmanager.presenter.HomeCheckRiverPresenter;
import com.obdevex.xianriversysmanager.ui.customview.CustomNoticeDialog;
import com.obdevex.xianriversysmanager.ui.customview.SelectDialog;
import com.obdevex.xianriversysmanager.util.DataUtil;
import com.obdevex.xianriversysmanager.util.DateFormat;
import com.obdevex.xianriversysmanager.util.GsonTools;
import com.obdevex.xianriversysmanager.util.LatLonChangeUtil;
import com.obdevex.xianriversysmanager.util.PermissionUtils;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.obdevex.xianriversysmanager.util.TakePhotoUtils;
import com.trycatch.mysnackbar.Prompt;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.constant.Constant;

/**
 * 巡河界面
 */
@Route(path = "/app/HomeCheckRiverActivity")
public class HomeCheckRiverActivity extends BaseActivity implements BaiduMap.OnMapClickListener, SelectDialog.ItemClickListener, OnGetGeoCoderResultListener {

    /**
     * Serves as the request code for both the camera-plus-storage permission request and the
     * problem-report activity. onRequestPermissionsResult and onActivityResult each treat it in
     * their own way.
     */
    public static final int CAMERA_PERMISSION = 200;
    /**
     * Request code for the system location settings screen. Its result reruns
     * checkLocationPermissions after the user comes back.
     */
    private static final int PRIVATE_CODE = 1315;
    private ActivityHomeCheckRiverBinding mBinding;
    /**
     * Patrol data loaded from the server when an unfinished patrol is resumed. Index 0 holds track
     * points, 1 images, 2 reports and 4 videos. It is static, so it outlives this activity, and it
     * is set to null when a new patrol starts.
     */
    public static List<List<UnFinishRiverBean.DataBean>> latlonData;
    public LocationClient locationClient = null;

    HomeCheckRiverPresenter presenter;
    private BaiduMap mBaiduMap;
    /**
     * True while the normal map type is shown, so the toggle switches to satellite next.
     */
    private boolean isNormal = true;
    private Polyline mPolyline;
    CustomNoticeDialog exitDialog;
    /**
     * Readable address of the last successful reverse geocode, built from city, district, street
     * and street number. It is sent as the start and end address.
     */
    String address;
    /**
     * Current map zoom. The first fix sets it to 20, and after that the map status listener
     * updates it so recentring keeps the user's zoom.
     */
    float zoomLevel;

    /**
     * Rebuilt on every setMarkerInfo call and read by addOverlay. It holds only the markers of the
     * current display type.
     */
    ArrayList<RiverCheckMarkerInfoBean> markerInfos;

    /**
     * Camera update to the latest fix. It stays null until the first fix, so the reset button does
     * nothing before then.
     */
    private MapStatusUpdate resetMapStatus;
    private SelectDialog actionDialog;
    private AlertDialog dialog;
    /**
     * Patrol id from the server, taken from the start response or from the unfinished-patrol
     * check. It is sent with every upload and media record.
     */
    private String mXRiverId;
    /**
     * Track drawn as the polyline. It is filled from server points on resume and gets one point
     * per successful reverse geocode while tracking.
     */
    List<LatLng> checkPoints = new ArrayList<LatLng>();

    /**
     * Date group appended to the persisted media list when the last stored group is not from
     * today.
     */
    Map<String, Object> dateGroup;

    /**
     * BD09 coordinates of the last reverse-geocode result, which the track points use.
     */
    double currentLat;
    double currentLon;

    /**
     * GCJ coordinates of the fix that sent the start request. They are submitted as the first
     * track point once the server confirms with status "2".
     */
    private String startJlat;
    private String startJlon;
    /**
     * GCJ coordinates sent when the patrol ends. They come from each reverse geocode, or from the
     * last server track point on resume.
     */
    private String finalLon;
    private String finalLat;
    /**
     * WGS84 coordinates sent alongside the GCJ ones in track uploads and the end request.
     */
    private String glon;
    private String glat;

    GeoCoder geoCoder = null;
    /**
     * Latitude and longitude of the last geocoded fix, as BD09 strings. Both become non-null only
     * after a successful reverse geocode, and most actions and the exit prompt are gated on that.
     */
    private String[] locations = new String[2];
    private TakePhotoUtils takePhotoUtils;
    /**
     * Decides what a geocode result does. DEFAULT sends a start request, while CHECKING_LOCATION
     * and LAST_LOCATION add and upload a track point.
     */
    private LOCATION_TYPE locationType = LOCATION_TYPE.DEFAULT;
    /**
     * Either "server" or "local". It picks whether setMarkerInfo reads latlonData or the newest
     * entry of a DataUtil list, so callers must set it before each setMarkerInfo call.
     */
    String dataSource = "server";
    /**
     * True until the first fix arrives. That first fix sets the zoom and is geocoded even though
     * no movement can be measured yet.
     */
    boolean firstLocation = true;

    /**
     * Previous fix. Zero means no fix yet, so distance checking is skipped for the first one.
     */
    double prevLat = 0;
    double prevLon = 0;

    /**
     * Degrees-to-radians factor, roughly pi divided by 180.
     */
    private static final double DEF_PI180 = 0.01745329252;
    /**
     * Sphere radius in metres used by getLongDistance to turn a central angle into an arc length.
     */
    private static final double DEF_R = 6370693.5;

    /**
     * Screen width when the picker was last shown or dismissed. The picker's dismiss listener
     * compares against it to spot dismissals caused by a size change.
     */
    int lastScreenWidth;

    private String riverName;
    private String reachName;
    OptionsPickerView optionsPicker = null;

    /**
     * Parallel picker data: reachNames.get(i) lists the reaches of riverNames.get(i). Both are
     * filled by updateView case 6 and only appended to.
     */
    List<String> riverNames = new ArrayList<>();
    List<List<String>> reachNames = new ArrayList<>();
    private AlertDialog gpsDialog;

    /**
     * Handles each fix from the location client. It moves the location dot and camera, and asks
     * for a reverse geocode only on the first fix or after a move of more than one metre. The
     * geocode callback then drives tracking.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) { // map view 销毁后不在处理新接收的位置
            if (location == null || mBinding.bmapView == null)
                return;
            boolean moved = false;
            // Both previous values must be non-zero, so the first fix leaves moved false.
            if (prevLat != 0 && prevLon != 0) {
                moved = getLongDistance(prevLat, prevLon, location.getLatitude(), location.getLongitude());
            }
            // The previous fix is replaced on every call, so movement is measured fix to fix and
            // not from the last geocoded point. Several moves of under a metre each never trigger
            // a geocode.
            prevLat = location.getLatitude();
            prevLon = location.getLongitude();
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(location.getDirection())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // 自定义定位图标
            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.drawable.actrul_location);
            // FOLLOWING mode keeps the map centred on the dot, with direction shown and the custom
            // icon.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true,
                    mCurrentMarker);
            mBaiduMap.setMyLocationConfigeration(config);
            // 更新地图状态
            if (firstLocation) {
                // The first fix zooms to 20 and always geocodes. This is what first fills
                // locations and address.
                zoomLevel = 20f;
                firstLocation = false;
                resetMapStatus = MapStatusUpdateFactory.newLatLngZoom(ll,
                        zoomLevel);
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
                geoCoder.reverseGeoCode(reverseGeoCodeOption);
            } else {
                // Later fixes keep whatever zoom the user last settled on, which the map status
                // listener records in zoomLevel.
                resetMapStatus = MapStatusUpdateFactory.newLatLngZoom(ll,
                        zoomLevel);
            }
            // The camera animates to every fix, whether or not it moved.
            mBaiduMap.animateMapStatus(resetMapStatus);
            // moved comes from getLongDistance, for example a fix 0.00001 degrees north of the
            // last one is about 1.11 m away and passes.
            if (moved) {
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
                geoCoder.reverseGeoCode(reverseGeoCodeOption);
            }
        }

        public void onConnectHotSpotMessage(String s, int i) {

        }

    };

    /**
     * Click handler given to the layout through data binding. Its cases mirror the SelectDialog
     * actions in onItemClicked.
     */
    public class RiverClickPresenter {
        public void clickView(View view) {
            switch (view.getId()) {
                case R.id.iv_fab_more:
                    // The action menu opens only after a successful reverse geocode has filled
                    // both coordinates.
                    if (null != locations[0] && null != locations[1]) {
                        showAnimationDialog();
                    }
                    break;
                case R.id.iv_question_report:
                    // A report also needs the address, since it is passed to the report screen.
                    if (null != locations[0] && null != locations[1] && null != address) {
                        Intent intent = new Intent(HomeCheckRiverActivity.this, RiverQuestionReportActivity.class);
                        intent.putExtra("Address", address);
                        intent.putExtra("XRiverId", mXRiverId);
                        intent.putExtra("Location", locations);
                        // The result is handled by the report branch of onActivityResult.
                        startActivityForResult(intent, CAMERA_PERMISSION);
                    }
                    break;
                case R.id.iv_take_photo:
                    if (null != locations[0] && null != locations[1]) {
                        if (PermissionUtils.checkCamerStorPermissions(HomeCheckRiverActivity.this)) {
                            selectTakeDialog();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // onRequestPermissionsResult expects three results for it.
                                PermissionUtils.requestCamerStorPermissions(HomeCheckRiverActivity.this, CAMERA_PERMISSION);
                            } else {
                                Toasty.info(HomeCheckRiverActivity.this, R.string.cam_stor_permission, Toast.LENGTH_LONG, true).show();
                            }
                        }
                    }
                    break;
                case R.id.ivb_reset:
                    // Recentres on the last fix. It is a no-op before the first fix, while
                    // resetMapStatus is still null.
                    if (null != mBaiduMap && null != resetMapStatus) {
                        mBaiduMap.animateMapStatus(resetMapStatus);
                    }
                    break;
                case R.id.tv_baidu_change:
                    if (null != mBaiduMap) {
                        // Choose the new type from the current flag, then flip the flag so the
                        // next tap switches back.
                        mBaiduMap.setMapType(isNormal ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
                        isNormal = !isNormal;
                    }
                    break;
            }
        }
    }

    /**
     * Patrol state that onGetReverseGeoCodeResult branches on. It leaves DEFAULT only when the
     * start response has status "2" or "1", or when an unfinished patrol is resumed.
     */
    private enum LOCATION_TYPE {
        CHECKING_LOCATION,//有开始巡河
        LAST_LOCATION,//有历史巡河记录
        DEFAULT //没有巡河记录
    }

    /**
     * Draws the whole track as one dotted polyline and moves the camera to the newest point at the
     * current zoom. At least two points are needed, so it does nothing with fewer.
     */
    private void drawPolyLine() {
        if (checkPoints.size() < 2) {
            return;
        }
        PolylineOptions polylineOptions = new PolylineOptions().points(checkPoints)
                .width(5)
                .color(ContextCompat.getColor(HomeCheckRiverActivity.this, R.color.colorPrimary))
                .dottedLine(true);
        // A new overlay is added on each call and mPolyline holds the latest one.
        mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOptions);
        // The last element is the newest track point, since points are only appended.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(checkPoints.get(checkPoints.size() - 1), zoomLevel);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }


    /**
     * Turns the line between two points into an angle in degrees from their latitude/longitude
     * slope. Points with the same longitude give 0 when the end is further north and 180
     * otherwise.
     */
    private double getAngle(LatLng startPt, LatLng endPt) {
        double slope = getSlope(startPt, endPt);
        if (slope == Double.MAX_VALUE) {
            if (endPt.latitude > startPt.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        // When the latitude change and the slope have opposite signs, the line points the other
        // way from what atan gives, so 180 degrees are added.
        if ((endPt.latitude - startPt.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);

        // Example: start (0,0), end (1,1). The slope is 1, no offset is added, atan gives pi/4, so
        // the result is 45 + 0 - 90 = -45.
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }

    /**
     * Latitude change over longitude change. Double.MAX_VALUE marks a vertical line so getAngle
     * can handle it before the division by zero.
     */
    private double getSlope(LatLng startPt, LatLng endPt) {
        if (endPt.longitude == startPt.longitude) {
            return Double.MAX_VALUE;
        }
        return (endPt.latitude - startPt.latitude) / (endPt.longitude - startPt.longitude);
    }

    /**
     * Asks the server for the unfinished patrol's track and media. The presenter answers through
     * updateView case 2, and a failure goes to showErrorSnack, where types 1 and 2 fall back to
     * choosing a new river.
     */
    private void queryLastChecking(String xRiverId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("XRiverId", xRiverId);
        params.put("projId", "124");
        // A null dialog is passed, so no loading dialog goes with this request.
        presenter.queryLastChecking(null, params, "http://203.0.113.10:9907/app/river/notEndInfo");
    }


    /**
     * Sets how often the client reports a fix. It is called with 1000 ms in initMap and with 4000
     * ms when tracking starts, after the client has been started.
     */
    private void setLocationOption(int interval) {//定位时间间隔(ms)
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开GPS
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes come in BD09 latitude/longitude, which is why the geocode handler converts them
        // for the server.
        option.setCoorType("bd09ll");
        option.setScanSpan(interval);
        option.setIsNeedAddress(true);//获取详细地址
        option.setNeedDeviceDirect(true);//设置开发者获取到的方向信息，顺时针0-360
        locationClient.setLocOption(option);
    }

    @Override
    protected void initData() {
    }

    /**
     * Uses request code 100; the result handler calls initMap whether or not permission is
     * granted. If permission is already held, or the device is below 6.0 (granted at install), the
     * map starts at once.
     */
    public void checkLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            if (!PermissionUtils.checkLocaPermissions(this)) {
                PermissionUtils.requestLocaPermissions(this, 100);
            } else {
                initMap();
            }
        } else {
            initMap();
        }
    }

    /**
     * Records a captured photo's URI with the current BD09 location. It appends to the persisted
     * "preImgList", grouped by date, and also adds a one-item group to the session list
     * DataUtil.imageList, which the marker code reads. Then it shows the new marker.
     */
    public void getImageData(String image) {
        ArrayList<Map<String, Object>> preImgList = GsonTools.getGsonList(getApplicationContext(), "preImgList");
        // A missing or empty stored list goes to the else branch, which starts a fresh list
        // holding only this group.
        if (null != preImgList && preImgList.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("XRiverId", mXRiverId);
            map.put("Lat", locations[0]);
            map.put("lon", locations[1]);
            map.put("imgFile", image);
            // If the newest stored group is from today, the photo joins it. Otherwise a new dated
            // group is appended.
            if (preImgList.get(preImgList.size() - 1).get("date").toString().equals(DateFormat.getDate(new Date()))) {
                ((ArrayList<Map<String, Object>>) preImgList.get(preImgList.size() - 1).get("imgList")).add(map);
            } else {
                ArrayList<Map<String, Object>> mapList = new ArrayList<>();
                mapList.add(map);
                dateGroup = new HashMap<>();
                dateGroup.put("date", DateFormat.getDate(new Date()));
                dateGroup.put("imgList", mapList);
                preImgList.add(dateGroup);
            }
            // The session list always gets its own one-item group, because setMarkerInfo("image")
            // reads only the first item of the last group.
            ArrayList<Map<String, Object>> mapList1 = new ArrayList<>();
            mapList1.add(map);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("date", DateFormat.getDate(new Date()));
            map1.put("imgList", mapList1);
            DataUtil.imageList.add(map1);
            // Writes the whole updated list back under the same key.
            GsonTools.addGsonList(getApplicationContext(), preImgList, "preImgList");
        } else {
            // The keys "Lat", "lon" and "imgFile" must match what setMarkerInfo reads.
            Map<String, Object> map = new HashMap<>();
            map.put("XRiverId", mXRiverId);
            map.put("Lat", locations[0]);
            map.put("lon", locations[1]);
            map.put("imgFile", image);
            ArrayList<Map<String, Object>> mapList = new ArrayList<>();
            mapList.add(map);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("date", DateFormat.getDate(new Date()));
            map1.put("imgList", mapList);
            DataUtil.imageList.add(map1);
            ArrayList<Map<String, Object>> preImgList1 = new ArrayList<>();
            preImgList1.add(map1);
            GsonTools.addGsonList(getApplicationContext(), preImgList1, "preImgList");
        }
        // Marks the source as local so setMarkerInfo reads the newest DataUtil entry and not
        // latlonData.
        dataSource = "local";
        setMarkerInfo("image");
    }

    /**
     * Returns true when the two points are more than one metre apart. It uses the spherical law of
     * cosines, where the central angle is the acos of the cosine sum and the arc length is that
     * angle times DEF_R.
     */
    public boolean getLongDistance(double lat1, double lon1, double lat2, double lon2) {
        double ew1, ns1, ew2, ns2;
        double distance;
        // 角度转换为弧度
        ew1 = lon1 * DEF_PI180;
        ns1 = lat1 * DEF_PI180;
        ew2 = lon2 * DEF_PI180;
        ns2 = lat2 * DEF_PI180;
        // 求大圆劣弧与球心所夹的角(弧度)
        double value = Math.sin(ns1) * Math.sin(ns2) + Math.cos(ns1) * Math.cos(ns2) * Math.cos(ew1 - ew2);
        // Rounding can push the cosine just past plus or minus one, which would make acos return
        // NaN and the comparison false. Clamping stops that.
        if (value > 1.0) {
            value = 1.0;
        } else if (value < -1.0) {
            value = -1.0;
        }
        // Central angle in radians between the two points.
        distance = Math.acos(value);
        // Example: a latitude change of 0.00001 degrees is 1.745e-7 rad, times 6370693.5 is about
        // 1.11 m, so the result is true. Identical points give 0 and false.
        if ((distance * DEF_R) > 1) {
            return true;
        }
        return false;
    }

    /**
     * Loads the user's rivers and reaches for the picker. The presenter answers through updateView
     * case 6, or through showErrorSnack type 6 on failure.
     */
    public void getRiverData() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
        params.put("projId", "124");
        presenter.getRivers(loadingDialog, params, "http://203.0.113.10:9907/riverReachMgr/selectByUserId");
    }

    /**
     * Same as getImageData but for a recorded video. It uses "preVideoList", the "videoList" group
     * key, the "videoFile" item key and DataUtil.videoList.
     */
    public void getVideoData(String video) {
        ArrayList<Map<String, Object>> preVideoList = GsonTools.getGsonList(getApplicationContext(), "preVideoList");
        if (null != preVideoList && preVideoList.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("XRiverId", mXRiverId);
            map.put("Lat", locations[0]);
            map.put("lon", locations[1]);
            map.put("videoFile", video);
            if (preVideoList.get(preVideoList.size() - 1).get("date").toString().equals(DateFormat.getDate(new Date()))) {
                ((ArrayList<Map<String, Object>>) preVideoList.get(preVideoList.size() - 1).get("videoList")).add(map);
            } else {
                ArrayList<Map<String, Object>> mapList = new ArrayList<>();
                mapList.add(map);
                dateGroup = new HashMap<>();
                dateGroup.put("date", DateFormat.getDate(new Date()));
                dateGroup.put("videoList", mapList);
                preVideoList.add(dateGroup);
            }
            ArrayList<Map<String, Object>> mapList1 = new ArrayList<>();
            mapList1.add(map);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("date", DateFormat.getDate(new Date()));
            map1.put("videoList", mapList1);
            DataUtil.videoList.add(map1);
            GsonTools.addGsonList(getApplicationContext(), preVideoList, "preVideoList");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("XRiverId", mXRiverId);
            map.put("Lat", locations[0]);
            map.put("lon", locations[1]);
            map.put("videoFile", video);
            ArrayList<Map<String, Object>> mapList = new ArrayList<>();
            mapList.add(map);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("date", DateFormat.getDate(new Date()));
            map1.put("videoList", mapList);
            DataUtil.videoList.add(map1);
            ArrayList<Map<String, Object>> preVideoList1 = new ArrayList<>();
            preVideoList1.add(map1);
            GsonTools.addGsonList(getApplicationContext(), preVideoList1, "preVideoList");
        }
        dataSource = "local";
        setMarkerInfo("video");
    }

    /**
     * Sets up the map, location client and geocoder, then asks whether a patrol is unfinished. It
     * must run before any fix or geocode is handled, because the listener and callbacks use
     * mBaiduMap and geoCoder. The location client is created here but not started.
     */
    public void initMap() {
        mBaiduMap = mBinding.bmapView.getMap();
        mBinding.bmapView.removeViewAt(1);
        mBaiduMap.setCompassEnable(true);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapClickListener(this);
        mBinding.tvBaiduChange.chanageMapState(isNormal);
        // Location starts only after the river picker choice or on resuming an unfinished patrol.
        locationClient = new LocationClient(this);
        setLocationOption(1000);
        locationClient.registerLocationListener(myListener);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Returning true consumes the marker click after the marker animates and its info window
        // opens.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            marker.startAnimation();
            showReportMarks(marker);
            return true;
        });
        // Only the finish callback does anything: it saves the zoom the user settled on.
        BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }


            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                zoomLevel = mapStatus.zoom;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }
        };
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        // The first server request runs only once the map is ready, so later responses can draw on
        // it.
        queryWhetherData();
    }

    @Override
    void initView() {
        // Binds the layout and click handler and creates the presenter. The GPS check starts the
        // rest of the startup chain.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_check_river);
        mBinding.setClickListener(new RiverClickPresenter());
        presenter = new HomeCheckRiverPresenter(this);
        setStatusBarColorRes(R.color.default_bar);
        // GPS on leads to the permission check and initMap. GPS off opens a dialog whose settings
        // screen returns with PRIVATE_CODE.
        showGPSContacts();
        // The callback gets a type of "takeVideo" for videos, and anything else counts as a photo.
        takePhotoUtils = new TakePhotoUtils(HomeCheckRiverActivity.this, (file, uri_c, type) -> {
            if (type.equals("takeVideo")) {
                getVideoData(uri_c.toString());
            } else {
                getImageData(uri_c.toString());
            }

        }, false);
        // Toolbar back works like the back key: it asks for confirmation once a location is known,
        // and otherwise closes at once.
        mBinding.toolbar.setNavigationOnClickListener(view -> {
            if (null != locations[0] && null != locations[1]) {
                showExitDialog();
            } else {
                finish();
            }
        });
    }

    /**
     * Request REQ_QR_CODE = QR scan, CAMERA_PERMISSION = problem report, PRIVATE_CODE = return
     * from location settings. Every other code is forwarded to TakePhotoUtils with null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result is only shown in a toast. When no data comes back, a failure text is
        // shown.
        if (requestCode == Constant.REQ_QR_CODE) {
            String str;
            if (null != data) {
                str = data.getExtras().getString("qr_scan_result");
            } else {
                str = "扫描失败";
            }
            Toasty.info(this, "扫描结果：=" + str, Toast.LENGTH_LONG, true).show();
        } else if (requestCode == CAMERA_PERMISSION) {
            if (null != data) {
                // The report screen signals success through the "report" extra. Only then is the
                // newest DataUtil.reportList entry added as a marker.
                if (data.getExtras().getString("report").equals("success")) {
                    dataSource = "local";
                    setMarkerInfo("report");
                }
            }
        } else if (requestCode == PRIVATE_CODE) {
            checkLocationPermissions();
        } else {
            takePhotoUtils.attachToActivityForResult(requestCode, resultCode, null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Open dialogs are dismissed and built again so they are sized for the new configuration,
        // which matters because selectTakeDialog sizes itself from the screen.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            selectTakeDialog();
        }
        if (null != exitDialog && exitDialog.isShowing()) {
            exitDialog.dismiss();
            showExitDialog();
        }
        if (null != optionsPicker && optionsPicker.isShowing()) {
            optionsPicker.dismiss();
            showOptionDialog();
        }
        // The superclass call comes after the dialogs are rebuilt.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops location updates. The location client is null if initMap never ran.
        if (null != locationClient) {
            locationClient.stop();
        }
        mBinding.bmapView.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A failed geocode only shows a toast. Nothing is stored and no track point is added.
        if (null == reverseGeoCodeResult || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toasty.info(HomeCheckRiverActivity.this, "定位失败，请确认是否已开启导航", Toast.LENGTH_LONG, true).show();
        } else {
            // Centres on the geocoded location without animation.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));

            // Fields are joined with no separator.
            address = reverseGeoCodeResult.getAddressDetail().city + reverseGeoCodeResult.getAddressDetail().district
                    + reverseGeoCodeResult.getAddressDetail().street + reverseGeoCodeResult.getAddressDetail().streetNumber;
            //先把BD09坐标存进去
            currentLat = reverseGeoCodeResult.getLocation().latitude;
            currentLon = reverseGeoCodeResult.getLocation().longitude;
            // The BD09 strings are saved first. Both being non-null is what enables the actions
            // and the exit prompt.
            locations[0] = String.valueOf(currentLat);
            locations[1] = String.valueOf(currentLon);
            //把BD09坐标系转为GCJ坐标系
            Map<String, Double> latLonMap = LatLonChangeUtil.bd09togcj02(currentLat, currentLon);
            String lat = String.valueOf(latLonMap.get("lat"));
            String lon = String.valueOf(latLonMap.get("lon"));
            finalLat = lat;
            finalLon = lon;
            //把BD09坐标系转为WGS84坐标系
            Map<String, Double> latLonMap84 = LatLonChangeUtil.bd09to84(currentLat, currentLon);
            // finalLat, finalLon, glat and glon are refreshed on every successful geocode, so
            // ending the patrol sends the last geocoded position.
            glat = String.valueOf(latLonMap84.get("lat"));
            glon = String.valueOf(latLonMap84.get("lon"));
            // While DEFAULT, each geocode result sends a start request with the picked river and
            // reach. Once the server answers with status "2" or "1", the state turns to
            // CHECKING_LOCATION.
            if (locationType == LOCATION_TYPE.DEFAULT) {
                startCheckRiver(address, lat, lon);
            }
            // Both tracking states append the BD09 point, redraw and upload GCJ plus WGS84
            // coordinates.
            if (locationType == LOCATION_TYPE.CHECKING_LOCATION) {
                checkPoints.add(new LatLng(currentLat, currentLon));
                drawPolyLine();
                submitCheckRiver(lat, lon, glat, glon);//提交巡河记录
            }
            if (locationType == LOCATION_TYPE.LAST_LOCATION) {
                checkPoints.add(new LatLng(currentLat, currentLon));
                drawPolyLine();
                submitCheckRiver(lat, lon, glat, glon);//提交巡河记录
            }
        }
    }

    @Override
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_problem_submit:
                if (null != locations[0] && null != locations[1] && null != address) {
                    Intent intent = new Intent(HomeCheckRiverActivity.this, RiverQuestionReportActivity.class);
                    intent.putExtra("Address", address);
                    intent.putExtra("XRiverId", mXRiverId);
                    intent.putExtra("Location", locations);
                    startActivityForResult(intent, CAMERA_PERMISSION);
                }
                break;
            case R.id.tv_scan_sign:
                if (null != locations[0] && null != locations[1]) {
                    showLocationDialog();
                }
                break;
            case R.id.tv_stop_checking://停止巡河
                // Location stops before the end request. If the server rejects the end with type
                // 4, showErrorSnack restarts it.
                if (null != locationClient)
                    locationClient.stop();
                stopCheckRiver();
                break;
            case R.id.tv_take_photo:
                if (null != locations[0] && null != locations[1]) {
                    if (PermissionUtils.checkCamerStorPermissions(HomeCheckRiverActivity.this)) {
                        selectTakeDialog();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PermissionUtils.requestCamerStorPermissions(HomeCheckRiverActivity.this, CAMERA_PERMISSION);
                        } else {
                            Toasty.info(HomeCheckRiverActivity.this, R.string.cam_stor_permission, Toast.LENGTH_LONG, true).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event is handled and consumed, so the back key does not also close the
        // activity on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A known location means a patrol may be under way, so the user must confirm before
            // leaving.
            if (null != locations[0] && null != locations[1]) {
                showExitDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (null != mBaiduMap) {
            // A tap on empty map closes any marker info window.
            mBaiduMap.hideInfoWindow();
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returns false so POI taps are not consumed.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.bmapView.onPause();
    }

    /**
     * REQ_QR_CODE = camera for the QR scanner, 100 = location, CAMERA_PERMISSION = camera plus storage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera permission for the QR scanner expects one result. When granted, it opens the
        // scanner with the same request code.
        if (requestCode == Constant.REQ_QR_CODE) {
            if (grantResults.length == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(HomeCheckRiverActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, Constant.REQ_QR_CODE);
                } else {
                    Toasty.info(HomeCheckRiverActivity.this, R.string.camera_permission, Toast.LENGTH_LONG, true).show();
                }
            }
        }
        if (requestCode == 100) {
            // Empty results count as denied. Either way initMap runs, so the map still loads
            // without location permission.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toasty.info(HomeCheckRiverActivity.this, R.string.location_permission, Toast.LENGTH_LONG, true).show();
            }
            // Runs whether or not permission was granted.
            initMap();
        }
        if (requestCode == CAMERA_PERMISSION) {
            // Results are read by position: index 0 is treated as camera, and indexes 1 and 2 as
            // storage.
            if (grantResults.length == 3) {
                // Only indexes 0 and 1 must be granted to open the capture dialog. Example:
                // {granted, denied, denied} falls through to the else branch and shows the storage
                // message.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectTakeDialog();
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    Toasty.info(HomeCheckRiverActivity.this, R.string.cam_stor_permission, Toast.LENGTH_LONG, true).show();
                } else {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toasty.info(HomeCheckRiverActivity.this, R.string.camera_permission, Toast.LENGTH_LONG, true).show();
                    } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                        Toasty.info(HomeCheckRiverActivity.this, R.string.storage_permission, Toast.LENGTH_LONG, true).show();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.bmapView.onResume();
    }

    public void queryWhetherData() {
        // Asks the server whether this user has an unfinished patrol. The answer comes back in
        // updateView case 1, and a failure goes to showErrorSnack types 1 or 2.
        showLoading();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
        paramMap.put("projId", "124");
        presenter.queryWhetherData(loadingDialog, paramMap, "http://203.0.113.10:9907/app/river/checkXRiver");
    }

    public void selectTakeDialog() {
        // Builds the photo/video chooser. Each option dismisses the dialog, then starts
        // TakePhotoUtils, whose callback calls getImageData or getVideoData.
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeCheckRiverActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.take_camera_dialog, null);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_video = (TextView) view.findViewById(R.id.tv_video);
        tv_photo.setOnClickListener(view1 -> {
            dialog.dismiss();
            takePhotoUtils.takePhoto();
        });
        tv_video.setOnClickListener(view12 -> {
            dialog.dismiss();
            takePhotoUtils.takeVideo();
        });
        dialog = builder.create();
        dialog.show();
        // The custom view is set after show() and replaces the dialog's content.
        dialog.setContentView(view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example on a 1080×1920 screen: width 648 px; height 345 px, or 480 px on 5.0 and later.
        double d1 = dm.heightPixels * 0.18;
        double d2 = dm.widthPixels * 0.6;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            d1 = dm.heightPixels * 0.25;
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = (int) d1;
        params.width = (int) d2;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void showErrorSnack(String message, int type) {
        // Error codes from the presenter. Types 1 and 2 fall back to choosing a new river, 3 shows
        // the server message, 4 means the end was rejected as too short, and 6 means the river
        // list failed.
        switch (type) {
            case 1:
            case 2:
                // If the unfinished-patrol check or the resume load fails, the user starts a new
                // patrol instead.
                getRiverData();
                break;
            case 3:
                showSnackbar(Prompt.ERROR, message);
                break;
            case 4:
                showSnackbar(Prompt.ERROR, "此次巡河未达到有效巡河标准,需继续巡河");
                // The patrol goes on, so locating resumes (the stop action had paused it).
                locationClient.start();
                break;
            case 6:
                showSnackbar(Prompt.ERROR, "河道信息获取失败，暂不能巡河");
                break;
        }
    }

    public void showGPSContacts() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network location alone still opens the dialog.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            checkLocationPermissions();
        } else {
            showOpenDialog();
        }
    }

    private void showOpenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("系统检测到未开启GPS定位服务,请开启");
        // The only button opens the location settings screen. Its result reruns the permission
        // check through PRIVATE_CODE.
        builder.setNegativeButton("开启", (dialog, which) -> {
            gpsDialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // PRIVATE_CODE sends the return from settings back to checkLocationPermissions.
            startActivityForResult(intent, PRIVATE_CODE);
        });
        gpsDialog = builder.create();
        gpsDialog.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showReportMarks(Marker marker) {
        View view = null;
        // The bean was stored under "reportInfo" by addOverlay. Its display type picks the report,
        // picture or video bubble.
        RiverCheckMarkerInfoBean markerInfo = (RiverCheckMarkerInfoBean) marker.getExtraInfo().getSerializable("reportInfo");
        Intent intent = new Intent();
        if (markerInfo.getdisplayType().equals("report")) {
            view = LayoutInflater.from(HomeCheckRiverActivity.this).inflate(R.layout.map_overlay_report_bubble, null);
            TextView tv_current_location = (TextView) view.findViewById(R.id.tv_current_location);
            TextView tv_current_date = (TextView) view.findViewById(R.id.tv_current_date);
            TextView tv_questi_type = (TextView) view.findViewById(R.id.tv_questi_type);
            TextView tv_check_more = (TextView) view.findViewById(R.id.tv_check_more);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            tv_current_location.setText(markerInfo.getAddress());
            tv_current_date.setText("日期: " + markerInfo.getdate());
            tv_questi_type.setText("问题: " + markerInfo.getquesType());
            // The URI is preferred when non-empty. Otherwise the URL is loaded. Without either,
            // the thumbnail is hidden.
            if (markerInfo.geturi() != null || markerInfo.geturl() != null) {
                (markerInfo.geturi() != null && !markerInfo.geturi().toString().equals("") ? Glide.with(HomeCheckRiverActivity.this).load(markerInfo.geturi()) : Glide.with(HomeCheckRiverActivity.this).load(markerInfo.geturl()))
                        .centerCrop()
                        .error(R.drawable.default_image)
                        .placeholder(R.drawable.default_image)
                        .crossFade()
                        .into(iv_play);
            } else {
                iv_play.setVisibility(View.GONE);
            }
            tv_check_more.setOnClickListener(v -> {
                intent.putExtra("displayType", "report");
                intent.setClass(HomeCheckRiverActivity.this, RiverPhotoVideoActivity.class);
                startActivity(intent);
            });
        } else if (markerInfo.getdisplayType().equals("image")) {
            view = LayoutInflater.from(HomeCheckRiverActivity.this).inflate(R.layout.map_overlay_picture_bubble, null);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            TextView tv_check_more = (TextView) view.findViewById(R.id.tv_check_more);
            (markerInfo.geturi() != null && !markerInfo.geturi().toString().equals("") ? Glide.with(HomeCheckRiverActivity.this).load(markerInfo.geturi()) : Glide.with(HomeCheckRiverActivity.this).load(markerInfo.geturl()))
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .crossFade()
                    .into(iv_play);
            tv_check_more.setOnClickListener(v -> {
                intent.putExtra("displayType", "image");
                intent.setClass(HomeCheckRiverActivity.this, RiverPhotoVideoActivity.class);
                startActivity(intent);
            });
            iv_play.setOnClickListener(v -> {
                Intent intent1 = new Intent();
                // Local media (URI) and server media (URL) go to the preview with a different
                // image_type extra.
                if (markerInfo.geturi() != null && !markerInfo.geturi().toString().equals("")) {
                    intent1.putExtra("image_type", "local");
                    intent1.putExtra("image", markerInfo.geturi());
                } else {
                    intent1.putExtra("image_type", "net");
                    intent1.putExtra("image", markerInfo.geturl());
                }
                intent1.setClass(HomeCheckRiverActivity.this, ImagePreviewActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent1,
                            ActivityOptions.makeSceneTransitionAnimation(HomeCheckRiverActivity.this, iv_play, getString(R.string.trans_image)).toBundle());
                } else {
                    startActivity(intent1);
                }
            });
        } else {
            view = LayoutInflater.from(HomeCheckRiverActivity.this).inflate(R.layout.map_overlay_video_bubble, null);
            VideoView vv_play = (VideoView) view.findViewById(R.id.vv_play);
            TextView tv_check_more = (TextView) view.findViewById(R.id.tv_check_more);
            // A non-empty URI plays local video. Otherwise the path is taken from the server URL.
            if (markerInfo.geturi() != null && !markerInfo.geturi().toString().equals("")) {
                vv_play.setVideoURI(markerInfo.geturi());
            } else {
                vv_play.setVideoPath(markerInfo.geturl());
            }
            vv_play.setBackgroundResource(R.drawable.video_sec_bg);
            tv_check_more.setOnClickListener(view1 -> {
                intent.putExtra("displayType", "video");
                intent.setClass(HomeCheckRiverActivity.this, RiverPhotoVideoActivity.class);
                startActivity(intent);
            });
            // Each touch opens the local or network video preview. Returning false leaves the
            // touch unconsumed.
            vv_play.setOnTouchListener((view12, motionEvent) -> {
                Intent intent12 = new Intent();
                Class<?> classType;
                if (markerInfo.geturi() != null && !markerInfo.geturi().toString().equals("")) {
                    intent12.putExtra("video", markerInfo.geturi());
                    classType = VideoPreviewLocalActivity.class;
                } else {
                    intent12.putExtra("video", markerInfo.geturl());
                    classType = VideoPreviewNetActivity.class;
                }
                intent12.setClass(HomeCheckRiverActivity.this, classType);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent12,
                            ActivityOptions.makeSceneTransitionAnimation(HomeCheckRiverActivity.this, vv_play, getString(R.string.trans_image)).toBundle());
                } else {
                    startActivity(intent12);
                }
                return false;
            });
        }
        LatLng ll = marker.getPosition();
        // The bubble is anchored at the marker with a y offset of -120.
        InfoWindow mInfoWindow = new InfoWindow(view, ll, -120);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    public void startCheckRiver(String address, String lat, String lon) {//开始巡河
        // Keeps the start coordinates for the first track upload once the server confirms the
        // start.
        startJlat = lat;
        startJlon = lon;
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
        params.put("startAddress", address);
        params.put("courseName", riverName);
        params.put("reachName", reachName);
        params.put("projId", "124");
        // The presenter answers through updateView case 3, where the status decides the next
        // state.
        presenter.startCheckRiver(loadingDialog, params, "http://203.0.113.10:9907/app/river/startXRiver");
    }

    public void stopCheckRiver() {
        showLoading();
        HashMap<String, String> parames = new HashMap<>();
        parames.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
        // The end request uses the last address and GCJ/WGS84 values, which stay null if no
        // geocode has succeeded.
        parames.put("endAddress", address);
        parames.put("XRiverId", mXRiverId);
        parames.put("lat", finalLat);
        parames.put("lon", finalLon);
        parames.put("glat", glat);
        parames.put("glon", glon);
        presenter.stopCheckRiver(loadingDialog, parames, "http://203.0.113.10:9907/app/river/endXRiver");
    }

    public void submitCheckRiver(String lat, String lon, String glat, String glon) {//提交巡河信息
        // Uploads one track point under the current patrol id.
        HashMap<String, String> uploadMap = new HashMap<>();
        uploadMap.put("XRiverId", mXRiverId);
        uploadMap.put("lat", lat);
        uploadMap.put("lon", lon);
        uploadMap.put("glat", glat);
        uploadMap.put("glon", glon);
        uploadMap.put("projId", "124");
        // A null dialog is passed and showLoading is not called, so these frequent uploads show no
        // loading dialog.
        presenter.submitCheckRiver(null, uploadMap, "http://203.0.113.10:9907/app/river/XRiverLocationUpload");
    }

    @Override
    public void updateView(int type) {
        // Called by the presenter once a request succeeds. Each case reads the bean the presenter
        // filled for that type.
        switch (type) {
            case 1:
                // A null data object leaves the screen waiting, with no further request.
                checkUnFinishBean.DataBean unfinishedCheck = presenter.getcheckUnFinishBean().getData();
                logger.i("test=是否继续巡河=" + (unfinishedCheck != null ? unfinishedCheck.getNotEnd() : null));
                if (unfinishedCheck != null) {
                    // notEnd 1 means an unfinished patrol exists, so its data is loaded. Otherwise
                    // the river list is loaded so a new patrol can be picked.
                    if (1 == unfinishedCheck.getNotEnd()) {//有历史巡河记录
                        mXRiverId = unfinishedCheck.getXRiverId();
                        queryLastChecking(mXRiverId);
                    } else {//无来史巡河纪录
                        getRiverData();
                    }
                }
                break;
            case 6:
                RiversBean riversBean = presenter.getRiversBean();
                // An empty or missing list blocks the patrol with a message.
                if (null != riversBean.getData() && riversBean.getData().size() > 0) {
                    List<RiversBean.DataBean> data = riversBean.getData();
                    // Builds the parallel river and reach lists. A river with no reaches gets an
                    // empty inner list, which the picker callback handles.
                    for (int i = 0; i < data.size(); i++) {
                        riverNames.add(data.get(i).getCourseName());
                        List<RiversBean.DataBean.ReachBean> reach = data.get(i).getReach();
                        List<String> reachNames1 = new ArrayList<>();
                        for (int j = 0; j < reach.size(); j++) {
                            reachNames1.add(reach.get(j).getReachName());
                        }
                        reachNames.add(reachNames1);
                    }
                    // Records the width now so the picker's dismiss listener can tell a size
                    // change apart.
                    lastScreenWidth = ComUtils.screenWidth(this);
                    showOptionDialog();
                } else {
                    showSnackbar(Prompt.ERROR, "无河道信息，暂不能巡河");
                }
                break;
            case 3:
                StartRiverBean.DataBean riverBean = presenter.getStartRiverBean().getData();
                // Status "2" is a new patrol, "1" continues one, "3" is an operation failure and
                // "0" a timeout. Any other value shows a generic failure.
                String status = riverBean.getStatus();
                if (status.equals("2")) {//开始巡河
                    showSnackbar(Prompt.SUCCESS, "开始巡河");
                    mXRiverId = riverBean.getXRiverId();
                    latlonData = null;
                    locationType = LOCATION_TYPE.CHECKING_LOCATION;
                    DataUtil.videoList.clear();
                    DataUtil.imageList.clear();
                    DataUtil.reportList.clear();
                    // The start fix is uploaded as the first track point, since it was geocoded
                    // before the patrol id existed.
                    submitCheckRiver(startJlat, startJlon, glat, glon);
                } else if (status.equals("3")) {
                    // On failure or timeout, location stops, so no more geocodes send start
                    // requests.
                    showSnackbar(Prompt.SUCCESS, "巡河操作失败,请稍后再试!");
                    if (null != locationClient)
                        locationClient.stop();
                } else if (status.equals("0")) {//巡河已超时
                    showSnackbar(Prompt.SUCCESS, "巡河已超时!");
                    if (null != locationClient)
                        locationClient.stop();
                } else if (status.equals("1")) {//继续巡河
                    showSnackbar(Prompt.SUCCESS, "继续巡河");
                    // Unlike status "2", this keeps latlonData and uploads no start point.
                    mXRiverId = riverBean.getXRiverId();
                    locationType = LOCATION_TYPE.CHECKING_LOCATION;
                    DataUtil.videoList.clear();
                    DataUtil.imageList.clear();
                    DataUtil.reportList.clear();
                } else {
                    showSnackbar(Prompt.SUCCESS, "巡河失败");
                }
                break;
            case 4://结束巡河
                showSnackbar(Prompt.SUCCESS, "结束巡河");
                // Finish and the clearing of the shared session lists happen about one second
                // after the snackbar is shown.
                new Thread(() -> handler.postDelayed(() -> {
                    DataUtil.videoList.clear();
                    DataUtil.imageList.clear();
                    DataUtil.reportList.clear();
                    finish();
                }, 1000)).start();
                break;
            case 2:
                showSnackbar(Prompt.SUCCESS, "继续巡河");
                // Restores the unfinished patrol. Each index of latlonData holds one kind of
                // record.
                latlonData = presenter.getUnFinishRiverBean().getData();
                if (null != latlonData && latlonData.size() > 0) {
                    if (null != latlonData.get(0) && latlonData.get(0).size() > 0) {
                        // The last server point becomes the end coordinates, so ending works
                        // before any new fix is geocoded.
                        Map<String, Double> latLonMap = LatLonChangeUtil.bd_encrypt(Double.parseDouble(latlonData.get(0).get(latlonData.get(0).size() - 1).getLat()), Double.parseDouble(latlonData.get(0).get(latlonData.get(0).size() - 1).getLon()));
                        finalLat = String.valueOf(latLonMap.get("lat"));
                        finalLon = String.valueOf(latLonMap.get("lon"));
                        // Every server point is passed through LatLonChangeUtil.bd_encrypt before
                        // it joins the drawn track.
                        for (UnFinishRiverBean.DataBean dataBean : latlonData.get(0)) {
                            Map<String, Double> latLonMap1 = LatLonChangeUtil.bd_encrypt(Double.parseDouble(dataBean.getLat()), Double.parseDouble(dataBean.getLon()));
                            checkPoints.add(new LatLng(latLonMap1.get("lat"), latLonMap1.get("lon")));
                        }
                    }
                    // Each media kind is loaded from the server copy. dataSource must be "server"
                    // before each setMarkerInfo call.
                    if (null != latlonData.get(2) && latlonData.get(2).size() > 0) {
                        dataSource = "server";
                        setMarkerInfo("report");
                    }
                    if (null != latlonData.get(1) && latlonData.get(1).size() > 0) {
                        dataSource = "server";
                        setMarkerInfo("image");
                    }
                    if (null != latlonData.get(4) && latlonData.get(4).size() > 0) {
                        dataSource = "server";
                        setMarkerInfo("video");
                    }
                }
                // From now on, each geocoded fix adds and uploads a track point.
                locationType = LOCATION_TYPE.LAST_LOCATION;
                // Location starts here and the interval changes to 4000 ms while the client runs.
                locationClient.start();
                setLocationOption(4000);
                break;
        }
    }

    /**
     * Adds one marker per entry in markerInfos, with an icon chosen by display type, then centres
     * the map on the last one. Each marker carries its bean in a Bundle under "reportInfo", which
     * showReportMarks reads back on click.
     */
    public void addOverlay(String displayType) {
        LatLng ll = null;
        try {
            if (displayType.equals("report")) {
                View view = null;
                // Any display type other than "report" or "image" is drawn as a video.
                for (int i = 0; i < markerInfos.size(); i++) {
                    view = getLayoutInflater().inflate(R.layout.river_display_bubble, null);
                    ImageView iv_mark_pic = (ImageView) view.findViewById(R.id.iv_mark_pic);
                    iv_mark_pic.setBackgroundResource(R.drawable.river_check_report);
                    ll = new LatLng(markerInfos.get(i).getLatitude(), markerInfos.get(i).getLongitude());
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    OverlayOptions ooD = new MarkerOptions().position(ll).icon(bitmapDescriptor)
                            .visible(true).flat(true).zIndex(9);
                    Marker mMarkerD = (Marker) (mBaiduMap.addOverlay(ooD));
                    mBinding.bmapView.invalidate();
                    Bundle bundle = new Bundle();
                    // The key must match the one showReportMarks reads.
                    bundle.putSerializable("reportInfo", markerInfos.get(i));
                    mMarkerD.setExtraInfo(bundle);
                }
            } else if (displayType.equals("image")) {
                View view = null;
                for (int i = 0; i < markerInfos.size(); i++) {
                    view = getLayoutInflater().inflate(R.layout.river_display_bubble, null);
                    ImageView iv_mark_pic = (ImageView) view.findViewById(R.id.iv_mark_pic);
                    iv_mark_pic.setBackgroundResource(R.drawable.river_check_img);
                    ll = new LatLng(markerInfos.get(i).getLatitude(), markerInfos.get(i).getLongitude());
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    OverlayOptions ooD = new MarkerOptions().position(ll).icon(bitmapDescriptor)
                            .visible(true).flat(true).zIndex(9);
                    Marker mMarkerD = (Marker) (mBaiduMap.addOverlay(ooD));
                    mBinding.bmapView.invalidate();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reportInfo", markerInfos.get(i));
                    mMarkerD.setExtraInfo(bundle);
                }
            } else {
                View view = null;
                for (int i = 0; i < markerInfos.size(); i++) {
                    view = getLayoutInflater().inflate(R.layout.river_display_bubble, null);
                    ImageView iv_mark_pic = (ImageView) view.findViewById(R.id.iv_mark_pic);
                    iv_mark_pic.setBackgroundResource(R.drawable.river_check_video);
                    ll = new LatLng(markerInfos.get(i).getLatitude(), markerInfos.get(i).getLongitude());
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    OverlayOptions ooD = new MarkerOptions().position(ll).icon(bitmapDescriptor)
                            .visible(true).flat(true).zIndex(9);
                    Marker mMarkerD = (Marker) (mBaiduMap.addOverlay(ooD));
                    mBinding.bmapView.invalidate();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reportInfo", markerInfos.get(i));
                    mMarkerD.setExtraInfo(bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ll holds the position of the last marker added, so the camera jumps there.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLng(ll);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    private void setMarkerInfo(String displayType) {
        // Builds marker beans for one display type, then calls addOverlay if any were made. Server
        // data adds every record of that kind, while local data adds only the newest session
        // entry. A parsing exception is printed and leaves whatever beans were built before it.
        markerInfos = new ArrayList<RiverCheckMarkerInfoBean>();
        try {
            if (displayType.equals("report")) {
                String url = null;
                Uri uri = null;
                // Server records are converted with bd_encrypt. Their first file path, if any, is
                // appended to the server base address as a URL.
                if (dataSource.equals("server")) {
                    List<UnFinishRiverBean.DataBean> reportLIsts = latlonData.get(2);
                    for (int i = 0; i < reportLIsts.size(); i++) {
                        Map<String, Double> latLonMap2 = LatLonChangeUtil.bd_encrypt(Double.parseDouble(reportLIsts.get(i).getLat()), Double.parseDouble(reportLIsts.get(i).getLon()));
                        double lat2 = latLonMap2.get("lat");
                        double lon2 = latLonMap2.get("lon");
                        url = null;
                        List<String> file = reportLIsts.get(i).getfile();
                        if (file != null && file.size() > 0) {
                            // A record with no file keeps a null URL, and showReportMarks then
                            // hides the thumbnail.
                            url = "http://203.0.113.10:9907" + file.get(0);
                        }
                        markerInfos.add(new RiverCheckMarkerInfoBean(displayType, lat2, lon2, reportLIsts.get(i).getdate(), reportLIsts.get(i).getlocName(), "", url, reportLIsts.get(i).getremark(), reportLIsts.get(i).getproblemType(),
                                reportLIsts.get(i).getincidentType(), reportLIsts.get(i).getpeople()));
                    }
                } else {
                    // The newest entry of DataUtil.reportList is read. Its keys must match those
                    // written when the report was saved.
                    int position = DataUtil.reportList.size() - 1;
                    double lat2 = Double.parseDouble((String) DataUtil.reportList.get(position).get("Lat"));
                    double lon2 = Double.parseDouble((String) DataUtil.reportList.get(position).get("lon"));
                    List<String> file = (ArrayList<String>) DataUtil.reportList.get(position).get("imgFile");
                    if (file != null && file.size() > 0) {
                        uri = Uri.parse(file.get(0));
                    }
                    markerInfos.add(new RiverCheckMarkerInfoBean(displayType, lat2, lon2, "", DataUtil.reportList.get(position).get("locName").toString(), "", uri, DataUtil.reportList.get(position).get("remarks").toString(), DataUtil.reportList
                            .get(position).get("problemType").toString(), DataUtil.reportList.get(position).get("incidentType").toString(), DataUtil.reportList.get(position).get("name").toString()));
                }

            } else if (displayType.equals("image")) {
                if (dataSource.equals("server")) {
                    String url = null;
                    List<UnFinishRiverBean.DataBean> ImgList = latlonData.get(1);
                    for (int i = 0; i < ImgList.size(); i++) {
                        Map<String, Double> latLonLocalMap = LatLonChangeUtil.bd_encrypt(Double.parseDouble(ImgList.get(i).getLat()), Double.parseDouble(ImgList.get(i).getLon()));
                        double lat1 = latLonLocalMap.get("lat");
                        double lon1 = latLonLocalMap.get("lon");
                        url = null;
                        List<String> file = ImgList.get(i).getfile();
                        if (file != null && file.size() > 0) {
                            url = "http://203.0.113.10:9907" + file.get(0);
                        }
                        markerInfos.add(new RiverCheckMarkerInfoBean(displayType, lat1, lon1, "", "", "", url, "", "", "", ""));
                    }
                } else {
                    // The newest session group holds exactly one item, as written by getImageData.
                    int position = DataUtil.imageList.size() - 1;
                    double lat1 = Double.parseDouble(((ArrayList<Map<String, Object>>) DataUtil.imageList.get(position).get("imgList")).get(0).get("Lat").toString());
                    double lon1 = Double.parseDouble(((ArrayList<Map<String, Object>>) DataUtil.imageList.get(position).get("imgList")).get(0).get("lon").toString());
                    Uri imgUri = Uri.parse(((ArrayList<Map<String, Object>>) DataUtil.imageList.get(position).get("imgList")).get(0).get("imgFile").toString());
                    markerInfos.add(new RiverCheckMarkerInfoBean(displayType, lat1, lon1, "", "", "", imgUri, "", "", "", ""));
                }
            } else {
                if (dataSource.equals("server")) {
                    String url = null;
                    // Videos are index 4 of latlonData.
                    List<UnFinishRiverBean.DataBean> videoList = latlonData.get(4);
                    for (int i = 0; i < videoList.size(); i++) {
                        Map<String, Double> latLonVideoMap = LatLonChangeUtil.bd_encrypt(Double.parseDouble(videoList.get(i).getLat()), Double.parseDouble(videoList.get(i).getLon()));
                        double lat3 = latLonVideoMap.get("lat");
                        double lon3 = latLonVideoMap.get("lon");
                        url = null;
                        List<String> file = videoList.get(i).getfile();
                        if (file != null && file.size() > 0) {
                            url = "http://203.0.113.10:9907" + file.get(0);
                        }
                        markerInfos.add(new RiverCheckMarkerInfoBean(displayType, lat3, lon3, "", "", "", url, "", "", "", ""));
                    }
                } else {
                    int position = DataUtil.videoList.size() - 1;
                    double lat3 = Double.parseDouble(((ArrayList<Map<String, Object>>) DataUtil.videoList.get(position).get("videoList")).get(0).get("Lat").toString());
                    double lon3 = Double.parseDouble(((ArrayList<Map<String, Object>>) DataUtil.videoList.get(position).get("videoList")).get(0).get("lon").toString());
                    Uri videoUri = Uri.parse(((ArrayList<Map<String, Object>>) DataUtil.videoList.get(position).get("videoList")).get(0).get("videoFile").toString());
                    markerInfos.add(new RiverCheckMarkerInfoBean(displayType, lat3, lon3, "", "", "", videoUri, "", "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result adds nothing and leaves the camera where it is.
        if (markerInfos.size() > 0) {
            addOverlay(displayType);
        }
    }

    private void showAnimationDialog() {
        // The select dialog is created once and reused, and a second show is skipped while it is
        // open.
        if (null == actionDialog) {
            actionDialog = new SelectDialog(this);
        }
        actionDialog.setClickListener(this);
        if (!actionDialog.isShowing()) {
            actionDialog.show();
        }
    }

    private void showExitDialog() {
        // A new dialog is made each time, so onConfigurationChanged can rebuild it.
        exitDialog = new CustomNoticeDialog(this);
        exitDialog.show();
        exitDialog.setNegtBtnTextColor(getString(R.string.dialog_negative), ContextCompat.getColor(this, R.color.ios_red), 16);
        exitDialog.setPosiBtnText(getString(R.string.dialog_positive), ContextCompat.getColor(this, R.color.black), 16);
        exitDialog.setMessage(getString(R.string.dialog_msg), ContextCompat.getColor(this, R.color.black), 16);
        exitDialog.setTitle(0, getString(R.string.dialog_title), ContextCompat.getColor(this, R.color.black), 18);
        exitDialog.setmClickListener(new CustomNoticeDialog.ClickListener() {
            @Override
            public void onNegtiveListener() {
                exitDialog.dismiss();
            }

            @Override
            public void onPositiveListener() {
                // Confirming stops location, clears the session media lists and closes. No end
                // request is sent here; ending the patrol goes through the stop action.
                if (null != locationClient)
                    locationClient.stop();
                exitDialog.dismiss();
                DataUtil.videoList.clear();
                DataUtil.imageList.clear();
                DataUtil.reportList.clear();
                finish();
            }
        });
    }

    /**
     * REQ_QR_CODE is used both as the permission request code and as the scanner's activity request
     * code; both callbacks check it.
     */
    private void showLocationDialog() {
        // Opens the QR scanner if camera permission is held. Otherwise it asks for permission, and
        // onRequestPermissionsResult then opens the scanner.
        if (PermissionUtils.checkCameraPermissions(this)) {
            Intent intent = new Intent(HomeCheckRiverActivity.this, CaptureActivity.class);
            startActivityForResult(intent, Constant.REQ_QR_CODE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestCameraPermissions(HomeCheckRiverActivity.this, Constant.REQ_QR_CODE);
            } else {
                Toasty.info(this, R.string.camera_permission, Toast.LENGTH_LONG, true).show();
            }
        }
    }

    private void showOptionDialog() {
        // The picker's confirm callback stores the chosen river and reach, then starts location.
        // The first geocoded fix then sends the start request, because locationType is still
        // DEFAULT.
        optionsPicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // A river without reaches sends an empty reach name.
            if (null == reachNames.get(options1) || reachNames.get(options1).size() <= 0) {//有水域没有河段
                riverName = riverNames.get(options1);
                reachName = "";
            } else {
                riverName = riverNames.get(options1);
                reachName = reachNames.get(options1).get(option2);
            }
            // Location starts only after a river is chosen, so no start request can go out without
            // one.
            locationClient.start();
            setLocationOption(4000);

        })
                .setVisibility(1)//设置显示类型
                .setBgColor(Color.parseColor("#f5f5f5"))
                .setContentTextSize(16)
                .setLinkage(true)
                .setCyclic(false, false)
                .setSelectOptions(0, 0)
                .setOutSideCancelable(false)
                .build();
        // Back and outside taps cannot close the picker, so the user must choose.
        optionsPicker.setKeyBackCancelable(false);
        // Linked two-level data: the second column shows the reaches of the selected river.
        optionsPicker.setPicker(riverNames, reachNames);
        optionsPicker.setOnDismissListener(o -> {
            // The listener reads the optionsPicker field, so after a rotation it may refer to the
            // replacement picker. The width check keeps a dismissal caused by the size change from
            // marking that picker as not showing.
            if (lastScreenWidth == ComUtils.screenWidth(HomeCheckRiverActivity.this))
                optionsPicker.isShowing = false;
            lastScreenWidth = ComUtils.screenWidth(HomeCheckRiverActivity.this);
        });
        optionsPicker.show(Gravity.CENTER);
    }
}
