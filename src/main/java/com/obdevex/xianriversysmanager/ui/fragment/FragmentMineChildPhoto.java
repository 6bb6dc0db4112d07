/*
 * Shows images saved locally under the "preImgList" key as date-grouped grids, and lets the user
 * tick images and then upload or delete the ticked ones. loadData reads the groups into groupList.
 * RecyclerViewAdapter shares that list and renders one row per group, each row a MyPhotoAdapter
 * grid whose checkboxes add or remove entries in selectedList. Upload sends one asynchronous
 * multipart request per ticked image; each reply passes through the synchronized uploaded counter,
 * and after the last one upLoadNotice reports the count and calls updateListData. updateListData
 * removes the handled images from groupList, drops groups left empty, and rewrites or clears the
 * saved list so the next loadData sees the same state.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentCameraChildImageBinding;
import com.obdevex.xianriversysmanager.ui.activity.ImagePreviewActivity;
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
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

/**
 * 我上传的图片
 */

public class FragmentMineChildPhoto extends BaseFragment {

    private Activity mActivity;
    private FragmentCameraChildImageBinding mBinding;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Group maps read from "preImgList", each with a "date" string and an "imgList" of image maps;
     * RecyclerViewAdapter holds this same list object, so edits made here appear after
     * notifyDataSetChanged.
     */
    ArrayList<Map> groupList;
    /**
     * Image maps ticked in any group's grid, filled and emptied by the checkbox listeners and
     * cleared by updateListData after an upload or delete.
     */
    ArrayList<Map> selectedList = new ArrayList<>();
    /**
     * Images whose upload reply reported success in the current batch; uploadData creates a new
     * list for each batch.
     */
    ArrayList<Map> uploadedList;
    /**
     * Number of requests finished in the current batch, successes and failures alike; the notice
     * fires when it reaches selectedList.size().
     */
    int uploadIndex;

    public static FragmentMineChildPhoto newInstance() {
        return new FragmentMineChildPhoto();
    }

