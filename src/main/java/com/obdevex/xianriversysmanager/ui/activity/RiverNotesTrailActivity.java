/*
 * Displays one river patrol on a Baidu map. initData sends the cruiseId received through ARouter
 * to the presenter. When the presenter calls back updateView, the response's groups are stored in
 * the static latlonData: group 0 becomes a dotted route with start and end markers, and groups 2,
 * 1 and 4 become report, image and video markers. Each marker group is built in two passes,
 * setMarkerInfo and then addOverlay, which must walk the same list in the same order. Tapping a
 * marker that carries info opens a bubble whose picture or video leads to a preview screen, and
 * tapping the map closes it.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverNotesTrailBinding;
import com.obdevex.xianriversysmanager.model.bean.QueryLastlatLonBean;
import com.obdevex.xianriversysmanager.model.bean.RiverCheckMarkerInfoBean;
import com.obdevex.xianriversysmanager.presenter.RiverNotesTrailPresenter;
import com.obdevex.xianriversysmanager.util.LatLonChangeUtil;
import com.trycatch.mysnackbar.Prompt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡河轨迹
 */
@Route(path = "/app/RiverNotesTrailActivity")
public class RiverNotesTrailActivity extends BaseActivity {
    /**
     * The outer list is indexed by group as updateView reads it: 0 holds route points, 1 images, 2
     * reports and 4 videos. Being static, it is shared by every instance of this activity and
     * replaced on each updateView.
     */
    public static List<List<QueryLastlatLonBean.DataBean>> latlonData;
    /**
     * Rebuilt on every setMarkerInfo call for one group. Entry i describes the i-th point of that
     * group and is attached to the i-th marker in addOverlay.
     */
    ArrayList<RiverCheckMarkerInfoBean> markerInfos;

    private BaiduMap mBaiduMap;
    /**
     * Set by drawPolyLine. getAngle(int) reads its points, so it stays null until a route of two
     * or more points has been drawn.
     */
    private Polyline mPolyline;
    /**
     * Assigned twice in drawPolyLine, so after drawing it refers to the end marker.
     */
    private Marker mMoveMarker;
    private RiverNotesTrailPresenter presenter;
    private ActivityRiverNotesTrailBinding mBinding;

    /**
     * True while the normal map type is shown; flipped by the map type toggle.
     */
    private boolean isNormal = true;


    /**
     * Injected by ARouter from the navigation extra named cruiseId and passed unchanged to
     * requestData.
     */
    @Autowired(name = "cruiseId")
    String cruiseId;

