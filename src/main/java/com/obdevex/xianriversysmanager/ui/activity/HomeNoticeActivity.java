/*
 * Shows the logged-in user's notice messages as a paged list, with an unread counter, tap-to-read
 * and a mark-all-read button. initView sets up the list, scroll paging and the clear button;
 * initData then loads page 1 once the refresh layout is laid out. Every request goes through
 * HomeNoticePresenter and returns in updateView or showErrorSnack. updateView reads requestCode 0
 * as the first page, 1 as the next page, 2 as all marked read and 3 as one message marked read.
 * noticeList, pageNum, listTotal, unreadCount, readPos and loading are shared by the scroll
 * listener, the adapter's click handler and these callbacks, and unread count changes are posted
 * on EventBus.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityHomeNoticeBinding;
import com.obdevex.xianriversysmanager.model.bean.EventNoticeBean;
import com.obdevex.xianriversysmanager.model.bean.HomeNoticeBean;
import com.obdevex.xianriversysmanager.presenter.HomeNoticePresenter;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.obdevex.xianriversysmanager.util.StateBarUtil;
import com.trycatch.mysnackbar.Prompt;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.commonUtils.EventBusUtil;

@Route(path = "/app/" + "HomeNoticeActivity")
public class HomeNoticeActivity extends BaseActivity {

    /**
     * Filled from the "bundle" Intent extra by the ARouter injector.
     */
    @Autowired(name = "bundle")
    Bundle bundle;

    private ActivityHomeNoticeBinding mBinding;
    private HomeNoticePresenter presenter;
    private RecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Incremented before a next-page request and decremented again if that request fails.
     */
    private int pageNum = 1;//第几页数据
    /**
     * Set from dataBean.getTotal() and compared against pageNum to decide whether another page
     * exists.
     */
    private int listTotal;//数据总页数
    private List<HomeNoticeBean.DataBean.DataListBean> noticeList;
    private String msgType;
    private String problemId;
    private int unreadCount;// 未读消息统计
    /**
     * Adapter position of the message whose read-mark request is outstanding; updateView uses it
     * for requestCode 3.
     */
    private int readPos;// 点击的位置
    /**
     * Blocks further page requests until the current one succeeds or fails.
     */
    private boolean loading;// 正在加载下一页

    @Override
    void initData() {
        noticeList = new ArrayList<>();
        // Posting to the refresh layout defers the first load until the view is attached, so
        // setRefreshing can show the spinner.
        mBinding.swiperefreshlayout.post(() -> {
            if (ComUtils.checkNetwork(HomeNoticeActivity.this)) {
                mBinding.swiperefreshlayout.setRefreshing(true);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
                hashMap.put("pageNum", pageNum + "");
                requestData(hashMap, 0);
            } else {
                showSnackbar(Prompt.WARNING, "网络未连接!");
            }

        });
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_notice);
        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true, "消息提醒");
        setStateBarHeght();
        //先注册EventBus
        EventBusUtil.register(this);
        presenter = new HomeNoticePresenter(this);
        presenter.onAttached(this);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.swiperefreshlayout.setColorSchemeColors(Color.RED, Color.BLUE);

        mBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) being false means the list is at its bottom; with pageNum
                // 2 and listTotal 3, page 3 is requested, while with listTotal 2 the footer is
                // hidden.
                if (!recyclerView.canScrollVertically(1) && !loading) {
                    if (listTotal > pageNum) {
                        mBinding.rlFooterContent.setVisibility(View.VISIBLE);
                        loading = true;
                        pageNum++;
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
                        hashMap.put("pageNum", pageNum + "");
                        requestData(hashMap, 1);
                    } else {
                        mBinding.rlFooterContent.setVisibility(View.GONE);
                    }

                }
            }
        });

        // 点击全部已读
        mBinding.tvClear.setOnClickListener(view ->{

            // With no unread messages there is nothing to clear, so no request is sent.
            if(unreadCount == 0)
                return;

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
            presenter.clearMsgRequst(null, hashMap, "http://203.0.113.10:9907/app/msg/editAll");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
    }

    /**
     * 标记已读
     */
    public void readMark(String msgId){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msgId", msgId);
        presenter.readMarkRequest(null, hashMap, "http://203.0.113.10:9907/app/msg/edit");
    }

    /**
     * 请求网络数据
     */
    public void requestData(HashMap<String, String> map,int requestCode){
        // No loading dialog is passed; progress shows only through the swipe spinner and the
        // footer.
        presenter.fetchDataFromNet(null, map, "http://203.0.113.10:9907/app/msg/selectList",requestCode);
    }

    /**
     * 适配刘海屏布局
     */
    public void setStateBarHeght() {
        // The toolbar height becomes 56dp plus the status bar height, with half the status bar
        // height as top padding; at density 3 with a 24px bar that is 168 + 24 = 192px and 12px
        // padding.
        int statebarHeght = StateBarUtil.getStatebarHeght(HomeNoticeActivity.this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.include.getLayoutParams();
        layoutParams.height = ComUtils.dip2px(HomeNoticeActivity.this,56) + statebarHeght;//toolbar 高度重新设定
        mBinding.include.setLayoutParams(layoutParams);
        mBinding.include.setPadding(0, statebarHeght / 2, 0, 0);
    }

    @Override
    public void showErrorSnack(String msg, int requestCode) {
        // A first-page failure stops the spinner; a next-page failure undoes pageNum++ and clears
        // loading so scrolling can try again.
        if(requestCode == 0)
            stopRefresh();
        else if(requestCode == 1){
            loading = false;
            pageNum--;
            mBinding.rlFooterContent.setVisibility(View.GONE);
        }

        showSnackbar(Prompt.WARNING, msg);
    }

    @Override
    public void updateView(int requestCode) {

        // Page results clear loading, stop the spinner and fall through to the list handling
        // below; codes 2 and 3 return early and other codes do nothing.
        if(requestCode== 0 || requestCode == 1){
            loading = false;
            stopRefresh();
        }else if(requestCode == 2){
            unreadCount = 0;
            mBinding.tvUnread.setText(String.valueOf(unreadCount).concat("条未读消息"));
            // 将所有消息标记为已读
            for(HomeNoticeBean.DataBean.DataListBean bean:noticeList){
                bean.setState("1");
            }
            mRecyclerViewAdapter.notifyDataSetChanged();
            EventBusUtil.post(new EventNoticeBean(String.valueOf(unreadCount)));
            return;
        }else if(requestCode == 3){
            // The count is kept from going below zero.
            if(unreadCount>0)
                unreadCount --;
            noticeList.get(readPos).setState("1");
            mBinding.tvUnread.setText(String.valueOf(unreadCount).concat("条未读消息"));
            // readPos 是适配器位置,需按位置取得对应的条目视图
            View itemView = mBinding.recyclerview.getLayoutManager().findViewByPosition(readPos);
            // findViewByPosition returns null for rows off screen; those rows pick up the read
            // style from state "1" when they are next bound.
            if (itemView != null) {
                itemView.findViewById(R.id.tv_title).setSelected(true);
                itemView.findViewById(R.id.tv_time).setSelected(true);
            }
            EventBusUtil.post(new EventNoticeBean(String.valueOf(unreadCount)));
            return;
        }else{
            return;
        }

        // A missing bean or data object hides the next-page footer and leaves the list untouched.
        HomeNoticeBean noticeBean = presenter.getHomeNoticeBean();
        if(noticeBean == null){
            if (requestCode == 1)
                mBinding.rlFooterContent.setVisibility(View.GONE);
            return;
        }

        HomeNoticeBean.DataBean dataBean = noticeBean.getData();
        if(dataBean == null){
            if(requestCode == 1)
                mBinding.rlFooterContent.setVisibility(View.GONE);
            return;
        }

        listTotal = dataBean.getTotal();
        unreadCount = dataBean.getCount();
        mBinding.tvUnread.setText(String.valueOf(unreadCount).concat("条未读消息"));

        // An empty next page only shows the no-more-data toast; an empty first page adds nothing
        // and reaches the empty-view branch below if the list is still empty.
        if(dataBean.getDataList() == null || dataBean.getDataList().size() <= 0){
            //数据加载完毕
            if (requestCode == 1) {
                mBinding.rlFooterContent.setVisibility(View.GONE);
                Toasty.success(getApplicationContext(),"没有更多数据了!", Toast.LENGTH_SHORT,true).show();
                return;
            }
        }else{
            // A first-page result replaces the list contents, while a next page appends.
            if (requestCode == 0 && noticeList != null)
                noticeList.clear();
            noticeList.addAll(dataBean.getDataList());
            if (requestCode == 1)
                mBinding.rlFooterContent.setVisibility(View.GONE);
        }

        if(noticeList != null && noticeList.size() > 0){

            // A new adapter is only made for the first page; later pages fill the same list object
            // the adapter holds, so notifying is enough.
            if (requestCode == 0) {
                mRecyclerViewAdapter = new RecyclerViewAdapter(getApplicationContext(), noticeList);
                mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
            }
            mRecyclerViewAdapter.notifyDataSetChanged();

        }else{
            mBinding.rlFooterContent.setVisibility(View.GONE);
            mBinding.swiperefreshlayout.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) mBinding.getRoot();
            // emptyView is added to the root layout in place of the hidden list.
            linearLayout.addView(emptyView);
        }
    }

    /**
     * Keeps the activity's noticeList reference, so changes made in updateView appear after
     * notifyDataSetChanged.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

        private List<HomeNoticeBean.DataBean.DataListBean> noticeList;
        private Context mContext;


        public RecyclerViewAdapter(Context context, List<HomeNoticeBean.DataBean.DataListBean> noticeList) {
            this.mContext = context;
            this.noticeList = noticeList;
        }

        @Override
        public int getItemCount() {
            return noticeList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder,int pos) {

            final int position = getItemViewType(pos);
            // State "1" means read and is drawn as selected; "0" means unread.
            final String readMark = noticeList.get(position).getState();
            holder.tvTitle.setText(noticeList.get(position).getContent());
            holder.tvTitle.setSelected(readMark.equals("1") ? true : false);
            holder.tvTime.setText(noticeList.get(position).getCreateDate());
            holder.tvTime.setSelected(readMark.equals("1") ? true : false);
            holder.rlParent.setOnClickListener(view -> {
                msgType = noticeList.get(position).getMsgType();
                problemId = noticeList.get(position).getProblemId();
                // 点击未读消息时请求标记已读
                if(readMark.equals("0") && !holder.tvTitle.isSelected()){//未读且尚未被标记
                    readPos = position;
                    readMark(noticeList.get(position).getMsgId());
                }

                // msgType "1" just closes this screen; any other type opens AcceptQuestionActivity
                // with the message's problemId.
                if(msgType.equals("1"))
                    finish();
                else{
                    router.build("/app/AcceptQuestionActivity")
                            .withString("problemId", problemId)
                            .navigation();
                }

            });
        }


        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(View.inflate(mContext, R.layout.home_notice_item, null));
        }


        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_address;
            public TextView tvTitle;
            public TextView tvTime;
            public RelativeLayout rlParent;

            public RecyclerViewHolder(View view) {
                super(view);
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTime = (TextView) view.findViewById(R.id.tv_time);
                rlParent = (RelativeLayout) view.findViewById(R.id.rl_parent);
            }
        }

    }

    /**
     * Clearing the spinner is posted to the main thread through handler, and the layout is also
     * disabled, so pull-to-refresh stays off afterwards.
     */
    private void stopRefresh() {
        new Thread(() -> {
            handler.post(() -> {
                mBinding.swiperefreshlayout.setRefreshing(false);
                mBinding.swiperefreshlayout.setEnabled(false);
            });
        }).start();
    }
}