    /**
     * Holds the fragment's lock for the whole loop, and uploaded needs the same lock, so a reply
     * that arrives early waits until uploadIndex and uploadedList are reset and every request is
     * queued.
     */
    private synchronized void uploadData() {
        uploadIndex = 0;
        uploadedList = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            // Each image map stores its point under "Lat" and "lon"; the same stored pair is
            // converted twice, by bd09to84 and by bd09togcj02, and both results travel in the file
            // name below.
            Map<String, Double> latLon84 = LatLonChangeUtil.bd09to84(Double.parseDouble(selectedList.get(i).get("Lat").toString()), Double.parseDouble(selectedList.get(i).get("lon").toString()));
            String lat84 = String.valueOf(latLon84.get("lat"));
            String lon84 = String.valueOf(latLon84.get("lon"));
            Map<String, Double> latLonGcj = LatLonChangeUtil.bd09togcj02(Double.parseDouble(selectedList.get(i).get("Lat").toString()), Double.parseDouble(selectedList.get(i).get("lon").toString()));
            String lat = String.valueOf(latLonGcj.get("lat"));
            String lon = String.valueOf(latLonGcj.get("lon"));

            // The boundary comes from a string resource; projId is sent as a fixed value and
            // userId is read from preferences for each image.
            MultipartBody.Builder builder = new MultipartBody.Builder(getString(R.string.boundary)).setType(MultipartBody.FORM)
                    .addFormDataPart("projId", "124")
                    .addFormDataPart("userId", PreferenceUtils.getString(context, "userId"));
            File file = null;
            // imgFile holds a URI string, the same value the grid passes to Glide and to the
            // preview screen.
            Uri selectedMediaUri = Uri.parse(String.valueOf(selectedList.get(i).get("imgFile")));
            // On Android 10 and up the image is decoded from the URI and BimpUtil supplies a File
            // for that bitmap; below that the URI's path is used directly as the file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//android10及以上才会走这里
                Bitmap bitmapFromUri = BimpUtil.getBitmapFromUri(context, selectedMediaUri);
                file = BimpUtil.getImageGalleryFile(context, bitmapFromUri);
            } else {
                file = new File(selectedMediaUri.getPath());
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // The file name carries the river id and both coordinate pairs joined by "~", the GCJ
            // pair first: XRiverId 7 with GCJ 34.2,108.9 and 84 pair 34.1,108.8 is sent as
            // "7~34.2~108.9~34.1~108.8.png".
            builder.addFormDataPart("file", selectedList.get(i).get("XRiverId") + "~" + lat + "~" + lon + "~" + lat84 + "~" + lon84 + ".png", body);
            MultipartBody requestBody = builder.build();
            Request request = new Request.Builder()
                    .url("http://203.0.113.10:9907/app/river/photoOnly/multiple")
                    .post(requestBody).build();
            // A local reference is needed because the callback cannot use the changing loop index;
            // it is the map counted as uploaded on success.
            Map item = selectedList.get(i);
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure still counts toward the batch total, so the notice is
                    // shown even when every request fails.
                    uploaded(null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    uploaded(isSuccess(response) ? item : null);
                }
            });
        }
    }

    /**
     * An upload counts only when the reply says so, as FetchCallBack reads replies.
     */
    static boolean isSuccess(Response response) throws IOException {
        // Reads the whole body as text, so this can run only once per response; a body that is not
        // a JSON object yields false, while a read error is thrown to the caller.
        try {
            return "success".equals(new JSONObject(response.body().string()).optString("type"));
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Counts one finished upload (item is null when it failed); the notice comes after the last.
     */
    private synchronized void uploaded(Map item) {
        if (item != null) {
            uploadedList.add(item);
        }
        // Failures count too: with three images where one fails, uploadIndex reaches 3 and the
        // notice reports 2 uploaded.
        if (++uploadIndex == selectedList.size()) {
            upLoadNotice();
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_camera_child_image;
    }

    @Override
    void initView(View viewContent) {
        // The delete button only edits the local list, while upload first shows the loading
        // indicator, which upLoadNotice hides when the batch ends.
        mBinding = DataBindingUtil.bind(viewContent);
        mActivity = getActivity();

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.tvDelete.setOnClickListener(view -> {
            updateListData("delete");
        });
        mBinding.tvUpload.setOnClickListener(view -> {
            if (!ComUtils.isFastClick()) {
                showLoading();
                uploadData();
            }
        });
    }

    @Override
    void loadData() {
        // The flattened temp list is used only to tell whether any group still holds an image; the
        // adapter gets groupList itself.
        groupList = GsonTools.getGsonList(getContext(), "preImgList");
        if (groupList != null && groupList.size() > 0) {
            ArrayList<Map> temp = new ArrayList<>();
            for (int j = 0; j < groupList.size(); j++) {
                temp.addAll((ArrayList<Map>) groupList.get(j).get("imgList"));
            }
            if (temp.size() > 0) {
                mRecyclerViewAdapter = new RecyclerViewAdapter(context, groupList);
                mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
                mRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                // Groups exist but every one is empty, so the empty view is shown instead of blank
                // date rows.
                showNoData();
            }
        } else {
            showNoData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateView(int progress) {

    }

    @Override
    public void showErrorSnack(String msg, int status) {
    }

    /**
     * Sets the no-images text on the shared emptyView and adds it to rlParent.
     */
    public void showNoData() {
        ((TextView) emptyView.findViewById(R.id.tv_info)).setText("暂无图片");
        mBinding.rlParent.addView(emptyView);
    }

    /**
     * Grid adapter for one group's imgList; getItem returns the same map objects held in
     * groupList, so ticking puts those objects into selectedList.
     */
    public class MyPhotoAdapter extends BaseAdapter {
        Context context;
        List<Map> items;

        public MyPhotoAdapter(Context context, int index, List<Map> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Map getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            /**
             * 缓存加载优化
             */
            ViewHolder holder = null;
            // A view without a holder tag is inflated anew; otherwise its stored holder is reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.camera_grid_item_pic, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_bg_pic);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_pic_upload);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Glide.with(context).load(Uri.parse(getItem(position).get("imgFile").toString())).centerCrop()
                    .error(R.drawable.default_image).placeholder(R.drawable.default_image).crossFade()
                    .into(holder.imageView);
            ViewHolder finalHolder = holder;
            // The listener is set again on every bind, replacing the earlier one. Ticking adds the
            // map and shows the upload/delete bar; unticking removes each selectedList entry with
            // the same imgFile and hides the bar once nothing is ticked.
            holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    selectedList.add(getItem(position));
                    mBinding.llUpOrDel.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (getItem(position).get("imgFile").equals(selectedList.get(i).get("imgFile"))) {
                            // Stepping i back after a removal keeps the entry that slid into this
                            // slot from being skipped.
                            selectedList.remove(i--);
                        }
                    }
                    if (selectedList.size() == 0) {
                        mBinding.llUpOrDel.setVisibility(View.GONE);
                    }
                }
            });
            // Minimum height is a third of the screen width less 120, e.g. a width of 1080 gives
            // (1080 - 120) / 3 = 320.
            holder.imageView.setMinimumHeight((ComUtils.screenWidth(mActivity) - 120) / 3);
            // Opens ImagePreviewActivity with the image URI and type "local"; from Lollipop the
            // thumbnail is shared into the preview through a scene transition named by
            // trans_image.
            holder.imageView.setOnClickListener((View v) -> {
                Intent intent = new Intent();
                intent.putExtra("image_type", "local");
                intent.putExtra("image", Uri.parse(getItem(position).get("imgFile").toString()));
                intent.setClass(context, ImagePreviewActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), finalHolder.imageView, getString(R.string.trans_image));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            ImageView imageView;
            CheckBox checkBox;
        }
    }

    /**
     * One row per date group, showing the date and a MyGridView of that group's images.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
        private List<Map> imageList;
        private Context mContext;

        public RecyclerViewAdapter(Context context, List<Map> imageList) {
            this.mContext = context;
            this.imageList = imageList;
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The position itself is the view type, so each row has its own type and
            // onBindViewHolder uses it as the group index; holders are then reused only for the
            // same position.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            int type = getItemViewType(position);
            ArrayList<Map> list = (ArrayList<Map>) imageList.get(type).get("imgList");
            // A group with a null or empty imgList is bound without setting the date or grid.
            if (list != null && list.size() > 0) {
                holder.tv_date.setText(imageList.get(type).get("date").toString());
                MyPhotoAdapter myPhotoAdapter = new MyPhotoAdapter(mContext, position, list);
                holder.gridview.setAdapter(myPhotoAdapter);
                myPhotoAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_camera_child_item, parent, false));
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_date;
            public MyGridView gridview;

            public RecyclerViewHolder(View view) {
                super(view);
                tv_date = (TextView) view.findViewById(R.id.tv_date);
                gridview = (MyGridView) view.findViewById(R.id.gridview);
            }
        }
    }

    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    /**
     * Reached from an OkHttp callback thread through uploaded; the view work is posted through
     * handler from a short-lived thread that does nothing else. With no successes an error
     * snackbar appears and the list is left as is; otherwise the count is shown and the uploaded
     * images are removed from the list.
     */
    public void upLoadNotice() {
        Runnable runnable = () -> {
            handler.post(() -> {
                hidenLoading();
                int count = uploadedList.size();
                if (count == 0) {
                    showSnackbar(Prompt.ERROR, "图片上传失败");
                } else {
                    showSnackbar(Prompt.SUCCESS, "图片上传成功:" + count + "个");
                    mBinding.llUpOrDel.setVisibility(View.GONE);
                    updateListData("upLoad");
                }
            });
        };
        new Thread(runnable).start();
    }

    /**
     * Type "upLoad" removes the images in uploadedList; any other value removes the ticked images
     * in selectedList, without contacting the server. Both paths clear selectedList afterwards.
     */
    public void updateListData(String type) {
        if (type.equals("upLoad")) {
            for (int i = 0; i < groupList.size(); i++) {
                ArrayList<Map> rows = new ArrayList<>();
                ArrayList<Map> temp = (ArrayList<Map>) groupList.get(i).get("imgList");
                for (int j = 0; j < temp.size(); j++) {
                    for (int w = 0; w < uploadedList.size(); w++) {
                        // Images are matched by imgFile, and removeAll then drops the group
                        // entries equal to the matched maps, using map content equality.
                        if (temp.get(j).get("imgFile").equals(uploadedList.get(w).get("imgFile"))) {
                            rows.add(uploadedList.get(w));
                        }
                    }
                }
                if (rows.size() > 0) {
                    temp.removeAll(rows);
                }
                if (temp.size() == 0) {
                    groupList.remove(i);
                    // stay on this index, the next group has moved into it
                    i--;
                }
            }
            selectedList.clear();
        } else {
            for (int i = 0; i < groupList.size(); i++) {
                ArrayList<Map> rows = new ArrayList<>();
                ArrayList<Map> temp = (ArrayList<Map>) groupList.get(i).get("imgList");
                for (int j = 0; j < temp.size(); j++) {
                    for (int w = 0; w < selectedList.size(); w++) {
                        if (temp.get(j).get("imgFile").equals(selectedList.get(w).get("imgFile"))) {
                            rows.add(selectedList.get(w));
                        }
                    }
                }
                if (rows.size() > 0) {
                    temp.removeAll(rows);
                }
                if (temp.size() == 0) {
                    groupList.remove(i);
                    // stay on this index, the next group has moved into it
                    i--;
                }
            }
            selectedList.clear();
        }

        // With no groups left, the saved list is cleared and the empty view shown; otherwise the
        // saved list is replaced by the current groups so the removal persists into the next
        // loadData.
        if (groupList.size() == 0) {
            ((TextView) emptyView.findViewById(R.id.tv_info)).setText("暂无图片");
            mBinding.rlParent.addView(emptyView);
            mRecyclerViewAdapter.notifyDataSetChanged();
            GsonTools.clearGsonList(getContext(), "preImgList");
        } else {
            GsonTools.clearGsonList(getContext(), "preImgList");
            GsonTools.addGsonList(getContext(), groupList, "preImgList");
            mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
        // The upload/delete bar is hidden on every path, since selectedList is now empty.
        mBinding.llUpOrDel.setVisibility(View.GONE);
    }
}
