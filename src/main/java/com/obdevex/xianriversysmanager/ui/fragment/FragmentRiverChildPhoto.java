/*
 * Shows a grid of river inspection photos and opens a full-screen preview when one is tapped.
 * loadData flattens photos from one of two static sources into photoList: the second list in
 * HomeCheckRiverActivity.latlonData, whose beans hold server paths, or else DataUtil.imageList,
 * whose maps hold local image entries. The adapter picks the image source by testing the same
 * riverList field, so a grid built from server paths is also drawn and previewed as network
 * images. netImageUrl and localImageUri are fragment fields that getView overwrites for each cell.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentNotesImageBinding;
import com.obdevex.xianriversysmanager.model.bean.UnFinishRiverBean;
import com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity;
import com.obdevex.xianriversysmanager.ui.activity.ImagePreviewActivity;
import com.obdevex.xianriversysmanager.util.DataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class FragmentRiverChildPhoto extends BaseFragment {
    private FragmentNotesImageBinding mBinding;

    @Override
    int getLayoutId() {
        return R.layout.fragment_notes_image;
    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    /**
     * Set by loadData and read again by the adapter for every cell and click, to choose between
     * network and local images.
     */
    List<UnFinishRiverBean.DataBean> riverList;
    @Override
    void loadData() {
        List<List<UnFinishRiverBean.DataBean>> latlonData = HomeCheckRiverActivity.latlonData;
        if(latlonData != null && latlonData.size() > 0){
            // The second inner list of latlonData is taken as the river records whose photos are
            // shown.
            riverList = latlonData.get(1);
        }
        if(riverList != null && riverList.size() > 0){
            photoList = new ArrayList<>();
            for(int i = 0; i < riverList.size(); i++){
                if(riverList.get(i).getfile() != null && riverList.get(i).getfile().size() > 0){
                    // Each record's file list is appended, so photoList holds every record's
                    // photos in record order and is then handed to the adapter.
                    photoList.addAll(riverList.get(i).getfile());
                }
            }
            RiverPhotoGridAdapter gridAdapter = new RiverPhotoGridAdapter(getContext(), photoList);
            mBinding.gridview.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
        }else{
            ArrayList<Map> imageList = DataUtil.imageList;
            if(imageList != null && imageList.size() > 0){
                photoList = new ArrayList<>();
                for(int i = 0; i < imageList.size(); i++){
                    // Each map's "imgList" entry is expected to be a list, and its elements become
                    // grid items. getView later reads each element's "imgFile" as a URI.
                    ArrayList list = (ArrayList) imageList.get(i).get("imgList");
                    if(list != null && list.size() > 0){
                        photoList.addAll(list);
                    }
                }
                RiverPhotoGridAdapter gridAdapter = new RiverPhotoGridAdapter(getContext(), photoList);
                mBinding.gridview.setAdapter(gridAdapter);
                gridAdapter.notifyDataSetChanged();
            }else{
                ((TextView)emptyView.findViewById(R.id.tv_info)).setText("暂无图片");
                mBinding.rlParent.addView(emptyView);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class RiverPhotoGridAdapter extends BaseAdapter {

        Context context;
        List<Object> items;

        public RiverPhotoGridAdapter(Context context, List<Object> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled view without a ViewHolder tag is inflated again, so the cast in the else
            // branch only runs on views created here.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.river_camera_grid_item_pic, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_bg_pic);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

                if(riverList != null && riverList.size() > 0){
                    // Network items are server paths that are appended to the image host to form
                    // the URL.
                    netImageUrl = "http://203.0.113.10:9907"+items.get(position).toString();
                    Glide.with(context).load(netImageUrl)
                            .centerCrop()
                            .error(R.drawable.default_image)
                            .placeholder(R.drawable.default_image)
                            .crossFade()
                            .into(viewHolder.imageView);
                }else{
                    ArrayList<Map> imageList = DataUtil.imageList;
                    if(imageList != null && imageList.size() > 0){
                        localImageUri = Uri.parse(((Map)items.get(position)).get("imgFile").toString());
                        Glide.with(context).load(localImageUri)
                                .centerCrop()
                                .error(R.drawable.default_image)
                                .placeholder(R.drawable.default_image)
                                .crossFade()
                                .into(viewHolder.imageView);
                    }
                }

            ViewHolder finalViewHolder1 = viewHolder;
            // The fields are copied into locals so that each click listener keeps this cell's
            // image; the fields themselves are overwritten when later cells are bound.
            String itemUrl = netImageUrl;
            Uri itemUri = localImageUri;
            // Three columns share the screen width less 120 pixels of spacing. For example, a
            // 1080-pixel screen gives a minimum height of 320.
            viewHolder.imageView.setMinimumHeight((ComUtils.screenWidth(FragmentRiverChildPhoto.this.context) - 120) / 3);
            viewHolder.imageView.setOnClickListener( view ->{
                Intent intent = new Intent();
                String imageType = "net";
                if(riverList != null && riverList.size() > 0){
                    imageType = "net";
                    intent.putExtra("image",itemUrl);
                }else{
                    imageType = "local";
                    intent.putExtra("image",itemUri);
                }
                // The preview receives "image" as a URL string for network photos or as a Uri for
                // local ones, with "image_type" telling it which one it gets.
                intent.putExtra("image_type",imageType);
                intent.setClass(context, ImagePreviewActivity.class);
                // From Lollipop on, the preview opens with a shared-element transition from this
                // cell's image, using the trans_image name; older versions open it plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions activityOptions =
                            ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                                    finalViewHolder1.imageView,
                                    getString(R.string.trans_image));
                    startActivity(intent, activityOptions.toBundle());
                } else {
                    startActivity(intent);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            ImageView imageView;
        }
    }
    String netImageUrl;
    Uri localImageUri;
    /**
     * Flattened photo list passed to the adapter. It holds path strings or maps, depending on
     * which source loadData used.
     */
    ArrayList<Object> photoList;
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showErrorSnack(String msg, int state) {

    }

    @Override
    public void updateView(int status) {

    }
}