    @Override
    protected void initData() {
        // Uses the presenter that initView creates.
        requestData(cruiseId);
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_river_notes_trail);
        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true, "巡河");
        // The presenter is created and attached before any request, since requestData sends
        // through it and updateView reads its result.
        presenter = new RiverNotesTrailPresenter(this);
        presenter.onAttached(this);
        mBaiduMap = mBinding.bmapView.getMap();
        mBinding.bmapView.removeViewAt(1);
        mBinding.tvBaiduChange.chanageMapState(isNormal);
        // Picks the type opposite to the current flag and then flips the flag, so each tap
        // alternates between normal and satellite.
        mBinding.tvBaiduChange.setOnClickListener(v -> {
            if (mBaiduMap != null) {
                mBaiduMap.setMapType(isNormal ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
                isNormal = !isNormal;
            }
        });
        // Tapping the map closes any open marker bubble; POI taps return false and are left
        // unhandled here.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mBaiduMap != null) {
                    mBaiduMap.hideInfoWindow();
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        // Returns true to report the click as handled; the bubble itself is built in
        // showReportMarks.
        mBaiduMap.setOnMarkerClickListener(marker -> { //检查记录点击事件
            marker.startAnimation();
            showReportMarks(marker);
            return true;
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed along with the activity, and the presenter is released.
        mBinding.bmapView.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // Only the press of the back key, not its release, finishes the activity; other keys get
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView follows the activity's pause.
        mBinding.bmapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the activity's resume.
        mBinding.bmapView.onResume();
    }

    /**
     * Shows the loading dialog and hands it to the presenter with the request parameters. A result
     * arrives later in updateView, and an error in showErrorSnack.
     */
    public void requestData(String cruise) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("cruiseId", cruise);
        // The project id is fixed; only the cruise id varies per request.
        params.put("projId", "124");
        presenter.getTrail(loadingDialog, params, "http://203.0.113.10:9907/app/river/checkOneCruise");
    }

    @Override
    public void showErrorSnack(String msg, int requestCode) {
        // The request code is ignored, so every error shows the same error snackbar.
        showSnackbar(Prompt.ERROR, msg);
    }

    private void drawPolyLine(List<LatLng> latLngList) {
        // With fewer than two points nothing is drawn at all, neither the line nor the start and
        // end markers.
        if (latLngList.size() < 2) return;
        PolylineOptions ooPolyline = new PolylineOptions()
                .points(latLngList)
                .width(10)
                .color(ContextCompat.getColor(this, R.color.blue))
                .dottedLine(true);
        mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
        //添加起点
        View startPoint = getLayoutInflater().inflate(R.layout.river_display_bubble, null);
        ImageView iv_mark_pic2 = (ImageView) startPoint.findViewById(R.id.iv_mark_pic);
        iv_mark_pic2.setBackgroundResource(R.drawable.map_start_img);
        OverlayOptions markerOptions2 = new MarkerOptions()
                .position(latLngList.get(0))
                .icon(BitmapDescriptorFactory.fromView(startPoint))
                .visible(true)
                .flat(true)
                .zIndex(9);
        // The start and end markers carry no extra info bundle, so clicking them opens no bubble.
        mMoveMarker = (Marker) mBaiduMap.addOverlay(markerOptions2);
        //添加终点
        View endPoint = getLayoutInflater().inflate(R.layout.river_display_bubble, null);
        ImageView iv_mark_pic1 = (ImageView) endPoint.findViewById(R.id.iv_mark_pic);
        iv_mark_pic1.setBackgroundResource(R.drawable.map_end_img);
        OverlayOptions markerOptions1 = new MarkerOptions()
                .position(latLngList.get(latLngList.size() - 1))
                .icon(BitmapDescriptorFactory.fromView(endPoint))
                .visible(true)
                .flat(true)
                .zIndex(9);
        mMoveMarker = (Marker) mBaiduMap.addOverlay(markerOptions1);
        // Centers the camera on the last point, where the patrol ended, at zoom level 20.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLngList.get(latLngList.size() - 1), 20);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * 根据 index 获取轨迹点x,y轴上的角度
     */
    private double getAngle(int index) {
        // A following point is needed. With three points, index 1 pairs points 1 and 2, while
        // index 2 throws.
        if ((index + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(index);
        LatLng endPoint = mPolyline.getPoints().get(index + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        // The result is in degrees, with heading north as 0 and growing counter-clockwise:
        // northeast gives -45 and northwest gives 45.
        double slope = getSlope(startPoint, endPoint);
        // MAX_VALUE is getSlope's marker for equal longitudes. A straight northward segment yields
        // 0, and anything else yields 180.
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        // Whenever the latitude change is non-zero, this product has the sign of the longitude
        // change, so westward segments get 180 added to move atan's -90..90 result into the other
        // half. Trace: dLat 1 and dLon -1 give slope -1, product -1, atan -45, and -45 + 180 - 90
        // = 45.
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        // Math.atan returns radians; the next line converts them to degrees.
        double radio = Math.atan(slope);
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }

    /**
     * 根据两点计算斜率
     */
    private double getSlope(LatLng startPoint, LatLng endPoint) {
        // Returns the MAX_VALUE marker instead of dividing by zero; getAngle tests for it.
        if (endPoint.longitude == startPoint.longitude) {
            return Double.MAX_VALUE;
        }
        // Rise in latitude over run in longitude. For example, from lat 0, lon 0 to lat 2, lon 1
        // this gives 2.
        return (endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude);
    }

    /**
     * Builds one info bean per point of the group named by type. Any type other than report or
     * image reads group 4 as video.
     */
    private void setMarkerInfo(String type) {
        markerInfos = new ArrayList<>();
        try {
            if (type.equals("report")) {
                List<QueryLastlatLonBean.DataBean> reports = latlonData.get(2);
                for (int i = 0; i < reports.size(); i++) {
                    String picurl = null;
                    // Coordinate strings are parsed and passed through bd_encrypt, which returns a
                    // map keyed lat and lon. addOverlay repeats the same conversion, so bean and
                    // marker positions match.
                    Map<String, Double> map = LatLonChangeUtil.bd_encrypt(Double.parseDouble(reports.get(i).getLat()),
                            Double.parseDouble(reports.get(i).getLon()));
                    double lat = map.get("lat");
                    double lon = map.get("lon");
                    ArrayList<String> files = reports.get(i).getfile();
                    // Only the first file is used, prefixed with the server root. With no files,
                    // picurl stays null, which showReportMarks uses to hide the report picture.
                    if (files != null && files.size() > 0) {
                        picurl = "http://203.0.113.10:9907" + files.get(0);
                    }
                    // Report beans carry date, location name, remark, problem type, incident type
                    // and people; image and video beans carry only position and url.
                    RiverCheckMarkerInfoBean infoBean = new RiverCheckMarkerInfoBean("report", lat, lon, reports.get(i).getdate(), reports.get(i).getlocName(),
                            "", picurl, reports.get(i).getremark(), reports.get(i).getproblemType(), reports.get(i).getincidentType(), reports.get(i).getpeople());
                    markerInfos.add(infoBean);
                }
            } else if (type.equals("image")) {
                List<QueryLastlatLonBean.DataBean> images = latlonData.get(1);
                for (int i = 0; i < images.size(); i++) {
                    String picurl = null;
                    Map<String, Double> map = LatLonChangeUtil.bd_encrypt(Double.parseDouble(images.get(i).getLat()),
                            Double.parseDouble(images.get(i).getLon()));
                    double lat = map.get("lat");
                    double lon = map.get("lon");
                    ArrayList<String> files = images.get(i).getfile();
                    if (files != null && files.size() > 0) {
                        picurl = "http://203.0.113.10:9907" + files.get(0);
                    }
                    RiverCheckMarkerInfoBean infoBean = new RiverCheckMarkerInfoBean("image", lat, lon, "", "", "", picurl, "", "", "", "");
                    markerInfos.add(infoBean);
                }
            } else {
                List<QueryLastlatLonBean.DataBean> videos = latlonData.get(4);
                for (int i = 0; i < videos.size(); i++) {
                    String picurl = null;
                    Map<String, Double> map = LatLonChangeUtil.bd_encrypt(Double.parseDouble(videos.get(i).getLat()),
                            Double.parseDouble(videos.get(i).getLon()));
                    double lat = map.get("lat");
                    double lon = map.get("lon");
                    ArrayList<String> files = videos.get(i).getfile();
                    if (files != null && files.size() > 0) {
                        picurl = "http://203.0.113.10:9907" + files.get(0);
                    }
                    RiverCheckMarkerInfoBean infoBean = new RiverCheckMarkerInfoBean("video", lat, lon, "", "", "", picurl, "", "", "", "");
                    markerInfos.add(infoBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // addOverlay runs right after this type's beans are built, because the next setMarkerInfo
        // call replaces markerInfos. With no beans, no markers are added.
        if (markerInfos.size() > 0)
            addOverlay(type);
    }

    /**
     * Places one marker per point, with an icon chosen by type. Each marker carries a bundle whose
     * reportInfo entry is markerInfos.get(i), which showReportMarks reads back on click.
     */
    public void addOverlay(String type) {
        // Holds the position of the last marker placed; after the loop the camera moves there.
        LatLng latLng = null;
        try {
            if (type.equals("report")) {
                List<QueryLastlatLonBean.DataBean> reports = latlonData.get(2);
                for (int i = 0; i < reports.size(); i++) {
                    View overlay = getLayoutInflater().inflate(R.layout.river_display_bubble, null);
                    ImageView iv_mark_pic2 = (ImageView) overlay.findViewById(R.id.iv_mark_pic);
                    iv_mark_pic2.setBackgroundResource(R.drawable.river_check_report);
                    Map<String, Double> map = LatLonChangeUtil.bd_encrypt(Double.parseDouble(reports.get(i).getLat()),
                            Double.parseDouble(reports.get(i).getLon()));
                    latLng = new LatLng(map.get("lat"), map.get("lon"));
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(overlay);
                    OverlayOptions overlayOptions = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap)
                            .visible(true)
                            .flat(true)
                            .zIndex(9);
                    Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                    mBinding.bmapView.invalidate();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reportInfo", markerInfos.get(i));
                    marker.setExtraInfo(bundle);
                }
            } else if (type.equals("image")) {
                List<QueryLastlatLonBean.DataBean> images = latlonData.get(1);
                for (int i = 0; i < images.size(); i++) {
                    View overlay1 = getLayoutInflater().inflate(R.layout.river_display_bubble, null);
                    ImageView iv_mark_pic1 = (ImageView) overlay1.findViewById(R.id.iv_mark_pic);
                    iv_mark_pic1.setBackgroundResource(R.drawable.river_check_img);
                    Map<String, Double> map = LatLonChangeUtil.bd_encrypt(Double.parseDouble(images.get(i).getLat()),
                            Double.parseDouble(images.get(i).getLon()));
                    latLng = new LatLng(map.get("lat"), map.get("lon"));
                    BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromView(overlay1);
                    OverlayOptions overlayOptions1 = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap2)
                            .visible(true)
                            .flat(true)
                            .zIndex(9);
                    Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions1);
                    mBinding.bmapView.invalidate();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reportInfo", markerInfos.get(i));
                    marker.setExtraInfo(bundle);
                }
            } else {
                List<QueryLastlatLonBean.DataBean> videos = latlonData.get(4);
                for (int i = 0; i < videos.size(); i++) {
                    View overlay = getLayoutInflater().inflate(R.layout.river_display_bubble, null);
                    ImageView iv_mark_pic2 = (ImageView) overlay.findViewById(R.id.iv_mark_pic);
                    iv_mark_pic2.setBackgroundResource(R.drawable.river_check_video);
                    Map<String, Double> map = LatLonChangeUtil.bd_encrypt(Double.parseDouble(videos.get(i).getLat()),
                            Double.parseDouble(videos.get(i).getLon()));
                    latLng = new LatLng(map.get("lat"), map.get("lon"));
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(overlay);
                    OverlayOptions overlayOptions = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap)
                            .visible(true)
                            .flat(true)
                            .zIndex(9);
                    Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                    mBinding.bmapView.invalidate();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reportInfo", markerInfos.get(i));
                    marker.setExtraInfo(bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //改变地图状态
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(msu);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showReportMarks(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // Markers without a bundle, such as the route's start and end, open nothing.
        if (extraInfo == null) return;
        RiverCheckMarkerInfoBean marker_info = (RiverCheckMarkerInfoBean) extraInfo.getSerializable("reportInfo");
        View view;
        // One Intent is shared by the bubble's listeners and is only filled in when a listener
        // fires.
        Intent intent = new Intent();
        if (marker_info.getdisplayType().equals("report")) {
            view = LayoutInflater.from(this).inflate(R.layout.map_overlay_report_bubble, null);
            TextView tv_current_location = (TextView) view.findViewById(R.id.tv_current_location);
            TextView tv_current_date = (TextView) view.findViewById(R.id.tv_current_date);
            TextView tv_questi_type = (TextView) view.findViewById(R.id.tv_questi_type);
            TextView tv_check_more = (TextView) view.findViewById(R.id.tv_check_more);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            tv_current_location.setText(marker_info.getAddress());
            tv_current_date.setText("日期: " + marker_info.getdate());
            tv_questi_type.setText("问题: " + marker_info.getquesType());
            // A null url means the report had no file, so the picture view is hidden instead of
            // loaded.
            if (marker_info.geturl() != null) {
                Glide.with(this).load(marker_info.geturl())
                        .centerCrop()
                        .placeholder(R.drawable.default_image_sec)
                        .crossFade()
                        .into(iv_play);
            } else {
                iv_play.setVisibility(View.GONE);
            }


            iv_play.setOnClickListener(v -> {
                intent.putExtra("image_type", "net");
                intent.putExtra("image", marker_info.geturl());
                intent.setClass(this, ImagePreviewActivity.class);
                // From Android 5.0 on, the preview opens with a shared-element transition from the
                // tapped view under the trans_image name; older versions start it plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, iv_play, getString(R.string.trans_image)).toBundle());
                } else
                    startActivity(intent);
            });
            tv_check_more.setOnClickListener(v -> {
                // Check more opens the full notes list, whichever marker was tapped.
                router.build("/app/RiverNotesAllActivity").navigation();
            });
        } else if (marker_info.getdisplayType().equals("image")) {
            view = LayoutInflater.from(this).inflate(R.layout.map_overlay_picture_bubble, null);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            TextView tv_check_more = (TextView) view.findViewById(R.id.tv_check_more);
            // Unlike the report bubble, the picture is always loaded, with default_image as both
            // placeholder and error image.
            Glide.with(this)
                    .load(marker_info.geturl())
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .crossFade()
                    .into(iv_play);
            tv_check_more.setOnClickListener(v -> {
                router.build("/app/RiverNotesAllActivity").navigation();
            });
            iv_play.setOnClickListener(v -> {
                intent.putExtra("image_type", "net");
                intent.putExtra("image", marker_info.geturl());
                intent.setClass(this, ImagePreviewActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, iv_play, getString(R.string.trans_image)).toBundle());
                } else
                    startActivity(intent);
            });
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.map_overlay_video_bubble, null);
            VideoView vv_play = (VideoView) view.findViewById(R.id.vv_play);
            TextView tv_check_more = (TextView) view.findViewById(R.id.tv_check_more);
            // The path is only set here; playback is not started in this bubble.
            vv_play.setVideoPath(marker_info.geturl());
            vv_play.setBackgroundResource(R.drawable.video_sec_bg);
            tv_check_more.setOnClickListener(v -> {
                router.build("/app/RiverNotesAllActivity").navigation();
            });
            // Any touch event, not only a completed tap, launches the video preview. Returning
            // false leaves the event to the view as well.
            vv_play.setOnTouchListener((v, event) -> {
                intent.putExtra("video", marker_info.geturl());
                intent.setClass(this, VideoPreviewNetActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, vv_play, getString(R.string.trans_image)).toBundle());
                } else
                    startActivity(intent);
                return false;
            });
        }

        //定义用于显示该InfoWindow的坐标点
        LatLng pt = marker.getPosition();
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(view, pt, -120);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    public void updateView(int type) {
        // The result is read from the presenter rather than passed in, and it overwrites the
        // shared latlonData.
        latlonData = presenter.getQueryLastlatLonBean().getData();
        // A null or empty response draws nothing.
        if (latlonData != null && latlonData.size() > 0) {
            if (latlonData.get(0) != null && latlonData.get(0).size() > 0) {
                List<LatLng> points = new ArrayList<>();
                // Each route point is converted the same way as the marker points, so the line and
                // the markers line up.
                for (int i = 0; i < latlonData.get(0).size(); i++) {
                    Map<String, Double> map = LatLonChangeUtil.bd_encrypt(Double.parseDouble(latlonData.get(0).get(i).getLat()),
                            Double.parseDouble(latlonData.get(0).get(i).getLon()));
                    LatLng latLng = new LatLng(map.get("lat"), map.get("lon"));
                    points.add(latLng);
                }
                // drawPolyLine itself ignores routes of fewer than two points.
                drawPolyLine(points);
            }
            // Groups are handled in the order reports, images, videos, and each is handled only
            // when it is present and non-empty.
            if (latlonData.get(2) != null && latlonData.get(2).size() > 0) {
                setMarkerInfo("report");
            }
            if (latlonData.get(1) != null && latlonData.get(1).size() > 0) {
                setMarkerInfo("image");
            }
            if (latlonData.get(4) != null && latlonData.get(4).size() > 0) {
                setMarkerInfo("video");
            }
        }
    }
}
