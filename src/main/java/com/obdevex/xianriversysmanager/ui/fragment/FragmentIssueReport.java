/*
 * Shows a map centred on the device's position so the user can pick a place for an issue report,
 * then opens the report screen with coordinates and a street address. On start and on each network
 * reconnect, showGPSContacts checks the GPS provider: if it is off, a dialog sends the user to
 * location settings and onActivityResult resumes; if it is on, the permission check runs, asking
 * for it on API 23+, and then initMap. initMap starts a location client whose listener keeps only
 * the first fix, centres the map at zoom 16 and reverse-geocodes it. Every finished map move
 * reverse-geocodes the new centre, and each result refreshes the address label and the address
 * field, while lat and lon keep the first fix.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentIssueBinding;
import com.obdevex.xianriversysmanager.util.PermissionUtils;

import es.dmoral.toasty.Toasty;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

/**
 * 区域上报
 *
 */

public class FragmentIssueReport extends BaseFragment  implements OnGetGeoCoderResultListener {

    private FragmentIssueBinding mBinding;
    /**
     * Camera update for the first fix at zoom 16; it stays null until a fix arrives, so the reset
     * button does nothing before then.
     */
    private MapStatusUpdate resetUpdate;
    private BaiduMap  mBaiduMap;
    /**
     * Null until initMap runs, which is why onDestroy checks it before stopping.
     */
    public LocationClient locationClient = null;
    /**
     * Request code for the location settings screen, matched in onActivityResult.
     */
    private static final int PRIVATE_CODE = 1315;
    /**
     * Kept in a field so the button lambda can dismiss the dialog it belongs to.
     */
    private AlertDialog dialog;
    /**
     * Created in initMap with this fragment as its result listener, so results arrive in
     * onGetReverseGeoCodeResult.
     */
    private GeoCoder mSearch = null;
    /**
     * Last reverse-geocoded address of the map centre; null until the first successful lookup.
     */
    private String address;
    private double lat;
    private double lon;
    /**
     * True while the normal map type is shown; the map-type button flips it after each switch.
     */
    private boolean isNormal=true;
    public static FragmentIssueReport newInstance() {
        return new FragmentIssueReport();
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_issue;
    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
        setStateBarHeight();
        mBinding.setClickListener(new ReportClickPresenter());
        // Runs the whole GPS, permission and map chain as soon as the views are bound.
        showGPSContacts();
    }

    @Override
    void loadData() {

    }

    @Override
    protected void onNetworkConnected() {
        showGPSContacts();
    }

