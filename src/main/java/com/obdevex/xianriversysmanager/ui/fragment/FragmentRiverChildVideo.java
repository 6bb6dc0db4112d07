/*
 * Collects every video attached to a set of records into one grid; tapping a cell opens a preview
 * screen. loadData flattens the file lists from the list at index 4 of
 * HomeCheckRiverActivity.latlonData, or else the "videoList" entries of DataUtil.videoList. If
 * neither has data it shows an empty-state view. In getView and in each click handler,
 * RiverVideoGridAdapter checks again whether rivers is non-empty. If it is, each item is a
 * server-relative path, prefixed with a fixed base address and previewed in
 * VideoPreviewNetActivity. If not, each item is a map whose "videoFile" value is parsed as a URI
 * and previewed in VideoPreviewLocalActivity.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentNotesVideoBinding;
import com.obdevex.xianriversysmanager.model.bean.UnFinishRiverBean;
import com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity;
import com.obdevex.xianriversysmanager.ui.activity.VideoPreviewLocalActivity;
import com.obdevex.xianriversysmanager.ui.activity.VideoPreviewNetActivity;
import com.obdevex.xianriversysmanager.util.DataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class FragmentRiverChildVideo extends BaseFragment{

    private FragmentNotesVideoBinding mBinding;

    /**
     * Assigned only from latlonData. Whether it is non-empty decides how the adapter interprets
     * every item in videoFiles.
     */
    List<UnFinishRiverBean.DataBean> rivers;
    /**
     * Holds either path objects or maps with a "videoFile" key, depending on which branch of
     * loadData filled it.
     */
    ArrayList<Object> videoFiles;
    @Override
    int getLayoutId() {
        return R.layout.fragment_notes_video;
    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    void loadData() {
        List<List<UnFinishRiverBean.DataBean>> unfinishedRiversAllData = HomeCheckRiverActivity.latlonData;
        if(unfinishedRiversAllData != null && unfinishedRiversAllData.size() > 0){
            rivers = unfinishedRiversAllData.get(4);
        }
        RiverVideoGridAdapter adapter;
        // This branch is taken even if every river has an empty file list. For example, two rivers
        // with no files give an empty grid and no empty-state message.
        if(rivers != null && rivers.size() > 0){
            videoFiles = new ArrayList<>();
            for (int i = 0; i < rivers.size(); i++) {
                if(rivers.get(i).getfile() != null && rivers.get(i).getfile().size() > 0){
                    videoFiles.addAll(rivers.get(i).getfile());
                }
            }
            adapter = new RiverVideoGridAdapter(getContext(), videoFiles);
        }else if(DataUtil.videoList != null && DataUtil.videoList.size() > 0){
            videoFiles = new ArrayList<>();
            for (int i = 0; i < DataUtil.videoList.size(); i++) {
                // Each map's "videoList" value must be an ArrayList; null or empty ones are
                // skipped.
                ArrayList<Object> objectArrayList = (ArrayList<Object>) DataUtil.videoList.get(i).get("videoList");
                if(objectArrayList != null && objectArrayList.size() > 0){
                    videoFiles.addAll(objectArrayList);
                }
            }
            adapter = new RiverVideoGridAdapter(getContext(), videoFiles);
        }else{
            TextView textView = emptyView.findViewById(R.id.tv_info);
            textView.setText("暂无视频");
            mBinding.rlParent.addView(emptyView);
            return;
        }
        // Only reached when one of the two sources was non-empty and the adapter was built.
        mBinding.gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateView(int type) {

    }

    @Override
    public void showErrorSnack(String msg, int type) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the data binding on destroy.
        mBinding.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class RiverVideoGridAdapter extends BaseAdapter {
        Context context;
        List<Object> videoPaths;
        public RiverVideoGridAdapter(Context context, List<Object> videoPaths) {
            this.context = context;
            this.videoPaths = videoPaths;
        }

        @Override
        public int getCount() {
            // Expects a non-null list; loadData always passes a freshly built one.
            return videoPaths.size();
        }

        @Override
        public Object getItem(int i) {
            return videoPaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A cell is reused only if its tag still carries a ViewHolder; otherwise a new one is
            // inflated and tagged.
            if(view == null || view.getTag() == null){
                view = LayoutInflater.from(context).inflate(R.layout.river_video_grid_item_pic,null);
                holder = new ViewHolder();
                holder.videoView = view.findViewById(R.id.vv_play);
                // a tap on a cell opens its preview at once instead of first giving the cell focus
                holder.videoView.setFocusableInTouchMode(false);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }
            if(rivers != null && rivers.size() > 0){
                holder.videoView.setVideoPath("http://203.0.113.10:9907" + videoPaths.get(i).toString());
                holder.videoView.setBackgroundResource(R.drawable.video_sec_bg);
            }else if(DataUtil.videoList != null && DataUtil.videoList.size() > 0){
                // Raw Map cast; toString on "videoFile" throws if that key is absent.
                holder.videoView.setVideoURI(Uri.parse(((Map)videoPaths.get(i)).get("videoFile").toString()));
                holder.videoView.setBackgroundResource(R.drawable.video_sec_bg);
            }
            // A new listener is set on every getView call. It replaces the one a recycled cell
            // held and captures this cell's position i.
            holder.videoView.setOnClickListener(view1 -> {
                Intent intent = new Intent();
                if(rivers != null && rivers.size() > 0){
                    intent.putExtra("video", "http://203.0.113.10:9907" + videoPaths.get(i).toString());
                    intent.setClass(context, VideoPreviewNetActivity.class);
                }else{
                    if(DataUtil.videoList != null && DataUtil.videoList.size() > 0){
                        intent.putExtra("video", Uri.parse(((Map)videoPaths.get(i)).get("videoFile").toString()));
                        intent.setClass(context, VideoPreviewLocalActivity.class);
                    }
                }
                // Shared-element transitions need API 21. The tapped VideoView is the shared
                // element, matched by the transition name in R.string.trans_image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //这里我设置动画就用第二个参数，也可以用.makeCustomAnimation()自定义
                    ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), holder.videoView, getString(R.string.trans_image));
                    startActivity(intent, transitionActivityOptions.toBundle());
                } else {
                    startActivity(intent);
                }
            });
            // Sets a minimum height of one third of the screen width minus 120 px. For example, a
            // 1080 px wide screen gives (1080 - 120) / 3 = 320 px.
            holder.videoView.setMinimumHeight((ComUtils.screenWidth(FragmentRiverChildVideo.this.context) - 120) / 3);
            return view;
        }
        /**
         * Caches the cell's VideoView in the view's tag so recycled cells skip findViewById.
         */
        public class ViewHolder {
            VideoView videoView;
        }
    }

}
