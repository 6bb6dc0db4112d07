/*
 * Shows, as a photo grid, every image path attached to the records that RiverNotesTrailActivity
 * keeps in its static latlonData. loadData flattens each record's file list into one imageUrls
 * list and hands it to RiverPhotoGridAdapter. A tap opens GalleryViewActivity at that image and
 * passes the whole list. With no records, a shared empty view with a no-images message is shown
 * instead. Nothing is fetched here, so the data must already be in place when this fragment loads.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentNotesImageBinding;
import com.obdevex.xianriversysmanager.model.bean.QueryLastlatLonBean;
import com.obdevex.xianriversysmanager.ui.activity.GalleryViewActivity;
import com.obdevex.xianriversysmanager.ui.activity.RiverNotesTrailActivity;

import java.util.ArrayList;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class FragmentNotesPhoto extends BaseFragment {
    private FragmentNotesImageBinding mBinding;
    List<QueryLastlatLonBean.DataBean> dataList;
    ArrayList<String> imageUrls;

    @Override
    int getLayoutId() {
        return R.layout.fragment_notes_image;
    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    void loadData() {
        List<List<QueryLastlatLonBean.DataBean>> data = RiverNotesTrailActivity.latlonData;
        if (data != null && data.size() > 0) {
            // The photos come from the inner list at index 1 of latlonData.
            dataList = data.get(1);
        }
        if (dataList != null && dataList.size() > 0) {
            imageUrls = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                // Records without files are skipped; paths keep record order first, then file
                // order within each record.
                if (dataList.get(i).getfile() != null && dataList.get(i).getfile().size() > 0) {
                    imageUrls.addAll(dataList.get(i).getfile());
                }
            }
            RiverPhotoGridAdapter riverGridAdapter = new RiverPhotoGridAdapter(getContext(), imageUrls);
            mBinding.gridview.setAdapter(riverGridAdapter);
            riverGridAdapter.notifyDataSetChanged();

            mBinding.gridview.setOnItemClickListener((adapterView, view, i, l) -> {
                Intent intent = new Intent();
                // 传递该图片的url
                intent.putExtra("index", i);
                // The gallery gets the server root apart from the relative paths, plus the tapped
                // index, which is also the path's index in imageUrls.
                intent.putExtra("urlPrefix", "http://203.0.113.10:9907");
                intent.putExtra("imageList", imageUrls);
                intent.setClass(context, GalleryViewActivity.class);
                // On Lollipop and above, the grid is the shared element of the transition, named
                // by trans_image; older systems start the activity without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), mBinding.gridview, getString(R.string.trans_image)).toBundle());
                } else {
                    startActivity(intent);
                }
            });
        } else {
            ((TextView) (emptyView.findViewById(R.id.tv_info))).setText("暂无图片");
            // Records that exist but carry no files give an empty grid, not this empty view.
            mBinding.rlParent.addView(emptyView);
        }
    }

    @Override
    public void updateView(int num) {

    }

    @Override
    public void showErrorSnack(String msg, int type) {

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

    /**
     * Adapter over relative image paths; it keeps the list it was given rather than a copy.
     */
    public class RiverPhotoGridAdapter extends BaseAdapter {
        Context context;
        List<String> imageUrls;

        public RiverPhotoGridAdapter(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public String getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled view is reused only if it carries a ViewHolder tag; otherwise a new item
            // view is inflated.
            if (view == null || view.getTag() == null) {
                view = LayoutInflater.from(context).inflate(R.layout.river_camera_grid_item_pic, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_bg_pic);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // The full URL is the server root followed by the relative path from getItem.
            String url = "http://203.0.113.10:9907" + getItem(i);
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .crossFade()
                    .into(viewHolder.imageView);


            // The minimum height is a third of the screen width less 120 px, e.g. (1080 − 120) / 3
            // = 320 px.
            viewHolder.imageView.setMinimumHeight((ComUtils.screenWidth(FragmentNotesPhoto.this.context) - 120) / 3);
            return view;
        }

        public class ViewHolder {
            ImageView imageView;
        }
    }
}