    public void checkLocationPermissions(){
        // Runtime permissions exist only from API 23; below it the map is set up at once. Request
        // code 100 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.checkLocaPermissions(getActivity())) {
                PermissionUtils.requestLocaPermissions(getActivity(), 100);
            } else {
                initMap();
            }
        } else {
            initMap();
        }
    }
    public void showGPSContacts() {
        // LOCATION_SERVICE is a static constant, here read through the activity reference.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        // 判断GPS是否正常启动
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            checkLocationPermissions();
        } else {
            showOpenDialog();
        }

    }
    private void showOpenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("系统检测到未开启GPS定位服务,请开启");
        // The only button on the dialog; it opens the settings screen for a result instead of
        // enabling GPS itself.
        builder.setNegativeButton("开启", (dialogInterface, which) -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The result comes back to onActivityResult with PRIVATE_CODE.
            startActivityForResult(intent, PRIVATE_CODE);
        });
        dialog = builder.create();
        dialog.show();
    }
    /**
     * Set as the binding's click listener; clickView dispatches on the clicked view's id.
     */
    public class ReportClickPresenter{
        public void clickView(View view){
            switch (view.getId()){
                case R.id.iv_report:
                    // Before the first fix lat and lon are still 0.0 and address may be null, and
                    // these are what the report screen receives.
                    router.build("/app/QuestionReportActivity")
                            .withDouble("Lat",lat)
                            .withDouble("Lon",lon)
                            .withString("Address",address)
                            .navigation();
                    break;
                case R.id.tv_baidu_change:
                    if(mBaiduMap==null)return;
                    // With isNormal true the map switches to satellite and the flag becomes false;
                    // the next click returns it to normal.
                    mBaiduMap.setMapType(isNormal?BaiduMap.MAP_TYPE_SATELLITE:BaiduMap.MAP_TYPE_NORMAL);
                    isNormal=!isNormal;
                    break;
                case R.id.ivb_reset:
                    // Animates back to the first fix; this also ends in onMapStatusChangeFinish,
                    // so the address is looked up again.
                    if(mBaiduMap!=null&&resetUpdate!=null) mBaiduMap.animateMapStatus(resetUpdate);

                    break;
            }
        }
    }

    public void initMap(){
        // A reconnect or a second answer reaches here again; the map is set up once.
        if (mBaiduMap != null) return;
        // Everything below runs once per fragment because of the guard above.
        mBaiduMap = mBinding.MapView.getMap();
        //去掉地图上的百度logo
        mBinding.MapView.showZoomControls(false);
        // Relies on the MapView's child order, taking the child at index 1 to be the logo.
        mBinding.MapView.removeViewAt(1);

        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The custom view gets the starting map-type flag so its state matches the map.
        mBinding.tvBaiduChange.chanageMapState(isNormal);
        locationClient = new LocationClient(getContext());
        // The listener is registered before start so the first fix is not missed.
        locationClient.registerLocationListener(myListener);

        // Options must be set before start to take effect for the first request.
        setLocationOption();
        locationClient.start();

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // The zoom buttons only animate the camera; the finished move triggers a new address
        // lookup like a pan does.
        mBinding.zoomControls.setOnZoomInClickListener(view -> {
            MapStatusUpdate update = MapStatusUpdateFactory.zoomIn();
            mBaiduMap.animateMapStatus(update);
        });
        mBinding.zoomControls.setOnZoomOutClickListener(view -> {
            MapStatusUpdate update = MapStatusUpdateFactory.zoomOut();
            mBaiduMap.animateMapStatus(update);
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Fires after every pan, zoom or animation, including the first-fix animation, so the
            // label follows the map centre.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 获取经纬度
                LatLng ptCenter = mapStatus.target;

                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(ptCenter));
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }
        });
    }
    /**
     * @param
     * @Title: setLocationOption
     * @Description: 设置LocationClientOption属性
     * @return: void
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置高精度模式
        option.setCoorType("bd09ll"); // 设置百度经纬度坐标系格式
        // Repeats every 2000 ms only until a non-null fix arrives, because the listener stops the
        // client on its first fix.
        option.setScanSpan(2000); //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showErrorSnack(String errorMessage, int requestType) {

    }

    @Override
    public void updateView(int type) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On a null or failed result nothing changes, and the label and address keep their
        // previous values.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
        }else {
            ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
            // The four parts are joined with no separators, for example city, district, street and
            // street number in one string.
            String addressInfo = addressDetail.city + addressDetail.district + addressDetail.street + addressDetail.streetNumber;
            mBinding.tvCurrentP.setText(addressInfo);
            address = addressInfo;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /***
     * Stop location service
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        // the map is only set up once GPS and the permission are available
        if (locationClient != null) {
            // Stopped here in case no fix ever arrived to stop it in the listener.
            locationClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        // Releases the map view after the location client and geocoder are shut down.
        mBinding.MapView.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PRIVATE_CODE:
                // resultCode is ignored, so the permission check and map set-up run even if GPS
                // was left off.
                checkLocationPermissions();
                break;
        }

    }
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only a non-null location is used; a null callback leaves the client running for the
            // next attempt.
            if (location != null&&mBinding.MapView!=null) {
                //停止定位
                locationClient.stop();
                lat=location.getLatitude();
                lon=location.getLongitude();
                LatLng ll=new LatLng(lat,lon);
                // Saved so the reset button can return the camera to this position.
                resetUpdate = MapStatusUpdateFactory.newLatLngZoom(ll, 16);
                mBaiduMap.animateMapStatus(resetUpdate);
                // Looks up the fix's address at once instead of waiting for the map move to
                // finish.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
            }
        }

        public void onConnectHotSpotMessage(String s, int i) {

        }

    };
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // 100 is the request code used in checkLocationPermissions.
        if (requestCode == 100) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                // permission denied
                Toasty.info(getActivity(), R.string.location_permission, Toast.LENGTH_LONG, true).show();
            }
            // The map is set up whether the permission was granted or not; when denied, a toast is
            // shown first.
            initMap();
        }
    }

    public void setStateBarHeight(){
        // The cast assumes the toolbar's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbar.getLayoutParams();
        //获取当前Activity下的状态栏高度，加上自己的高度 为toolbar 的高度
        // If dip2px gives 168 px for 56 dp and the status bar is 72 px, the toolbar is 240 px and
        // the title is padded down by 36 px.
        layoutParams.height = ComUtils.dip2px(getActivity(), 56) + statusBarHeight;
        //重新设置toolbar
        mBinding.toolbar.setLayoutParams(layoutParams);
        mBinding.titleView.setPadding(0, statusBarHeight/2,0,0);
    }

}
