/*
 * Shows every video attached to a patrol's records as a grid of VideoView cells, taken from the
 * fifth group of the static latlonData list in RiverNotesTrailActivity. loadData flattens each
 * record's file paths into one videoList and hands it to RiverVideoGridAdapter, or adds emptyView
 * with a no-videos message when there are no records. Each cell points its VideoView at the server
 * path, and touching it opens VideoPreviewNetActivity with the full video address.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentNotesVideoBinding;
import com.obdevex.xianriversysmanager.model.bean.QueryLastlatLonBean;
import com.obdevex.xianriversysmanager.ui.activity.RiverNotesTrailActivity;
import com.obdevex.xianriversysmanager.ui.activity.VideoPreviewNetActivity;

import java.util.ArrayList;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class FragmentNotesVideo extends BaseFragment {
    private FragmentNotesVideoBinding mBinding;
    /**
     * Stays null when latlonData is null or empty; getView checks it again before setting a video
     * path.
     */
    List<QueryLastlatLonBean.DataBean> reportList;
    /**
     * One entry per file across all records, in record order, so it can be empty even when
     * reportList is not.
     */
    ArrayList<String> videoList;
    @Override
    int getLayoutId() {
        return R.layout.fragment_notes_video;
    }

    @Override
    void loadData() {
        List<List<QueryLastlatLonBean.DataBean>> latlonData = RiverNotesTrailActivity.latlonData;
        if(latlonData != null && latlonData.size() > 0){
            // Index 4 of the shared grouped list holds the video records, while
            // FragmentNotesReport reads index 2 of the same list.
            reportList = latlonData.get(4);
        }
        if(reportList != null && reportList.size() > 0){
            videoList = new ArrayList<>();
            // Records with null or empty file lists add nothing. For example, records with 2, 0
            // and 1 files give three paths: the first record's two, then the third record's one.
            for(int i = 0;i <reportList.size();i++){
                if(reportList.get(i).getfile() != null && reportList.get(i).getfile().size() > 0 ){
                    videoList.addAll(reportList.get(i).getfile());
                }
            }
            BaseAdapter gridAdapter = new RiverVideoGridAdapter(getContext(),videoList);
            mBinding.gridview.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
        } else {
            //显示空视图
            ((TextView)emptyView.findViewById(R.id.tv_info)).setText("暂无视频");
            mBinding.rlParent.addView(emptyView);
        }
    }

    @Override
    public void showErrorSnack(String msg, int code) {

    }

    @Override
    public void updateView(int key) {

    }
    public class RiverVideoGridAdapter extends BaseAdapter {
        Context context;
        List<String> paths;
        public RiverVideoGridAdapter(Context context,List<String> paths){
            this.context = context;
            this.paths = paths;
        }
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public String getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses the holder kept in the view's tag; a recycled view without a tag is discarded
            // and a fresh one is inflated.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.river_video_grid_item_pic, null);
                holder = new ViewHolder();
                holder.videoView = (VideoView) convertView.findViewById(R.id.vv_play);
                convertView.setTag(holder);
            }
            if( reportList != null && reportList.size() > 0){
                // Paths are relative, so the same server prefix is prepended here and in the
                // preview intent.
                holder.videoView.setVideoPath("http://203.0.113.10:9907"+getItem(position));
                holder.videoView.setBackgroundResource(R.drawable.video_sec_bg);
            }

            // Returning false leaves the touch unconsumed, so the VideoView's own touch handling
            // still runs after the preview is started.
            holder.videoView.setOnTouchListener((v, event) -> {
                Intent intent = new Intent();
                intent.putExtra("video", "http://203.0.113.10:9907"+getItem(position));
                intent.setClass(context, VideoPreviewNetActivity.class);
                // On API 21 and up the VideoView is the shared element of a scene transition;
                // older devices start the activity plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), holder.videoView, getString(R.string.trans_image));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
                return false;
            });
            // A third of the screen width minus 120, in the units ComUtils.screenWidth returns; a
            // width of 1080 gives (1080 - 120) / 3 = 320.
            holder.videoView.setMinimumHeight((ComUtils.screenWidth(FragmentNotesVideo.this.context) - 120) / 3);
            return convertView;
        }

        public class ViewHolder {
            VideoView videoView;

        }
    }

    @Override
    void initView(View view) {
        // loadData uses mBinding, so this must run first.
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding after the base class's onDestroy; it assumes initView ran.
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

}
