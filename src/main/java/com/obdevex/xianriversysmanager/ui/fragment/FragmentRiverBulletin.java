/*
 * Shows a rotating banner and a paged list of bulletin articles inside a NestedScrollView wrapped
 * by a swipe-refresh layout. loadData asks the presenter for the banner and for page 1, and
 * updateView reads the presenter's results back: status 2 refreshes the banner, any other status
 * rebuilds or extends the list. The fields pageNum, total, loadMoreFlag and firstLoad are shared
 * by the refresh listener, the scroll-to-bottom listener, showErrorSnack and the adapter. Pulling
 * to refresh resets to page 1 in replace mode, and reaching the bottom moves to the next page in
 * append mode. The adapter compares total with pageNum to show a loading footer on the last row.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentNewsLisBinding;
import com.obdevex.xianriversysmanager.model.bean.BannerBean;
import com.obdevex.xianriversysmanager.model.bean.NewsListBean;
import com.obdevex.xianriversysmanager.presenter.FragmentNewsPresenter;
import com.obdevex.xianriversysmanager.ui.activity.NewsCenterDetailActivity;
import com.trycatch.mysnackbar.Prompt;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class FragmentRiverBulletin extends BaseFragment{
    private FragmentNewsPresenter presenter;
    private FragmentNewsLisBinding mBinding;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    public static FragmentRiverBulletin newInstance() {
        return new FragmentRiverBulletin();
    }
    /**
     * Set from each list response and compared with pageNum, so it is used as the number of pages;
     * it starts at 0, so no page 2 is requested before a response arrives.
     */
    int total;
    /**
     * While true, the bottom check is skipped for one scroll callback. It is set again on refresh,
     * so the first scroll event after a reload cannot trigger a load-more.
     */
    boolean firstLoad = true;
    int pageNum = 1;
    /**
     * 0 means the next list response replaces newsList and gets a fresh adapter; 1 means it is
     * appended. Only a pull-to-refresh sets it back to 0.
     */
    int loadMoreFlag = 0;
    /**
     * Backing list handed to the adapter by reference, so clearing or adding here changes what the
     * adapter shows after notifyDataSetChanged.
     */
    ArrayList<NewsListBean.DataBeanX.DataBean> newsList = new ArrayList<>();

    @Override
    int getLayoutId() {
        // The presenter is created here because loadData and requestData call it and getLayoutId
        // has to run first to inflate the view.
        presenter = new FragmentNewsPresenter(this);
        return R.layout.fragment_news_lis;
    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
        // 横幅高度设为屏幕宽度的一半
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.banner.getLayoutParams();
        // For example, a 1080-pixel-wide screen gives a 540-pixel banner, so the banner keeps a
        // 2:1 shape.
        linearParams.height = ComUtils.screenWidth(getActivity()) / 2;
        mBinding.banner.setLayoutParams(linearParams);

        mBinding.recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mBinding.recycle.setItemAnimator(new DefaultItemAnimator());
        //必须 让 RecyclerView 主动计算高度 和滚动
        mBinding.recycle.setNestedScrollingEnabled(false);

        mBinding.swiperefresh.setColorSchemeColors(Color.RED, Color.BLUE);
        mBinding.swiperefresh.setOnRefreshListener(() -> {
            // A refresh resets all paging state, so the response is treated as page 1 in replace
            // mode.
            mBinding.swiperefresh.setRefreshing(true);
            firstLoad = true;
            loadMoreFlag = 0;
            pageNum = 1;
            requestData();

        });
        // Swipe-to-refresh is allowed only when the scroll view is at its top (scrollY 0), so a
        // downward drag in the middle of the list scrolls instead of refreshing.
        mBinding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> mBinding.swiperefresh.setEnabled(mBinding.nestedScrollView.getScrollY() == 0));
        mBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滚动到底的操作
                if(!firstLoad){
                    View contentView = v.getChildAt(0);
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height. For example, 2400-pixel content in a 1600-pixel view is at
                    // the bottom when scrollY is 800.
                    if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())) {
                        if(total > pageNum){
                            loadMoreFlag = 1;
                            pageNum ++;
                            // pageNum is raised before the request, so requestData sends the next
                            // page. The Handler created here posts to the main thread with a
                            // one-second delay before the request is sent.
                            new Handler().postDelayed(() -> requestData(),1000);
                        }
                        else{
                            Toast.makeText(context,"没有更多数据了!",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs on every scroll callback, so after the first callback every later scroll is
                // checked for the bottom.
                firstLoad = false;
            }
        });
    }

    @Override
    void loadData() {
        HashMap<String,String> maps = new HashMap<>();
        maps.put("projId","124");
        presenter.fetchBanner(null,maps, "http://203.0.113.1:9907/app/article/selectRotation");
        mBinding.swiperefresh.post(() -> {
            mBinding.swiperefresh.setRefreshing(true);
            requestData();
        });
    }

    public void freshBanner(List<BannerBean.DataBean> dataList){
        if(dataList != null && dataList.size() > 0) {
            List<String> url = new ArrayList<>();
            for (BannerBean.DataBean item : dataList) {
                // Each banner entry's image link is appended to the file base path to form the URL
                // that the banner loads.
                url.add("http://203.0.113.1:9907/file" + item.getImgLink());
            }
            //设置图片加载器
            mBinding.banner.setImages(url)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }
        else {
            // With no banner data, a fixed error background is shown in place of the images.
            mBinding.banner.setBackgroundResource(R.drawable.banner_error_bg);
        }

    }
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // When Glide fails, onException starts getImageCacheAsyncTask to download the same
            // path on its own and decode it into this ImageView. Returning false still lets Glide
            // show the error drawable until that fallback finishes.
            Glide.with(context.getApplicationContext()).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.banner_error_bg)
                    .error(R.drawable.banner_error_bg)
                    .listener(new RequestListener<Object, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                            new getImageCacheAsyncTask(context, imageView).execute(path.toString());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Off the main thread, doInBackground downloads the original-size file through Glide's
     * download-only request. On the main thread, onPostExecute decodes the file and sets it on the
     * ImageView. Any failure yields null and leaves the view unchanged.
     */
    private class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private ImageView imageView;
        private final Context context;
        getImageCacheAsyncTask(Context context, ImageView imageView) {
            this.context = context;
            this.imageView = imageView;
        }
        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            File cacheFile = null;
            try {
                // get() blocks until the download ends, which is why this runs in doInBackground
                // and not on the main thread.
                cacheFile = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            } catch (Exception ex) {
                // 下载失败时返回 null
            }
            return cacheFile;
        }
        @Override
        protected void onPostExecute(File result) {
            if (result != null) {
                //result.getPath() 为图片的路径信息
                Bitmap bm = BitmapFactory.decodeFile(result.getPath());
                imageView.setImageBitmap(bm);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released and the presenter is told the view is gone, so later callbacks
        // can be stopped on the presenter's side.
        mBinding.unbind();
        presenter.onDestroy();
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
    public void showErrorSnack(String msg, int state) {
        // A failed load-more gives its page back, so the next scroll to the bottom asks for it again.
        if (loadMoreFlag == 1) {
            pageNum--;
        }
        mBinding.swiperefresh.setRefreshing(false);
        showSnackbar(Prompt.WARNING,msg);
    }

    public void requestData(){
        HashMap<String,String> maps = new HashMap<>();
        maps.put("projId","124");
        // Sends the current pageNum, so the caller has to set it before calling: 1 for refresh and
        // first load, one higher for load-more.
        maps.put("pageNum", pageNum + "");
        maps.put("type", "2");
        logger.i("dddddddddddddddddddddddd=="+maps);
        presenter.fetchDataFromNet(null, maps, "http://203.0.113.1:9907/app/article/selectList");
    }
    @Override
    public void updateView(int status) {
        //banner
        if(status == 2){
            // Banner results come back under status 2; a null banner bean leaves the banner as it
            // is.
            BannerBean bannerBean = presenter.getBannerBean();
            if(bannerBean != null) {
                freshBanner(bannerBean.getData());
            }
        }
        //列表
        else{
            // The spinner stops before the null checks, so it ends even when the response holds no
            // data.
            mBinding.swiperefresh.setRefreshing(false);
            NewsListBean newsBean = presenter.getNewsBean();
            if(newsBean == null)
                return;
            if(newsBean.getData() == null)
                return;

            // total is overwritten on every list response, so the footer and the bottom check
            // always use the latest count.
            total = newsBean.getData().getTotal();
            List<NewsListBean.DataBeanX.DataBean> allinfo = newsBean.getData().getData();

            if(allinfo!=null && allinfo.size()>0 ) {
                // In replace mode the old items are cleared only when the new page is non-empty.
                // An empty refresh therefore keeps the previous items on screen.
                if(loadMoreFlag == 0){
                    if(newsList != null){
                        newsList.clear();
                    }
                }
                newsList.addAll(allinfo);
            }
            if(newsList != null && newsList.size()>0) {
                // Replace mode builds a new adapter over newsList. Append mode reuses the existing
                // adapter, which must already exist from an earlier replace-mode response.
                if(loadMoreFlag == 0){
                    mRecyclerViewAdapter = new RecyclerViewAdapter(getContext(), newsList);
                    mBinding.recycle.setAdapter(mRecyclerViewAdapter);
                }
                mRecyclerViewAdapter.notifyDataSetChanged();
            }
            else{
                // With no items at all, the list is hidden and the shared empty view is added to
                // llParent.
                mBinding.swiperefresh.setVisibility(View.GONE);
                mBinding.llParent.addView(emptyView);
            }
        }
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

        private Context mContext;
        private List<NewsListBean.DataBeanX.DataBean> newsItems;

        public RecyclerViewAdapter(Context context, List<NewsListBean.DataBeanX.DataBean> newsItems) {
            this.mContext = context;
            this.newsItems = newsItems;
        }

        @Override
        public int getItemCount() {
            return newsItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a holder is reused only for the same row,
            // and onBindViewHolder uses the type directly as the list index.
            return position;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
            final int itemViewType = getItemViewType(position);
            holder.tv_info_title.setText(newsItems.get(itemViewType).getTitle());
            holder.tv_view_spot.setText(newsItems.get(itemViewType).getAuthor());
            holder.tv_time.setText(newsItems.get(itemViewType).getCreateTime());
            String image_url = "http://203.0.113.1:9907/file" + newsItems.get(itemViewType).getImgLink();
            Glide.with(mContext).load(image_url)
                    .centerCrop()
                    .placeholder(R.drawable.default_image_sec)
                    .crossFade()
                    .into(holder.iv_pic);
            // The lambda captures itemViewType, so each click opens the detail screen with the id
            // of the article in that row.
            holder.ll_item.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("newsID", newsItems.get(itemViewType).getId());
                intent.setClass(mContext, NewsCenterDetailActivity.class);
                startActivity(intent);
            });

            // The footer shows only on the last row while pages remain. For example, with total 3,
            // pageNum 1 and 10 items, row 9 shows it; once pageNum reaches 3, no row does.
            if (total > pageNum &&itemViewType == getItemCount() -1) {
                holder.rl_footer_content.setVisibility(View.VISIBLE);
            } else {
                holder.rl_footer_content.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The item view is inflated with no parent, so the item layout's root layout
            // parameters are not applied.
            return new RecyclerViewHolder(View.inflate(mContext, R.layout.list_news_center_item, null));
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_info_title;
            public ImageView iv_pic;
            public TextView tv_view_spot;
            public TextView tv_time;
            public RelativeLayout rl_footer_content;
            public LinearLayout ll_item;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                tv_info_title = itemView.findViewById(R.id.tv_info_title);
                iv_pic = itemView.findViewById(R.id.iv_pic);
                tv_view_spot = itemView.findViewById(R.id.tv_view_spot);
                tv_time = itemView.findViewById(R.id.tv_time);
                rl_footer_content = itemView.findViewById(R.id.rl_footer_content);
                ll_item = itemView.findViewById(R.id.ll_item);
            }
        }
    }
}
