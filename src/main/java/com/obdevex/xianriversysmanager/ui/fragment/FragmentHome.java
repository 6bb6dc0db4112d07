/*
 * Home screen with a map of river areas and monitoring stations, a list of rivers that flips with
 * the map, a notice badge and a station detail panel. loadData checks the network, then
 * requestData asks the presenter for all rivers. updateView branches on a request type: 1 redraws
 * river polygons, fills the list, adds station markers and asks for the message count; 2 fills the
 * detail panel for a tapped station; 3 opens the river check screen; 4 sets the badge. Server
 * coordinates are converted from WGS84 to BD09 before drawing. The presenter is created in
 * getLayoutId, which onCreateView calls before initView and loadData.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentHomeBinding;
import com.obdevex.xianriversysmanager.model.bean.EventNoticeBean;
import com.obdevex.xianriversysmanager.model.bean.HomeBean;
import com.obdevex.xianriversysmanager.model.bean.HomeMarkerInfoBean;
import com.obdevex.xianriversysmanager.model.bean.HomeNoticeBean;
import com.obdevex.xianriversysmanager.model.bean.SingleStationBean;
import com.obdevex.xianriversysmanager.presenter.FragmentHomePresenter;
import com.obdevex.xianriversysmanager.ui.adapter.ListViewAdapter;
import com.obdevex.xianriversysmanager.util.LatLonChangeUtil;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.commonUtils.EventBusUtil;

public class FragmentHome extends BaseFragment{
    private BaiduMap mBaiduMap;
    private boolean isNormal=true;
    private Interpolator accelerator=new AccelerateInterpolator();
    private Interpolator decelerator=new DecelerateInterpolator();
    private ListAdapter adapter;
    private List<HomeBean.DataBean.MapViewBean> mapList;
    private List<HomeBean.DataBean.PointViewBean> stationList;

    //地图上marker的信息
    private ArrayList<HomeMarkerInfoBean> markInfo;

    /**
     * Builds markInfo parallel to stationList, so entry i carries station i's converted position
     * and fields for addOverlay to attach to marker i. An exception ends the loop and leaves
     * markInfo shorter. addOverlay's markInfo.get(i) then throws into its own catch, and marker
     * creation stops at that index.
     */
    private void setMarkerInfo() {
        markInfo=new ArrayList<>();
        try {
            for (int i = 0; i < stationList.size(); i++) {
                    // Latitude is passed first; the result map is read back through its "lat" and
                    // "lon" keys.
                    Map<String, Double> resultMap = LatLonChangeUtil.wgs84_bd09(stationList.get(i).getLat(), stationList.get(i).getLon());
                    markInfo.add(new HomeMarkerInfoBean(resultMap.get("lat"), resultMap.get("lon"), stationList.get(i).getStationName(), stationList.get(i).getMonitorID(),stationList.get(i).getWaterQuality(),stationList.get(i).getWarning()));
                }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }
    // 画河道多边形并调整地图视野
    private void drawPolyLine(List<LatLng> polyLine) {
        // Every vertex goes into the bounds, so the camera can fit the whole polygon.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < polyLine.size(); i++) {
            builder.include(polyLine.get(i));
        }

        //设置多边形参数

        OverlayOptions polygonOption = new PolygonOptions()
                .points(polyLine)
                .stroke(new Stroke(5, Color.parseColor("#3AA16D")))
                .fillColor(Color.parseColor("#3AA16D"));
        Polygon polygon = (Polygon) mBaiduMap.addOverlay(polygonOption);

        LatLngBounds bounds = builder.build();
        // Each call fits the camera to this one polygon only. With several rivers the last polygon
        // drawn sets the view, until addOverlay fits it again to the stations.
        MapStatusUpdate fitBounds = MapStatusUpdateFactory.newLatLngBounds(bounds);
        mBaiduMap.setMapStatus(fitBounds);
        //缩小地图
        MapStatusUpdate zoomOut = MapStatusUpdateFactory.zoomBy((float) -0.4);
        mBaiduMap.setMapStatus(zoomOut);
    }

    private FragmentHomePresenter presenter;

    @Override
    int getLayoutId() {
        // Created here because onCreateView calls getLayoutId before initView and loadData, and
        // both use presenter; each view recreation gets a new presenter.
        presenter = new FragmentHomePresenter(this);
        return R.layout.fragment_home;
    }

    //mvp databinding
    private FragmentHomeBinding mBinding;
    /**
     * Bound to the layout through setClickListener; one handler dispatches clicks by view id.
     */
    public class ClickPresenter {
        public void clickView(View v) {
            switch (v.getId()) {
                case R.id.tv_baidu_change:
                    if (mBaiduMap!=null){
                        // isNormal means the map currently shows the normal type. On the first
                        // tap, true selects satellite and then flips to false; the next tap goes
                        // back to normal.
                        mBinding.tvBaiduChange.chanageMapState(isNormal);
                        mBaiduMap.setMapType(isNormal?BaiduMap.MAP_TYPE_SATELLITE:BaiduMap.MAP_TYPE_NORMAL);
                        isNormal=!isNormal;
                    }
                    break;
                case R.id.rl_notice:
                    router.build("/app/HomeNoticeActivity")
                            .navigation();
                    break;
                case R.id.iv_river_info:
                    // Flipping happens only when there is a river list to show.
                    if (mapList!=null&&mapList.size()>0){
                        startFlipView();
                    }
                    break;
                case R.id.iv_fab_start:
                    checkAuthority();
                    break;
            }
        }
    }

    @Override
    void initView(View rootView) {

        // Binds the view that onCreateView already inflated rather than inflating again.
        mBinding = DataBindingUtil.bind(rootView);
        mBinding.setClickListener(new ClickPresenter());
        // Relies on statusBarHeight, which onCreateView computes before calling initView.
        setStateBarHeight();
        EventBusUtil.register(this);
        mBaiduMap = mBinding .bmapView.getMap();
        mBinding.bmapView.removeViewAt(1);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The notice card is made square at a tenth of screen width minus 6 px; for example, 1080
        // px wide gives 108 − 6 = 102 px.
        int tenthOfScreenWidth = ComUtils.screenWidth(context) / 10;
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mBinding.cardNotice.getLayoutParams();
        param.width = param.height = tenthOfScreenWidth - 6;
        mBinding.cardNotice.setLayoutParams(param);
        // Reads the HomeMarkerInfoBean that addOverlay stored under "info" and asks the presenter
        // for that station; updateView case 2 shows the fetched station. Returning true marks the
        // tap as handled.
        mBaiduMap. setOnMarkerClickListener(marker -> {
            marker.startAnimation();
            Bundle b = marker.getExtraInfo();
            HomeMarkerInfoBean info = (HomeMarkerInfoBean) b.getSerializable("info");
            HashMap<String, String> map = new HashMap<>();
            // The station id is turned into a string by concatenating it with an empty literal.
            map.put("MonitorID", info.getStationID() + "");
            presenter.getSingleStation(null,map,"http://203.0.113.10:9907/app/mapView/checkStationById");
            return true;
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng point) {
                // 在此处理地图的点击事件
                mBinding.llMarkContainer.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves point-of-interest taps to the map's default handling.
                return false;
            }
        });

    }
    /**
     * Adds one flat marker per station, using a fresh display_bubble view as its icon and
     * markInfo.get(i) as its extra info. It then fits the camera to every point added and zooms
     * out by 0.2. setMarkerInfo must already have run on the same list so that the indices line
     * up.
     */
    public void addOverlay(List<HomeBean.DataBean.PointViewBean> stationList) {
        Marker marker;
        Overlay mBaiduOverlay;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        try {
            for (int i = 0; i < stationList.size(); i++) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.display_bubble, null);
                Map<String, Double> resultMap = LatLonChangeUtil.wgs84_bd09(stationList.get(i).getLat(), stationList.get(i).getLon());
                LatLng point = new LatLng(resultMap.get("lat"), resultMap.get("lon"));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                //OverlayOptions 参数
                OverlayOptions markerOption = new MarkerOptions()
                        .position(point)
                        .icon(bitmap)
                        .visible(true)
                        .flat(true)
                        .zIndex(9);
                mBaiduOverlay = mBaiduMap.addOverlay(markerOption);
                marker = (Marker) (mBaiduOverlay);
                mBinding.bmapView.invalidate();
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", markInfo.get(i));
                mBaiduOverlay.setExtraInfo(bundle);
                // Only points reached before any exception are included, so the camera fits the
                // markers that were actually added.
                builder.include(point);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fit replaces the one set by drawPolyLine, so after a full load the stations decide
        // the final camera.
        MapStatusUpdate fitBounds = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        mBaiduMap.setMapStatus(fitBounds);
        MapStatusUpdate zoomOut = MapStatusUpdateFactory.zoomBy((float) -0.2);
        mBaiduMap.setMapStatus(zoomOut);
    }
    public void checkAuthority(){
        // userId comes from preferences; the current dialog goes to the presenter along with the
        // request.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getString(context, "userId"));
        presenter.checkAuthority(loadingDialog,map,"http://203.0.113.10:9907/app/river/authDecide");
    }

    @Override
    void loadData(){
        // Without a network only a warning snackbar appears and nothing is requested.
        if (ComUtils.checkNetwork(getActivity())) {
            requestData();
        } else {
            showSnackbar(Prompt.WARNING, "网络未连接!");
        }
    }
    public void getMessage() {
        // Reached from updateView case 1, so the message count is fetched after each map load.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getString(context, "userId"));
        presenter.getMessage(loadingDialog,map, "http://203.0.113.10:9907/app/msg/selectList");
    }
    @Override
    public void onDestroyView() {
        // super unregisters the base network receiver; then the map view is destroyed, the binding
        // is released and the presenter is told to finish.
        super.onDestroyView();
        mBinding.bmapView.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
    }
    /**
     * ThreadMode.POST delivers on the thread that posted the event, and this method writes to
     * views directly.
     */
    @Subscriber(mode = ThreadMode.POST)
    public void onEvent(EventNoticeBean msg) {
        if (msg!=null&&msg.getData()!=null){
            String count=msg.getData();
            mBinding.tvNotice.setText(count);
            // A count of "0" hides the badge; any other text shows it.
            mBinding.tvNotice.setVisibility(count.equals("0")?View.GONE:View.VISIBLE);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    public void requestData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // Sends a fixed projId value.
        map.put("projId", "124");
        presenter.getAllRivers(loadingDialog,map, "http://203.0.113.10:9907/app/mapView/SelectAll");
    }
    public void setStateBarHeight(){
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mBinding.toolbar.getLayoutParams();
        // The toolbar is 56 dp plus the status bar. At density 3 with a 72 px status bar that is
        // 168 + 72 = 240 px, and the title and river icon get 36 px of top padding.
        layoutParams.height= ComUtils.dip2px(getActivity(),56)+statusBarHeight;
        mBinding.toolbar.setLayoutParams(layoutParams);
        mBinding.titleView.setGravity(Gravity.CENTER);
        mBinding.titleView.setPadding(0,statusBarHeight/2,0,0);
        mBinding.ivRiverInfo.setPadding(0,statusBarHeight/2,0,0);
    }

    @Override
    public void showErrorSnack(String e, int requestCode) {
        Prompt prompt = Prompt.WARNING;
        // The message 暂无记录 uses the success style; every other error uses the warning style.
        if (e.equals("暂无记录"))
            prompt = Prompt.SUCCESS;
        showSnackbar(prompt, e);
    }

    @Override
    public void updateView(int type_request) {
        switch (type_request){
            case 1:
                // All overlays are cleared first, so reloading does not leave duplicate polygons
                // or markers.
                mBaiduMap.clear();
                HomeBean bean=presenter.getHomeBean();
                if (bean==null)
                    return;
                if (bean.getData() != null && !bean.getData().equals("")) {
                    mapList=bean.getData().getMapView();
                    if (mapList!=null&&mapList.size()>0){
                        for (int j = 0; j < mapList.size(); j++) {
                            List<List<Double>> lines = mapList.get(j).getRings();
                            if (lines != null && lines.size() > 0) {
                                List<LatLng> polyLine = new ArrayList<>();
                                for (int k = 0; k < lines.size(); k++) {
                                    // Each ring point is stored as [lon, lat], so index 1 is
                                    // passed as latitude and index 0 as longitude.
                                    Map<String, Double> resultMap = LatLonChangeUtil.wgs84_bd09(lines.get(k).get(1), lines.get(k).get(0));
                                    LatLng point = new LatLng(resultMap.get("lat"), resultMap.get("lon"));
                                    polyLine.add(point);
                                }
                                drawPolyLine(polyLine);
                            }

                        }
                        // The list adapter is replaced only when rivers were returned; otherwise
                        // the previous list stays.
                        adapter = new ListAdapter(getActivity(), R.layout.item_mian_date, mapList);
                        mBinding.listRiverData.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    stationList=bean.getData().getPointView();
                    if (stationList!=null&&stationList.size()>0){
                        // setMarkerInfo has to run before addOverlay, because addOverlay reads
                        // markInfo by the same index.
                        setMarkerInfo();
                        addOverlay(stationList);
                    }
                }
                // Runs whether or not any river data came back, so the badge is requested after
                // every load.
                getMessage();
                break;
            case 2:
                //填充单站数据
                SingleStationBean result= presenter.getSingleStationBean();
                if (result==null){
                    return;
                }
                if (result.getData() != null && !result.getData().equals("")) {
                    // The panel shows only when there is station data; a tap on the map hides it
                    // again.
                    mBinding.llMarkContainer.setVisibility(View.VISIBLE);
                    mBinding.tvSpotName.setText(result.getData().getStationName());
                    mBinding.tvCheckDate.setText(result.getData().getGetTime());
                    mBinding.tvAddress.setText(result.getData().getAddress());
                }
                // The value list is read without assuming data exists, so a missing data block
                // leaves the previous list in place.
                List<SingleStationBean.DataBean.ValueBean> list = result.getData() != null ? result.getData().getValue() : null;
                if (list != null && !list.equals("")) {
                    ListViewAdapter menuLvAdapter = new ListViewAdapter(getContext(), list);
                    mBinding.lvSite.setAdapter(menuLvAdapter);
                    menuLvAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                router.build("/app/HomeCheckRiverActivity").navigation();
                break;
            case 4:
                HomeNoticeBean noticeBean=presenter.getHomeNoticeBean();
                if (noticeBean!=null&&noticeBean.getData()!=null){
                    // The count becomes text; "0" hides the badge.
                    String count=noticeBean.getData().getCount()+"";
                    if (!TextUtils.isEmpty(count)){
                        mBinding.tvNotice.setText(count);
                        mBinding.tvNotice.setVisibility(count.equals("0")?View.GONE:View.VISIBLE);
                    }else {
                        mBinding.tvNotice.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
    /**
     * Swaps the map and the river list with a two-step Y rotation. The view shown now turns from 0
     * to 90 degrees over 500 ms while speeding up. Then the other view turns from −90 to 0 degrees
     * while slowing down. Which view counts as shown is decided by whether mapParent is GONE.
     */
    private void startFlipView() {
        final View outView;
        final View inView;
        if (mBinding.mapParent.getVisibility() == View.GONE) {
            outView = mBinding.listRiverData;
            inView = mBinding.mapParent;
        } else {
            outView = mBinding.mapParent;
            inView = mBinding.listRiverData;
        }
        final ObjectAnimator out = ObjectAnimator.ofFloat(outView,
                "rotationY", 0f, 90f);
        out.setDuration(500);
        out.setInterpolator(accelerator);
        final ObjectAnimator in = ObjectAnimator.ofFloat(inView, "rotationY",
                -90f, 0f);
        in.setDuration(500);
        in.setInterpolator(decelerator);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The outgoing view is hidden at its edge-on angle, then the incoming one starts
                // from −90 degrees and becomes visible, so only one view is visible at a time.
                outView.setVisibility(View.GONE);
                in.start();
                inView.setVisibility(View.VISIBLE);
            }
        });
        out.start();

    }
    /**
     * Row adapter for the river list; the length field is shown with "km" appended.
     */
    private class ListAdapter extends CommonAdapter<HomeBean.DataBean.MapViewBean> {
        ListAdapter(Context context, int layoutId, List<HomeBean.DataBean.MapViewBean> dataBeen) {
            super(context, layoutId, dataBeen);
        }

        @Override
        protected void convert(ViewHolder viewHolder, HomeBean.DataBean.MapViewBean data, int position) {
            viewHolder.setText(R.id.tv_river_name, data.getBasinName());
            viewHolder.setText(R.id.tv_hezhang, data.getRiverHead());
            viewHolder.setText(R.id.tv_length, data.getRiverLength()+"km");
            viewHolder.setText(R.id.tv_start, data.getStart());
            viewHolder.setText(R.id.tv_end, data.getEnd());
        }
    }
}
