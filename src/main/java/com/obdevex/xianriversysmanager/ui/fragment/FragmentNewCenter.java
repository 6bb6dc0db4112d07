/*
 * Shows a paged news list under a banner that is half as tall as the screen is wide, with
 * pull-to-refresh and load-more driven by a NestedScrollView. loadData asks the presenter for
 * banner data and for the first page. updateView then reads the result named by num from the
 * presenter: 2 means the banner, and any other value means the news list. The fields refreshing,
 * pageNum, loadMode and total are shared state: the refresh and scroll listeners set them before
 * requestData, updateView uses loadMode to replace or append, and the adapter reads total and
 * pageNum to show its footer. Banner images that fail to load fall back to a cached copy fetched
 * by an AsyncTask.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.content.Context;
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
import com.trycatch.mysnackbar.Prompt;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class FragmentNewCenter extends BaseFragment {

    private FragmentNewsPresenter presenter;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    private FragmentNewsLisBinding mBinding;

    /**
     * Set by a pull-to-refresh and cleared by the next scroll event, so that one event is not
     * taken as reaching the bottom. It starts true, so the first scroll event after the view is
     * created is skipped as well.
     */
    boolean refreshing = true;
    /**
     * Holds the total from the last list response; load-more and the footer spinner are offered
     * only while it is larger than pageNum.
     */
    int total;
    int pageNum = 1;
    int loadMode = 0;//0:刷新(默认)  1:加载更多
    /**
     * The adapter holds this same list object, so the clear and addAll in updateView show up on
     * notifyDataSetChanged.
     */
    ArrayList<NewsListBean.DataBeanX.DataBean> newsList = new ArrayList<>();

    @Override
    int getLayoutId() {
        // The presenter is created here, so it exists from the moment the base class first asks
        // for the layout id.
        presenter = new FragmentNewsPresenter(this);
        return R.layout.fragment_news_lis;
    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);

        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mBinding.banner.getLayoutParams();
        // Half the screen width, e.g. 540 px tall on a 1080 px wide screen.
        layout.height = ComUtils.screenWidth(getActivity()) / 2;
        mBinding.banner.setLayoutParams(layout);

        mBinding.recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mBinding.recycle.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the RecyclerView lays out in full inside the
        // NestedScrollView, which then does all the scrolling and the bottom detection.
        mBinding.recycle.setNestedScrollingEnabled(false);

        mBinding.swiperefresh.setColorSchemeColors(Color.RED, Color.BLUE);
        mBinding.swiperefresh.setOnRefreshListener(() -> {
            mBinding.swiperefresh.setRefreshing(true);
            // A refresh restarts from page 1 in replace mode. Setting refreshing keeps the scroll
            // event caused by the gesture from also counting as a load-more.
            refreshing = true;
            loadMode = 0;
            pageNum = 1;
            requestData();
        });

        //只有nestScrollView在顶端时才启用SwipeRefresh
        mBinding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() ->
                mBinding.swiperefresh.setEnabled(mBinding.nestedScrollView.getScrollY() == 0));

        //监听nestScrollView滚动到底部
        mBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!refreshing) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 3000 − 1800 = 1200 px; the check needs exact equality.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // E.g. with total 3 and pageNum 2, pageNum becomes 3 and that page is
                    // requested after a one-second delay; with pageNum already 3, only the toast
                    // appears.
                    if (total > pageNum) {
                        loadMode = 1;
                        pageNum++;
                        //查询数据
                        new Handler().postDelayed(() ->
                                requestData(), 1000);
                    } else {
                        Toast.makeText(context, "没有更多数据了!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Cleared on every scroll event, so only the first event after a refresh is ignored.
            refreshing = false;
        });
    }

    @Override
    void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("projId", "124");
        // The banner request goes out at once, apart from the list request; its result is read
        // back when updateView gets num 2.
        presenter.fetchBanner(null, params, "http://203.0.113.10:9907/app/article/selectRotation");

        // Posted to the view's message queue so setRefreshing runs after the current setup step.
        // With no network, no list request is sent and only a warning shows.
        mBinding.swiperefresh.post(() -> {
            if (ComUtils.checkNetwork(getActivity())) {
                mBinding.swiperefresh.setRefreshing(true);
                requestData();
            } else {
                showSnackbar(Prompt.WARNING, "网络未连接!");
            }
        });
    }

    @Override
    public void updateView(int num) {
        // The banner branch returns early, so the list spinner and list state are left untouched.
        if (num == 2) {
            BannerBean bannerBean = presenter.getBannerBean();
            if (bannerBean == null) {
                return;
            }
            freshBanner(bannerBean.getData());
            return;
        }

        // The spinner stops before any null check, so a response without data still ends the
        // refresh.
        mBinding.swiperefresh.setRefreshing(false);
        NewsListBean newsBean = presenter.getNewsBean();
        if (newsBean == null) {
            return;
        }

        if (newsBean.getData() == null) {
            return;
        }
        total = newsBean.getData().getTotal();
        List<NewsListBean.DataBeanX.DataBean> dataBeanList = newsBean.getData().getData();
        // In replace mode the list is cleared only when the new page has items, so an empty page
        // leaves the earlier items in place.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            if(loadMode == 0){
                if (newsList != null) {
                    newsList.clear();
                }
            }
            newsList.addAll(dataBeanList);
        }
        if (newsList != null && newsList.size() > 0) {
            // Replace mode builds a new adapter over the same list. Append mode reuses the adapter
            // made by the last non-empty refresh.
            if(loadMode == 0){
                mRecyclerViewAdapter = new RecyclerViewAdapter(getContext(), newsList);
                mBinding.recycle.setAdapter(mRecyclerViewAdapter);
            }
            mRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // With nothing to show, the refresh layout is hidden and the shared emptyView is added
            // to llParent.
            mBinding.swiperefresh.setVisibility(View.GONE);
            mBinding.llParent.addView(emptyView);
        }
    }

    @Override
    public void showErrorSnack(String msg, int type) {
        // A failed load-more gives its page back, so the next scroll to the bottom asks for it again.
        if (loadMode == 1) {
            pageNum--;
        }
        mBinding.swiperefresh.setRefreshing(false);
        showSnackbar(Prompt.WARNING, msg);
    }

    /**
     * Binds newsList items to rows. It keeps the list it was given, so changes made in updateView
     * appear after a notify.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
        private List<NewsListBean.DataBeanX.DataBean> newsItems;
        private Context mContext;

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
            // Returning the position gives every row its own view type, so onCreateViewHolder
            // inflates a separate holder for each position and holders are never reused across
            // rows.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            // Equal to position, because getItemViewType returns it unchanged.
            int currentPosition = getItemViewType(position);
            holder.tv_info_title.setText(newsItems.get(currentPosition).getTitle());
            holder.tv_view_spot.setText(newsItems.get(currentPosition).getAuthor());
            holder.tv_time.setText(newsItems.get(currentPosition).getCreateTime());

            //加载图片
            String url = "http://203.0.113.10:9907/file" + newsItems.get(currentPosition).getImgLink();
            // Loads the row picture from the server file root followed by the item's imgLink, with
            // a placeholder while it loads.
            Glide.with(mContext).load(url)
                    .centerCrop()
                    .placeholder(R.drawable.default_image_sec)
                    .crossFade()
                    .into(holder.iv_pic);

            //跳转详情页
            holder.ll_item.setOnClickListener(v -> {
                // Opens the detail screen by its route path and passes the item id as newsID.
                router.build("/app/NewsCenterDetailActivity")
                        .withString("newsID", newsItems.get(currentPosition).getId())
                        .navigation();
            });

            //控制加载更多圈圈的出现与消失
            if (total > pageNum && currentPosition == getItemCount() - 1) {
                // Only the last row shows the footer spinner, and only while more pages remain,
                // e.g. total 3 with pageNum 2.
                holder.rl_footer_content.setVisibility(View.VISIBLE);
            } else {
                holder.rl_footer_content.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the RecyclerView does not apply the layout root's params
            // here.
            return new RecyclerViewHolder(View.inflate(mContext, R.layout.list_news_center_item, null));
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_info_title;
            public ImageView iv_pic;
            public TextView tv_view_spot;
            public TextView tv_time;
            public RelativeLayout rl_footer_content;
            public LinearLayout ll_item;

            public RecyclerViewHolder(View view) {
                super(view);
                tv_info_title = (TextView) view.findViewById(R.id.tv_info_title);
                iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
                tv_view_spot = (TextView) view.findViewById(R.id.tv_view_spot);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                rl_footer_content = (RelativeLayout) view.findViewById(R.id.rl_footer_content);
                ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            }
        }
    }

    public void freshBanner(List<BannerBean.DataBean> dataBeans) {
        // A null or empty list shows the error background and never starts the banner.
        if (dataBeans == null || dataBeans.size() <= 0) {
            mBinding.banner.setBackgroundResource(R.drawable.banner_error_bg);
            return;
        }

        List<String> imageUrls = new ArrayList<>();
        for (BannerBean.DataBean dataBean : dataBeans) {
            // Each banner URL is the server file root followed by the entry's imgLink.
            String imageUrl = "http://203.0.113.10:9907/file" + dataBean.getImgLink();
            imageUrls.add(imageUrl);
        }
        //设置图片加载器
        mBinding.banner.setImages(imageUrls).setImageLoader(new GlideImageLoader()).start();
    }

    /**
     * Loads banner images with Glide and keeps them in its disk cache. On failure it starts
     * getImageCacheAsyncTask for the same path, so a file cached earlier can replace the error
     * image.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有加载图片
                    .placeholder(R.drawable.banner_error_bg)
                    .error(R.drawable.banner_error_bg)
                    .listener(new RequestListener<Object, GlideDrawable>() {//设置监听器
                        @Override
                        public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                            //url出错时，找本地缓存做初始显示
                            getImageCacheAsyncTask asyncTask = new getImageCacheAsyncTask(context, imageView);
                            asyncTask.execute(path.toString());//获得该url当前对应缓存
                            // Returning false lets Glide still apply the error drawable; the
                            // AsyncTask's bitmap, if there is one, replaces it later.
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
     * 获取当前url的缓存
     ***/
    private class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        /**
         * Keeps the context and the failed image view, so the background result is drawn into the
         * same view.
         */
        private final Context context;
        private ImageView imageView;

        getImageCacheAsyncTask(Context context, ImageView imageView) {
            this.context = context;
            this.imageView = imageView;
        }

        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            try {
                // Blocks this worker thread until Glide returns a file for the URL, from its disk
                // cache or by downloading; any exception gives null.
                return Glide
                        .with(context)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            if (result != null) {
                // Runs on the main thread; a null result leaves the error drawable in place.
                Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());
                //加载缓存
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released first, and then the presenter is told to stop.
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

    public static FragmentNewCenter newInstance() {
        return new FragmentNewCenter();
    }

    /**
     * Builds the list request from the current pageNum, so callers set pageNum and loadMode first.
     * updateView later reads the result from the presenter and uses loadMode to replace the list
     * or append to it.
     */
    public void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("projId", "124");
        params.put("type", "1");
        params.put("pageNum", pageNum + "");
        logger.i("tttttttttttt==" + params);
        presenter.fetchDataFromNet(null, params, "http://203.0.113.10:9907/app/article/selectList");
    }
}
