/*
 * Shows locally saved videos in date groups, lets the user tick videos, and then either drops them
 * from the saved list or uploads them. loadData reads the groups stored under "preVideoList" and
 * fills a RecyclerView in which each row holds a grid of VideoView cells. Ticking a cell's check
 * box fills selectedList, which both upload and delete read. uploadData sends one multipart POST
 * per selected video, and uploaded counts the asynchronous replies. After the last reply,
 * upLoadNotice reports the result and updateListData removes the uploaded videos. updateListData
 * also rewrites the saved list so it matches the rows still shown.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentCameraChildVideoBinding;
import com.obdevex.xianriversysmanager.ui.activity.VideoPreviewLocalActivity;
import com.obdevex.xianriversysmanager.util.BimpUtil;
import com.obdevex.xianriversysmanager.util.GsonTools;
import com.obdevex.xianriversysmanager.util.LatLonChangeUtil;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

public class FragmentMineChildVideo extends BaseFragment {
    public static final int ERROR = 2;
    public static final int SUCCESS = 1;

    private FragmentCameraChildVideoBinding mBinding;

    /**
     * Each group map holds a "date" and a "videoList" of video maps; the same list object is
     * handed to RecyclerViewAdapter, so removing groups here changes what the adapter counts.
     */
    ArrayList<Map> videoGroups;
    /**
     * Video maps ticked in the grid; entries are the same objects held in videoGroups' inner
     * lists, which lets removeAll in updateListData match them.
     */
    ArrayList<Map> selectedList = new ArrayList<>();
    /**
     * Rebuilt on each upload run; it holds only the items whose request came back successful, and
     * is filled from OkHttp callback threads under the class lock.
     */
    ArrayList<Map> uploadedList;
    private RecyclerViewAdapter mRecyclerViewAdapter;

    public static FragmentMineChildVideo newInstance() {
        return new FragmentMineChildVideo();
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_camera_child_video;
    }

    Activity activity;
    /**
     * Number of upload replies received so far, success or failure; compared with
     * selectedList.size() to detect the end of a run.
     */
    int uploadIndex;

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
        activity = getActivity();
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        //删除视频
        mBinding.tvDelete.setOnClickListener(view1 -> {
            updateListData("delete");
        });
        //上传视频
        mBinding.tvUpload.setOnClickListener(v -> {
            // The fast-click guard keeps a double tap from starting two overlapping upload runs,
            // which would both reset uploadIndex and uploadedList.
            if (!ComUtils.isFastClick()) {
                showLoading();
                uploadData();
            }
        });

    }


    @Override
    void loadData() {
        videoGroups = GsonTools.getGsonList(getContext(), "preVideoList");
        boolean hasData = false;
        // The groups are flattened into temp only to learn whether any group still holds a video;
        // a stored list of groups whose lists are all empty still counts as no data.
        if (videoGroups != null && videoGroups.size() > 0) {
            ArrayList<Map> temp = new ArrayList<>();
            for (int i = 0; i < videoGroups.size(); i++) {
                temp.addAll((ArrayList<Map>) videoGroups.get(i).get("videoList"));
            }
            if (temp.size() > 0) {
                hasData = true;
                mRecyclerViewAdapter = new RecyclerViewAdapter(getContext(), videoGroups);
                mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
                mRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
        if (!hasData) {
            showNoData();
        }
    }

    public void showNoData() {
        ((TextView) emptyView.findViewById(R.id.tv_info)).setText("暂无视频");
        mBinding.rlParent.addView(emptyView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }

    @Override
    public void updateView(int updateState) {

    }

    @Override
    public void showErrorSnack(String snackErrMsg, int type) {

    }

    public void upLoadNotice() {
        new Thread(() -> {
            handler.post(() -> {
                hidenLoading();
                // Runs after every reply has arrived; an empty uploadedList means every request
                // failed, so nothing is removed from the list.
                if (uploadedList.size() == 0) {
                    showSnackbar(Prompt.ERROR, "视频上传失败");
                } else {
                    showSnackbar(Prompt.SUCCESS, "视频上传成功:" + uploadedList.size() + "个");
                    mBinding.llUpOrDel.setVisibility(View.GONE);
                    updateListData("upLoad");
                }
            });
        }).start();
    }

    private synchronized void uploadData() {
        // Both counters are reset before any request is enqueued, so a callback cannot see values
        // left over from an earlier run.
        uploadIndex = 0;
        uploadedList = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            // The stored "Lat" and "lon" values are converted twice, once with bd09to84 and once
            // with bd09togcj02; both pairs end up in the uploaded file name.
            Map<String, Double> latLon84 = LatLonChangeUtil.bd09to84(Double.parseDouble(selectedList.get(i).get("Lat").toString()), Double.parseDouble(selectedList.get(i).get("lon").toString()));
            String lat84 = String.valueOf(latLon84.get("lat"));
            String lon84 = String.valueOf(latLon84.get("lon"));
            Map<String, Double> latLonGcj = LatLonChangeUtil.bd09togcj02(Double.parseDouble(selectedList.get(i).get("Lat").toString()), Double.parseDouble(selectedList.get(i).get("lon").toString()));
            String lat = String.valueOf(latLonGcj.get("lat"));
            String lon = String.valueOf(latLonGcj.get("lon"));

            MultipartBody.Builder builder = new MultipartBody.Builder(getString(R.string.boundary)).setType(MultipartBody.FORM)
                    .addFormDataPart("projId", "124")
                    .addFormDataPart("userId", PreferenceUtils.getString(context, "userId"));
            File file;
            Uri uri = Uri.parse(String.valueOf(selectedList.get(i).get("videoFile")));
            // From API 29 the stored string is treated as a content Uri and resolved through
            // BimpUtil; on older versions its path is used directly as a file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //sdk>=29,需要把原先的file抠出来
                file = BimpUtil.getVideoGalleryFile(context, uri);
            } else {
                file = new File(uri.getPath());
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            //河流Id~纬度~经度~84纬度~84经度.mp4
            String fileName = selectedList.get(i).get("XRiverId") + "~" + lat + "~" + lon + "~" + lat84 + "~" + lon84 + ".mp4";
            builder.addFormDataPart("file", fileName, body);
            MultipartBody requestBody = builder.build();
            Request request = new Request.Builder()
                    .url("http://203.0.113.10:9907/app/river/photoOnly/multiple")
                    .post(requestBody)
                    .build();
            // Copied into a local so the callback reports the map for this loop pass, not whatever
            // i points to when the reply arrives.
            Map item = selectedList.get(i);
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    uploaded(null);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    // A response that FragmentMineChildPhoto.isSuccess rejects counts the same as
                    // a network failure: the reply is counted, but the item is not recorded.
                    uploaded(FragmentMineChildPhoto.isSuccess(response) ? item : null);
                }
            });

        }
    }

    /**
     * Synchronized because OkHttp calls it from its own threads; the pre-increment check fires
     * upLoadNotice exactly once, on the reply that brings the count up to the number of selected
     * items.
     */
    private synchronized void uploaded(Map item) {
        if (item != null) {
            uploadedList.add(item);
        }
        if (++uploadIndex == selectedList.size()) {
            upLoadNotice();
        }
    }

    public void updateListData(String func) {
        // The two branches differ only in the list they match against: the uploaded successes, or
        // every selected item for delete. Videos are matched by their "videoFile" value.
        if (func.equals("upLoad")) {
            for (int i = 0; i < videoGroups.size(); i++) {
                ArrayList<Map> temp = new ArrayList<>();
                ArrayList<Map> videoList = (ArrayList<Map>) videoGroups.get(i).get("videoList");
                for (int j = 0; j < videoList.size(); j++) {
                    for (int k = 0; k < uploadedList.size(); k++) {
                        if (videoList.get(j).get("videoFile").equals(uploadedList.get(k).get("videoFile"))) {
                            temp.add(uploadedList.get(k));
                        }
                    }
                }
                if (temp.size() > 0) {
                    videoList.removeAll(temp);
                }
                // A group left empty is removed and i is stepped back, so the group that shifts
                // into slot i is still checked. With groups [A, B] and A emptied, i goes to -1 and
                // then back to 0, which is B.
                if (videoList.size() == 0) {
                    videoGroups.remove(i);
                    i--;
                }
            }
            selectedList.clear();
        } else {
            for (int i = 0; i < videoGroups.size(); i++) {
                ArrayList<Map> temp = new ArrayList<>();
                ArrayList<Map> videoList = (ArrayList<Map>) videoGroups.get(i).get("videoList");
                for (int j = 0; j < videoList.size(); j++) {
                    for (int k = 0; k < selectedList.size(); k++) {
                        if (videoList.get(j).get("videoFile").equals(selectedList.get(k).get("videoFile"))) {
                            temp.add(selectedList.get(k));
                        }
                    }
                }

                if (temp.size() > 0) {
                    videoList.removeAll(temp);
                }
                if (videoList.size() == 0) {
                    videoGroups.remove(i);
                    i--;
                }
            }
            selectedList.clear();
        }
        // With no groups left, the empty view is shown and the stored key is cleared. Otherwise
        // the key is cleared and then written again with the remaining groups, so deleted or
        // uploaded videos do not return on the next loadData.
        if (videoGroups.size() == 0) {
            ((TextView) emptyView.findViewById(R.id.tv_info)).setText("暂无视频");
            mBinding.rlParent.addView(emptyView);
            mRecyclerViewAdapter.notifyDataSetChanged();
            GsonTools.clearGsonList(getContext(), "preVideoList");
        } else {
            GsonTools.clearGsonList(getContext(), "preVideoList");
            GsonTools.addGsonList(getContext(), videoGroups, "preVideoList");
            mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
        mBinding.llUpOrDel.setVisibility(View.GONE);
    }


    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
        private Context mContext;
        private List<Map> videoList;

        public RecyclerViewAdapter(Context context, List<Map> list) {
            mContext = context;
            videoList = list;
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }


        /**
         * Returning the position makes each row its own view type, so a holder created for one row
         * is never rebound to another row.
         */
        @Override
        public int getItemViewType(int pos) {
            return pos;
        }


        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            int ItemType = getItemViewType(position);
            // The videos come from videoGroups and the date from videoList; both are the same list
            // when the adapter is built in loadData.
            ArrayList<Map> videos = (ArrayList<Map>) videoGroups.get(ItemType).get("videoList");
            if (videos != null && videos.size() > 0) {
                holder.tv_date.setText(videoList.get(ItemType).get("date").toString());
                // A new grid adapter is built on every bind, so the cells reflect the current
                // contents of that group's videoList.
                MyVideoAdapter videoAdapter = new MyVideoAdapter(mContext, position, videos);
                holder.gridview.setAdapter(videoAdapter);
                videoAdapter.notifyDataSetChanged();
            }
        }


        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_camera_child_item, parent, false));
        }


        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_date;
            public MyGridView gridview;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                tv_date = (TextView) itemView.findViewById(R.id.tv_date);
                gridview = (MyGridView) itemView.findViewById(R.id.gridview);
            }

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


    public class MyVideoAdapter extends BaseAdapter {
        Context context;
        List<Map> videos;

        public MyVideoAdapter(Context context, int index, List<Map> videos) {
            this.context = context;
            this.videos = videos;
        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Map getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            VideoView videoView;
            CheckBox checkBox;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell keeps its ViewHolder in the view tag; the Uri and listeners below
            // are set again each time, because a reused cell may have shown a different video.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.video_grid_item_pic, null);
                holder = new ViewHolder();
                holder.videoView = (VideoView) convertView.findViewById(R.id.vv_play);
                // a tap on a cell opens its preview at once instead of first giving the cell focus
                holder.videoView.setFocusableInTouchMode(false);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_pic_upload);
                convertView.setTag(holder);
            }
            holder.videoView.setVideoURI(Uri.parse(videos.get(position).get("videoFile").toString()));
            holder.videoView.setBackgroundResource(R.drawable.video_sec_bg);
            holder.videoView.setOnClickListener(view -> {
                Intent intent = new Intent();
                // Passes the same Uri the cell plays, so the preview opens that exact video.
                intent.putExtra("video", Uri.parse(videos.get(position).get("videoFile").toString()));
                intent.setClass(context, VideoPreviewLocalActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From Lollipop, the tapped VideoView is used as the shared element under the
                    // transition name from R.string.trans_image; older versions start the activity
                    // without an animation.
                    ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), holder.videoView, getString(R.string.trans_image));
                    startActivity(intent, activityOptions.toBundle());
                } else {
                    startActivity(intent);
                }
            });

            holder.checkBox.setOnCheckedChangeListener((compoundButton, isCheck) -> {
                if (isCheck) {
                    // Ticking a box adds the map itself and shows the upload/delete bar, which
                    // both buttons act on.
                    selectedList.add(getItem(position));
                    mBinding.llUpOrDel.setVisibility(View.VISIBLE);
                } else {
                    // Unticking removes every selected entry with the same "videoFile". The i--
                    // keeps the loop from skipping the entry that slides into the removed slot.
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (getItem(position).get("videoFile").equals(selectedList.get(i).get("videoFile"))) {
                            selectedList.remove(i--);
                        }
                    }
                    // The action bar is hidden once nothing remains selected.
                    if (selectedList.size() == 0) {
                        mBinding.llUpOrDel.setVisibility(View.GONE);
                    }
                }
            });
            //设置视频的最小高度
            holder.videoView.setMinimumHeight((ComUtils.screenWidth(activity) - 120) / 3);
            return convertView;
        }
    }


}
