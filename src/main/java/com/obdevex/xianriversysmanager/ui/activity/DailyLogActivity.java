/*
 * Shows the user's river log one page at a time. initData sends the first request (mode 0, page
 * 1), and a scroll listener asks for the next page (mode 1) when the list reaches its end while
 * listTotal exceeds pageNum. DailyLogPresenter fetches the data and calls back updateView on
 * success or showErrorSnack on failure: mode 0 replaces the list and creates the adapter, while
 * mode 1 appends. The pageNum, loading and listTotal fields carry paging state between these
 * calls. Each row shows an entry's texts and two photo grids that open GalleryViewActivity.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityDailyLogBinding;
import com.obdevex.xianriversysmanager.model.bean.DailyLogBean;
import com.obdevex.xianriversysmanager.presenter.DailyLogPresenter;
import com.obdevex.xianriversysmanager.ui.adapter.GridViewAdapter;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

@Route(path = "/app/DailyLogActivity")
public class DailyLogActivity extends BaseActivity {
    /**
     * Last page requested, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNum=1;
    /**
     * Total from the last response; load-more continues only while it exceeds pageNum. For
     * example, total 3 on page 1 allows pages 2 and 3, then the footer is hidden.
     */
    private int listTotal;
    /**
     * True while a load-more request is out, so further scrolls at the bottom send nothing until
     * updateView or showErrorSnack clears it.
     */
    private boolean loading;
    private ActivityDailyLogBinding mBinding;
    private DailyLogPresenter presenter;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    private ArrayList<DailyLogBean.DataBeanX.DataBean> dailyLogList;
    @Override
    void initData() {
        // The list is created before any request goes out, so updateView can always add to it.
        dailyLogList = new ArrayList<>();
        // Posted so the spinner is set once the layout is attached. Without network only a warning
        // snackbar shows and nothing is requested.
        mBinding.swiperefreshlayout.post(() -> {
            if (ComUtils.checkNetwork(DailyLogActivity.this)) {
                mBinding.swiperefreshlayout.setRefreshing(true);
                HashMap<String, String> requestParams = new HashMap<String, String>();
                requestParams.put("pageNum",String.valueOf(pageNum));
                requestParams.put("userId",PreferenceUtils.getString(getApplicationContext(), "userId"));
                requestParams.put("projId","124");
                // Mode 0 marks a first load or refresh; the presenter passes the mode back to
                // updateView or showErrorSnack.
                requestData(requestParams,0);
            } else {
                showSnackbar(Prompt.WARNING, "网络未连接!");
            }
        });
    }

    @Override
    void initView() {
        // Data binding sets the content view first, because setupToolbar looks up the toolbar in
        // this layout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_daily_log);
        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true,"河长日志");
        presenter=new DailyLogPresenter(this);
        // Created here so initData, which runs next, can use the presenter.
        presenter.onAttached(this);

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(DailyLogActivity.this,LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.swiperefreshlayout.setColorSchemeColors(Color.RED, Color.BLUE);
        mBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // its end is visible.
                if (!recyclerView.canScrollVertically(1) && !loading){
                    if (listTotal > pageNum) {
                        mBinding.rlFooterContent.setVisibility(View.VISIBLE);
                        loading = true;
                        // Raised before the request so the parameters carry the next page;
                        // showErrorSnack undoes this on failure.
                        pageNum++;
                        HashMap<String,String> requestParams=new HashMap<>();
                        requestParams.put("userId",PreferenceUtils.getString(getApplicationContext(), "userId"));
                        requestParams.put("projId", "124");
                        requestParams.put("pageNum",String.valueOf(pageNum));
                        requestData(requestParams, 1);
                    } else {
                        mBinding.rlFooterContent.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        // The binding is released and the presenter is told to clean up after the base class
        // unregisters its receiver.
        presenter.onDestroy();
    }

    public void requestData(HashMap<String, String> requestParams, int requestMode) {
        // requestMode is 0 for the first load and 1 for load-more, and it comes back unchanged in
        // the callbacks.
        presenter.fetchDataFromNet(null, requestParams, "http://203.0.113.10:9010/app/river/riverLog",requestMode);
    }

    @Override
    public void showErrorSnack(String errorInfo,int requestMode) {
        // A failed first load only stops the spinner. A failed load-more clears the busy flag and
        // steps pageNum back, so the next scroll retries the same page.
        if (requestMode==0){
            stopRefresh();
        } else {
            loading = false;
            pageNum--;
            mBinding.rlFooterContent.setVisibility(View.GONE);
        }
        showSnackbar(Prompt.WARNING,errorInfo);
    }
    /**
     * Posts through the main-thread handler to stop the spinner and disable pull-to-refresh;
     * afterwards the user can no longer pull to reload.
     */
    private void stopRefresh() {
        new Thread(() -> handler.post(() -> {
            mBinding.swiperefreshlayout.setRefreshing(false);
            mBinding.swiperefreshlayout.setEnabled(false);
        })).start();
    }

    @Override
    public void updateView(int load_mode) {
        loading = false;
        stopRefresh();
        DailyLogBean dailyBean=presenter.getDailyLogBean();
        if (dailyBean==null){
            if (load_mode==1){
                mBinding.rlFooterContent.setVisibility(View.GONE);
            }
            return;
        }
        DailyLogBean.DataBeanX dataBean=dailyBean.getData();
        if (dataBean==null){
            if (load_mode==1){
                mBinding.rlFooterContent.setVisibility(View.GONE);
            }
            return;
        }
        listTotal=dataBean.getTotal();
        if (dataBean.getData() != null
                && dataBean.getData().size() > 0) {
            // A first load replaces whatever the list held; a load-more keeps it and appends.
            if (load_mode==0){
                if (dailyLogList!=null){
                    dailyLogList.clear();
                }
            }
            dailyLogList.addAll(dataBean.getData());
            if (load_mode==1){
                mBinding.rlFooterContent.setVisibility(View.GONE);
            }
        } else {
            // An empty load-more page shows a toast and returns without touching the adapter; an
            // empty first load falls through to the empty-view branch below.
            if (load_mode==1){
                mBinding.rlFooterContent.setVisibility(View.GONE);
                Toasty.success(getApplicationContext(), "没有更多数据了!", Toast.LENGTH_SHORT, true).show();
                return;
            }
        }
        if (dailyLogList!=null&&dailyLogList.size() > 0) {
            if (load_mode==0){
                // The adapter is rebuilt only on a first load, and a load-more reuses it. This
                // works because the adapter holds this same list object, which updateView fills in
                // place.
                mRecyclerViewAdapter = new RecyclerViewAdapter(getApplicationContext(), dailyLogList);
                mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
            }
            mRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // The list and its footer are hidden and emptyView is added to the binding's root,
            // which must be a LinearLayout.
            mBinding.rlFooterContent.setVisibility(View.GONE);
            mBinding.swiperefreshlayout.setVisibility(View.GONE);
            LinearLayout root = (LinearLayout) mBinding.getRoot();
            root.addView(emptyView);
        }
    }


    /**
     * Reads the activity's list by reference, so changes made in updateView show up after
     * notifyDataSetChanged.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

        private Context mContext;
        private List<DailyLogBean.DataBeanX.DataBean> mDailyLogList;

        public RecyclerViewAdapter(Context context, List<DailyLogBean.DataBeanX.DataBean> dailyLogList) {
            this.mContext = context;
            this.mDailyLogList = dailyLogList;

        }

        @Override
        public int getItemCount() {
            return mDailyLogList.size();
        }


        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {

            // Because getItemViewType returns the position itself, mPosition equals position and
            // every row has its own view type. A holder is therefore rebound only to the same
            // position.
            final int mPosition = getItemViewType(position);
            holder.tv_title.setText(mDailyLogList.get(mPosition).getProblemType());
            holder.tv_statu.setText(mDailyLogList.get(mPosition).getIncidentType());
            holder.tv_time.setText(mDailyLogList.get(mPosition).getCreateDate());
            holder.tv_address.setText(mDailyLogList.get(mPosition).getProblemData());
            String remarks=ComUtils.emojiRecovery(mDailyLogList.get(mPosition).getRemarks());
            if (!TextUtils.isEmpty(remarks)){
                holder.tv_description.setVisibility(View.VISIBLE);
                holder.tv_description.setText(remarks);
            }else {
                holder.tv_description.setVisibility(View.GONE);
            }

            //根据状态显示颜色（红色表示该问题处于紧急状态）
            if (mDailyLogList.get(mPosition).getIncidentType().equals("紧急")) {
                holder.tv_statu.setBackgroundResource(R.drawable.tv_office_item_statu_red_shape);
            }

            //创建图片适配器
            BaseAdapter baseAdapter;
            // The grid gets an adapter and click handler only when the entry has photo paths.
            if (mDailyLogList.get(mPosition).getPhotoPath() != null && mDailyLogList.get(mPosition).getPhotoPath().size() > 0) {
                baseAdapter = new GridViewAdapter(DailyLogActivity.this,
                        mDailyLogList.get(mPosition).getPhotoPath(),
                        "http://203.0.113.10:9010");
                holder.gridView.setAdapter(baseAdapter);
                baseAdapter.notifyDataSetChanged();
                // A tap opens the gallery at the tapped index with the URL prefix and path list.
                // On Lollipop and later, the grid is the shared element under the trans_image
                // transition name.
                holder.gridView.setOnItemClickListener((parent, view, position1, id) -> {
                    Intent intent = new Intent();
                    intent.putExtra("index", position1);
                    intent.putExtra("urlPrefix", "http://203.0.113.10:9010");
                    intent.putExtra("imageList", mDailyLogList.get(mPosition).getPhotoPath());
                    intent.setClass(DailyLogActivity.this, GalleryViewActivity.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                                DailyLogActivity.this,
                                holder.gridView,
                                DailyLogActivity.this.getString(R.string.trans_image)
                        );
                        startActivity(intent, options.toBundle());
                    } else {
                        startActivity(intent);
                    }
                });
            }
            String handleMessage=ComUtils.emojiRecovery(mDailyLogList.get(mPosition).getHandleMsg());
            // An empty handle remark shows the "none" text after the same label.
            holder.tvHandleResult.setText(TextUtils.isEmpty(handleMessage)? "处理备注: 无":"处理备注: " + handleMessage);
            holder.tvHandleTime.setText(mDailyLogList.get(mPosition).getHandleDate());
            if (mDailyLogList.get(mPosition).getHandlePhotoPath() != null
                    && mDailyLogList.get(mPosition).getHandlePhotoPath().size() > 0) {
                BaseAdapter handleBaseAdapter = new GridViewAdapter(
                        DailyLogActivity.this,
                        mDailyLogList.get(mPosition).getHandlePhotoPath(),
                        "http://203.0.113.10:9010");
                holder.gvHandle.setAdapter(handleBaseAdapter);
                handleBaseAdapter.notifyDataSetChanged();
                // Same gallery launch as the photo grid above, but with the handling photos and
                // gvHandle as the shared element.
                holder.gvHandle.setOnItemClickListener((parent, view, position1, id) -> {
                    Intent intent = new Intent();
                    intent.putExtra("index", position1);
                    intent.putExtra("urlPrefix", "http://203.0.113.10:9010");
                    intent.putExtra("imageList", mDailyLogList.get(mPosition).getHandlePhotoPath());
                    intent.setClass(DailyLogActivity.this, GalleryViewActivity.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                                DailyLogActivity.this,
                                holder.gvHandle,
                                DailyLogActivity.this.getString(R.string.trans_image));
                        startActivity(intent, options.toBundle());
                    } else {
                        startActivity(intent);
                    }
                });
            }

        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row gets default layout params instead of ones taken
            // from the RecyclerView.
            return new RecyclerViewHolder(View.inflate(mContext, R.layout.list_daily_log_item, null));
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, which is what lets onBindViewHolder read
            // position back from it.
            return position;
        }

        /**
         * Looks up every row view once at creation, so binding only sets values.
         */
        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_title,tv_description,tv_statu,tv_time,tvHandleTime,tvHandleResult,tv_address;
            public MyGridView gridView,gvHandle;
            public RelativeLayout rl_footer_content;
            public RecyclerViewHolder(View view) {
                super(view);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_description = (TextView) view.findViewById(R.id.tv_description);
                gridView = (MyGridView) view.findViewById(R.id.gridView);
                tv_statu = (TextView) view.findViewById(R.id.tv_statu);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                gvHandle = (MyGridView) view.findViewById(R.id.gv_handle);
                tvHandleTime = (TextView) view.findViewById(R.id.tv_handle_time);
                tvHandleResult = (TextView) view.findViewById(R.id.tv_handle_result);
                rl_footer_content = (RelativeLayout) view.findViewById(R.id.rl_footer_content);
                tv_address = (TextView) view.findViewById(R.id.tv_address);
            }
        }
    }
}
