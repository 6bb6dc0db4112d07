/*
 * Shows the signed-in user's rivers on a map, with station markers and filled river outlines, plus
 * a list panel of river details that flips in and out over the map. initView sets up the map and
 * the marker, map and button listeners. loadData calls requestData, which asks the presenter for
 * the user's rivers. updateView with type 1 reads that result: it clears the map, converts each
 * WGS84 coordinate to BD09, builds markInfo, adds markers, draws outlines and fills the list. A
 * marker click asks for one station's details, and updateView with any other type fills the pop-up
 * panel with them.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentMyRiverBinding;
import com.obdevex.xianriversysmanager.model.bean.HomeMarkerInfoBean;
import com.obdevex.xianriversysmanager.model.bean.MyRiverBean;
import com.obdevex.xianriversysmanager.model.bean.SingleStationBean;
import com.obdevex.xianriversysmanager.presenter.FragmentMyRiverPresenter;
import com.obdevex.xianriversysmanager.ui.adapter.ListViewAdapter;
import com.obdevex.xianriversysmanager.util.LatLonChangeUtil;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class FragmentMyRiver extends BaseFragment {

    /**
     * Taken from the bound map view in initView. Every marker and polygon goes onto it, and
     * updateView(1) clears it before redrawing.
     */
    private BaiduMap baiduMap;
    /**
     * Stations from the latest river response. setMarkerInfo and addOverlay both walk it in the
     * same order.
     */
    private List<MyRiverBean.DataBean.PointViewBean> stationList;
    /**
     * River outlines from the latest response. The info button flips panels only when this list is
     * non-empty.
     */
    private List<MyRiverBean.DataBean.MapViewBean> mapList;
    private ListAdapter adapter;
    /**
     * One entry per converted station, kept index-aligned with stationList so addOverlay can
     * attach markInfo.get(i) to the i-th marker.
     */
    private ArrayList<HomeMarkerInfoBean> markInfo;

    /**
     * True while the map shows the normal type. The map-type button reads it, then inverts it.
     */
    private boolean isNormal = true;

    /**
     * Created in getLayoutId. The marker listener, requestData and onDestroyView all use it.
     */
    FragmentMyRiverPresenter presenter;
    private FragmentMyRiverBinding mBinding;

    /**
     * Adds one polygon whose stroke (width 5) and fill share one colour. It then fits the camera
     * to this river's bounds and zooms out by 0.4 to leave a margin. updateView calls it once per
     * river, so the last river drawn sets the final view.
     */
    private void drawPolyLine(List<LatLng> points, LatLngBounds.Builder builder) {
        //覆盖物
        Polygon polygon;

        OverlayOptions ooPolygon = new PolygonOptions()
                .points(points)
                .stroke(new Stroke(5, Color.parseColor("#14B2E5")))
                .fillColor(Color.parseColor("#14B2E5"));
        polygon = (Polygon) baiduMap.addOverlay(ooPolygon);

        //定义地图状态
        MapStatusUpdate fitBounds = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        baiduMap.setMapStatus(fitBounds);

        // 地图缩小
        MapStatusUpdate zoomOut = MapStatusUpdateFactory.zoomBy(-0.4f);
        baiduMap.setMapStatus(zoomOut);

    }

    public FragmentMyRiver() {
    }

    public static FragmentMyRiver newInstance() {
        return new FragmentMyRiver();
    }

    /**
     * Grid adapter with one cell per array element. getView renders cells 3 and 13 differently
     * from the rest.
     */
    public class RiveroGridAdapter extends BaseAdapter {
        Context context;

        String[] items;


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FragmentMyRiver.RiveroGridAdapter.ViewHolder viewHolder;

            // A view with no tag is inflated fresh, so the else branch only runs on views that
            // already carry a holder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_river_text, null);
                viewHolder = new FragmentMyRiver.RiveroGridAdapter.ViewHolder();
                viewHolder.textView = (AppCompatTextView) convertView.findViewById(R.id.tv_river);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (FragmentMyRiver.RiveroGridAdapter.ViewHolder) convertView.getTag();
            }

            // Cell 13 shows only an icon, set when its value is "1" and turned 90°. Its text stays
            // empty. Cell 3 gets a "km" suffix, so "12.5" shows as "12.5km". A recycled cell is
            // cleared first.
            viewHolder.textView.setText("");
            viewHolder.textView.setBackgroundResource(0);
            viewHolder.textView.setRotation(0);
            if (position == 13) {
                if (items[position].equals("1")) {
                    viewHolder.textView.setBackgroundResource(R.drawable.svg_icon_level_1);
                    viewHolder.textView.setRotation(90);
                }

            } else {
                String text = position == 3 ? items[position] + "km" : items[position];
                viewHolder.textView.setText(text);
            }
            return convertView;
        }

        public RiveroGridAdapter(Context context, String[] items) {
            this.items = items;
            this.context = context;

        }

        @Override
        public int getCount() {
            // The cell count is the array length, so items must not be null.
            return items.length;
        }

        @Override
        public String getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            AppCompatTextView textView;

        }
    }

    /**
     * Rebuilds markInfo from stationList. Each station's lat and lon go through wgs84_bd09, and
     * the results are read back from the returned map under the keys "lat" and "lon".
     */
    private void setMarkerInfo() {
        markInfo = new ArrayList<>();
        try {
            for (int i = 0; i < stationList.size(); i++) {
                Map map = LatLonChangeUtil.wgs84_bd09(stationList.get(i).getLat(), stationList.get(i).getLon());
                // The raw map returns Objects. The double casts unbox them, and they are stored
                // with the station's name, monitor ID, water quality and warning.
                markInfo.add(new HomeMarkerInfoBean(((double) (map.get("lat"))), ((double) (map.get("lon"))),
                        stationList.get(i).getStationName(), stationList.get(i).getMonitorID(), stationList.get(i).getWaterQuality(), stationList.get(i).getWarning()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared by every flip. The outgoing half speeds up and the incoming half slows down, so the
     * two 500 ms halves read as one turn.
     */
    private Interpolator accelerator = new AccelerateInterpolator();
    private Interpolator decelerator = new DecelerateInterpolator();

    /**
     * Flips the visible panel out and the hidden one in.
     */
    private void startFlipView() {
        final View outView;
        final View inView;

        // A hidden map means the list is showing. In that case the list turns out and the map
        // turns in; otherwise the map turns out and the list turns in.
        if (mBinding.mapParent.getVisibility() == View.GONE) {
            outView = mBinding.listRiverData;
            inView = mBinding.mapParent;
        } else {
            outView = mBinding.mapParent;
            inView = mBinding.listRiverData;
        }

        // The outgoing view turns from 0 to 90 degrees about its vertical axis and ends edge-on.
        // The incoming view starts edge-on at -90 and turns back to 0, so a full flip takes 1000
        // ms.
        ObjectAnimator out = ObjectAnimator.ofFloat(outView, "rotationY", 0f, 90f);
        out.setDuration(500);
        out.setInterpolator(accelerator);
        final ObjectAnimator in = ObjectAnimator.ofFloat(inView, "rotationY", -90f, 0);
        in.setDuration(500);
        in.setInterpolator(decelerator);

        // The incoming half starts only after the outgoing view is edge-on and hidden, so the two
        // panels are never visible together.
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                outView.setVisibility(View.GONE);
                in.start();
                inView.setVisibility(View.VISIBLE);
            }
        });

        out.start();

    }

    @Override
    int getLayoutId() {
        // Creates the presenter together with returning the layout id. The listeners built in
        // initView and requestData both rely on it.
        presenter = new FragmentMyRiverPresenter(this);
        return R.layout.fragment_my_river;
    }

    @Override
    void initView(View view) {
        // Binds to the already inflated view. setStateBarHeight and every later mBinding access
        // need this to come first.
        mBinding = DataBindingUtil.bind(view);
        setStateBarHeight();
        baiduMap = mBinding.mapView.getMap();
        mBinding.mapView.removeViewAt(1);
        // Starts in normal type, which matches isNormal being true.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Returns true so the map consumes the click. A click on a marker fetches that station's
        // details, which arrive in updateView with a type other than 1.
        baiduMap.setOnMarkerClickListener(marker -> {
            // The "info" extra is the HomeMarkerInfoBean that addOverlay attached to this marker.
            // Its station ID is sent as MonitorID.
            marker.startAnimation();
            Bundle bundle = marker.getExtraInfo();
            HomeMarkerInfoBean homeMarkerInfoBean = (HomeMarkerInfoBean) bundle.getSerializable("info");
            HashMap<String, String> params = new HashMap<>();
            params.put("MonitorID", String.valueOf(homeMarkerInfoBean.getStationID()));
            String url = "http://203.0.113.10:9907/app/mapView/checkStationById";
            // Passes null where requestData passes loadingDialog.
            presenter.getSingleStation(null, params, url);

            return true;
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // Tapping empty map hides the station panel that updateView shows.
                mBinding.llMarkContainer.setVisibility(View.GONE);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI clicks unhandled by this listener.
                return false;
            }
        });

        mBinding.ivRiverInfo.setOnClickListener(v -> {

            // The list adapter is only set when outlines exist, so without them a warning appears
            // instead of flipping to the list.
            if (mapList != null && mapList.size() > 0) {
                startFlipView();
            } else {
                showSnackbar(Prompt.WARNING, "您暂无河道信息,请联系管理人员添加河道权限");
            }
        });

        mBinding.tvBaiduChange.setOnClickListener(v -> {
            if (baiduMap != null) {
                // The state before toggling is used. With isNormal true, the map switches to
                // satellite and isNormal becomes false; the next tap switches back.
                mBinding.tvBaiduChange.chanageMapState(isNormal);
                baiduMap.setMapType(isNormal ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
                isNormal = !isNormal;
            }
        });
    }

    /**
     * Adds one flat marker per station at z-index 14, using a bubble layout as its icon. Each
     * marker stores markInfo.get(i) under "info" for the click listener, so markInfo must already
     * hold an entry per station; updateView ensures this by calling setMarkerInfo first. The
     * camera then centres on the last station's converted position.
     */
    public void addOverlay(List<MyRiverBean.DataBean.PointViewBean> stationList) {
        LatLng latLng=null;
        try {
            for (int i = 0; i < stationList.size(); i++) {
                // A new bubble view is inflated for each station, and its bitmap becomes that
                // marker's icon.
                View viewMark = getActivity().getLayoutInflater().inflate(R.layout.display_bubble, null);
                Map map = LatLonChangeUtil.wgs84_bd09(stationList.get(i).getLat(), stationList.get(i).getLon());
                latLng = new LatLng(((double) (map.get("lat"))), ((double) (map.get("lon"))));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(viewMark);

                //设置marker
                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap).visible(true).flat(true).zIndex(14);
                Marker overlay = (Marker) baiduMap.addOverlay(option);
                mBinding.mapView.invalidate();


                Bundle bundle = new Bundle();
                //将info传递给bundle
                bundle.putSerializable("info", markInfo.get(i));
                overlay.setExtraInfo(bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //    显示多个marker
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.setMapStatus(mapStatusUpdate);


    }

    @Override
    void loadData() {
        // No request is sent without a network connection. Only the warning is shown.
        if (ComUtils.checkNetwork(getActivity())) {
            requestData();
        } else {
            showSnackbar(Prompt.WARNING, "网络未连接!");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view is reached through the binding, so it is destroyed before the binding is
        // released. The presenter is released last.
        mBinding.mapView.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    /**
     * Fills each row with the basin name, river head, length with "km" appended, start and end.
     */
    private class ListAdapter extends CommonAdapter<MyRiverBean.DataBean.MapViewBean> {

        ListAdapter(Context context, int layoutId, List<MyRiverBean.DataBean.MapViewBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, MyRiverBean.DataBean.MapViewBean item, int position) {
            holder.setText(R.id.tv_river_name, item.getBasinName());
            holder.setText(R.id.tv_hezhang, item.getRiverHead());
            // concat requires a non-null length string. For example, "12.5" shows as "12.5km".
            holder.setText(R.id.tv_length, item.getRiverLength().concat("km"));
            holder.setText(R.id.tv_start, item.getStart());
            holder.setText(R.id.tv_end, item.getEnd());
        }

    }

    public void requestData() {
        // Shows the loading dialog and hands loadingDialog to the presenter along with the
        // request.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // Sends the user id stored in preferences under "userId" as the "id" parameter.
        params.put("id", PreferenceUtils.getString(getActivity(), "userId"));
        String url = "http://203.0.113.10:9907/app/mapView/checkByUser";
        presenter.fetchDataFromNet(loadingDialog, params, url);
    }

    /**
     * 设置状态栏高度
     */
    public void setStateBarHeight() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.toolbar.getLayoutParams();
        // The toolbar becomes 56 dp tall plus the status bar height. With a density of 2 and a 48
        // px status bar, that is 112 + 48 = 160 px.
        linearParams.height = ComUtils.dip2px(getActivity(), 56) + statusBarHeight;
        mBinding.toolbar.setLayoutParams(linearParams);
        mBinding.titleView.setGravity(Gravity.CENTER);
        // The title and info icon are both padded down by half the status bar height, which is 24
        // px in that example.
        mBinding.titleView.setPadding(0, statusBarHeight / 2, 0, 0);
        mBinding.ivRiverInfo.setPadding(0, statusBarHeight / 2, 0, 0);
    }

    @Override
    public void showErrorSnack(String msg, int num) {
        // Every error is shown as a warning snackbar carrying the given message.
        showSnackbar(Prompt.WARNING, msg);
    }

    @Override
    public void updateView(int type) {
        // Type 1 reads the user's river result from the presenter. Any other type reads the
        // single-station detail result.
        if (type == 1) {
            // Clearing first keeps a repeated response from stacking a second set of markers and
            // polygons.
            baiduMap.clear();
            MyRiverBean myRiverBean = presenter.getMyRiverBean();
            if (myRiverBean == null) return;
            if (myRiverBean.getData() == null || myRiverBean.getData().equals("")) {
                return;
            }
            stationList = myRiverBean.getData().getPointView();
            if (stationList != null && stationList.size() > 0) {
                // markInfo is built before addOverlay because addOverlay reads it by index.
                setMarkerInfo();
                addOverlay(stationList);
            }

            mapList = myRiverBean.getData().getMapView();
            if (mapList != null && mapList.size() > 0) {
                for (int i = 0; i < mapList.size(); i++) {
                    // Each ring entry is a [lon, lat] pair, so index 1 is passed as latitude and
                    // index 0 as longitude. For example, [108.9, 34.3] becomes lat 34.3 and lon
                    // 108.9 before conversion.
                    List<List<Double>> ringsList = mapList.get(i).getRings();
                    if (ringsList != null && ringsList.size() > 0) {
                        List<LatLng> list = new ArrayList<>();
                        // A new builder for each river means each camera fit covers only that
                        // river's points.
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (int n = 0; n < ringsList.size(); n++) {
                            Map map = LatLonChangeUtil.wgs84_bd09(ringsList.get(n).get(1), ringsList.get(n).get(0));
                            list.add(new LatLng((double) map.get("lat"), (double) map.get("lon")));
                            LatLng target = new LatLng((double) map.get("lat"), (double) map.get("lon"));
                            builder.include(target);
                        }
                        drawPolyLine(list, builder);

                    }
                }

            }

            // Without outlines, the list keeps whatever adapter it already had.
            if (mapList == null || mapList.size() <= 0) {
                return;
            }
            adapter = new ListAdapter(getActivity(), R.layout.item_mian_date, mapList);
            mBinding.listRiverData.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            SingleStationBean singleStationBean = presenter.getSingleStationBean();
            if (singleStationBean == null) return;
            if (singleStationBean.getData() == null || singleStationBean.getData().equals("")) {
                return;
            }
            // The panel is shown first, then the name, time and address are filled in.
            mBinding.llMarkContainer.setVisibility(View.VISIBLE);
            mBinding.tvSpotName.setText(singleStationBean.getData().getStationName());
            mBinding.tvCheckDate.setText(singleStationBean.getData().getGetTime());
            mBinding.tvAddress.setText(singleStationBean.getData().getAddress());
            List<SingleStationBean.DataBean.ValueBean> valueBeans = singleStationBean.getData().getValue();
            // With no values, the header fields still show, but the value list keeps its previous
            // adapter.
            if (valueBeans == null || valueBeans.equals("")) return;
            ListViewAdapter listViewAdapter = new ListViewAdapter(getContext(),
                    valueBeans);
            mBinding.lvSite.setAdapter(listViewAdapter);
            listViewAdapter.notifyDataSetChanged();
        }


    }


}
