/*
 * Shows the signed-in user's river patrol records in a pull-to-refresh list that pages by cursor
 * and supports long-press delete. Every fetch goes through requestData to the presenter with a
 * request type: 0 is a full refresh (on start and on pull-down), 1 is the next page when the list
 * is scrolled to the bottom, and a reply of type 2 is handled as a deletion. The presenter answers
 * through updateView or showErrorSnack, and updateView reads the reply from
 * presenter.getRiverNotesBean(). notesList is the same object the adapter holds, cruiseId is the
 * paging cursor, and hasMore and loadingMore decide whether a bottom scroll may send a request.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverNotesBinding;
import com.obdevex.xianriversysmanager.model.bean.RiverNotesBean;
import com.obdevex.xianriversysmanager.presenter.RiverNotesPresenter;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

@Route(path = "/app/RiverNotesActivity")
public class RiverNotesActivity extends BaseActivity {

    private ActivityRiverNotesBinding mBinding;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * The adapter is given this same list reference, so clear, addAll and remove here change what
     * it shows once it is notified.
     */
    private List<RiverNotesBean.DataBean> notesList;
    private RiverNotesPresenter presenter;
    /**
     * Id of the last record of the latest non-empty page, sent as the cursor of the next load-more
     * request; null until a page arrives.
     */
    private String cruiseId;
    /**
     * Set from the size of each non-empty page, and cleared when a load-more reply is empty or
     * null, after which bottom scrolls only hide the footer.
     */
    private Boolean hasMore = true;
    /**
     * True from a load-more request until its reply or failure; scroll callbacks in between send
     * no second request for the same page.
     */
    private boolean loadingMore;
    /**
     * Set by the adapter's long-click listener just before the context menu opens, and read again
     * when the delete reply arrives.
     */
    private int notesPosition;//长按删除的位置

    /**
     * The refresh spinner is always stopped through a post to the main looper, so this can be
     * called from any thread.
     */
    private void stopRefresh() {
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                //结束刷新
                mBinding.swiperefreshlayout.setRefreshing(false);
            });
        }).start();
    }

    @Override
    void initData() {
        notesList = new ArrayList<>();
        //自动刷新
        mBinding.swiperefreshlayout.post(() -> {
            if (ComUtils.checkNetwork(this)) {
                //开始刷新
                mBinding.swiperefreshlayout.setRefreshing(true);
                HashMap<String, String> requestMap = new HashMap<>();
                // The user id comes from preferences and the project id is fixed, the same pair
                // every list request sends.
                requestMap.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
                requestMap.put("projId", "124");
                // Type 0 replaces the whole list and creates the adapter in updateView.
                requestData(requestMap, "/app/river/checkCruiseByUser", 0);
            } else {
                // Offline, no request is sent and the spinner is never started.
                showSnackbar(Prompt.WARNING, "网络未连接!");
            }
        });
    }

    //删除列表
    public void deleteNotes(String cruiseId_) {
        // The delete reply removes the row at notesPosition rather than looking up this id, so
        // notesPosition must still point at the deleted record when the reply arrives.
        HashMap<String, String> args = new HashMap<>();
        args.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
        args.put("cruiseId", cruiseId_);
        presenter.deleteNotes(null, args, "http://203.0.113.10:9907/app/river/deleteRiverCruise");
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_river_notes);

        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true, "巡河记录");
        // The presenter holds this activity and is released in onDestroy.
        presenter = new RiverNotesPresenter(this);
        presenter.onAttached(this);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());

        //给SwipeRefreshLayout设置颜色变化
        mBinding.swiperefreshlayout.setColorSchemeColors(Color.RED, Color.BLUE);
        //刷新
        mBinding.swiperefreshlayout.setOnRefreshListener(() -> {

            //开始刷新
            mBinding.swiperefreshlayout.setRefreshing(true);

            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
            requestMap.put("projId", "124");
            requestData(requestMap, "/app/river/checkCruiseByUser", 0);
        });

        mBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                /*
                 * 返回值：
                 * 1、false：表示已经滚动到了底部
                 * 2、true：表示还没有滚动到底部
                 */
                boolean notBottom = recyclerView.canScrollVertically(1);

                // onScrolled fires many times while the list rests at the bottom; loadingMore
                // keeps this to one request per page.
                if (!notBottom && !loadingMore) {
                    //滑动到底部,加载更多
                    if (hasMore) {
                        mBinding.rlFooterContent.setVisibility(View.VISIBLE);
                        loadingMore = true;
                        HashMap<String, String> args = new HashMap<>();
                        args.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
                        args.put("projId", "124");
                        // Cursor taken from the last record of the previous reply.
                        args.put("cruiseId", cruiseId);//上一页最后一条记录的id
                        requestData(args, "/app/river/checkCruiseByUser/more", 1);
                    } else {
                        mBinding.rlFooterContent.setVisibility(View.GONE);
                    }
                }
            }
        });
        //注册上下文菜单
        registerForContextMenu(mBinding.recyclerview);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.removeItem://长按删除
                // notesPosition was set by the long click that opened this menu.
                deleteNotes(notesList.get(notesPosition).getCruiseId());
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The same delete menu is shown for a long press on any row of the registered
        // RecyclerView.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册上下文菜单
        unregisterForContextMenu(mBinding.recyclerview);
        mBinding.unbind();
        presenter.onDestroy();
    }

    @Override
    public void showErrorSnack(String ex, int requestType) {
        //如果请求异常，需要关闭刷新控件
        stopRefresh();
        // Only a load-more failure clears loadingMore and hides the footer; a refresh failure just
        // stops the spinner.
        if (requestType == 1) {
            loadingMore = false;
            //底部控件消失
            mBinding.rlFooterContent.setVisibility(View.GONE);
        }
        showSnackbar(Prompt.WARNING, ex);
    }

    @Override
    public void updateView(int requestType) {

        // A deletion is applied to the local list without reloading from the server.
        if (requestType == 2) { // 删除巡河记录

            showSnackbar(Prompt.SUCCESS, "删除成功");

            notesList.remove(notesPosition);
            // The count is read after the removal, because the adapter shares notesList.
            int itemCount = mRecyclerViewAdapter.getItemCount();
            mRecyclerViewAdapter.notifyItemRemoved(notesPosition);
            // Rows after the removed one are rebound so their click listeners pick up their new
            // index; e.g. deleting index 2 of 5 leaves 4 rows and rebinds from 2 onwards.
            mRecyclerViewAdapter.notifyItemRangeChanged(notesPosition, itemCount);

            // Deleting the last record hides the list and adds emptyView to the root layout.
            if (notesList.size() == 0) {
                mBinding.swiperefreshlayout.setVisibility(View.GONE);
                LinearLayout linearLayout = (LinearLayout) mBinding.getRoot();
                linearLayout.addView(emptyView);
                return;
            }

            return;
        }

        // Cleared before any return below, so the next bottom scroll can request again.
        if (requestType == 1) {
            loadingMore = false;
        }
        RiverNotesBean riverNotesBean = presenter.getRiverNotesBean();

        // A null reply on load-more is treated as the end of the data; on refresh the list is left
        // as it was.
        if (riverNotesBean == null) {
            if (requestType == 1) {
                hasMore = false;
                //底部控件消失
                mBinding.rlFooterContent.setVisibility(View.GONE);
            } else {
                stopRefresh();
            }
            return;
        }

        stopRefresh();


        //获得数据
        List<RiverNotesBean.DataBean> data = riverNotesBean.getData();

        if (data != null && data.size() > 0) {
            //判断后台返回的数据有没有10条，如果没有10条让不能再请求后台了
            hasMore = data.size() >= 10;

            // A refresh replaces the old records, while a load-more appends to them.
            if (requestType == 0) {
                //刷新时清空旧数据
                if (notesList != null) {
                    notesList.clear();
                }
            }

            //保存最后一条巡河记录的id
            // For a page of 10 this reads index 9, the cursor for the next "/more" request.
            cruiseId = data.get(data.size() - 1).getCruiseId();

            notesList.addAll(data);

            if (requestType == 1) {
                //底部控件消失
                mBinding.rlFooterContent.setVisibility(View.GONE);
            }

        } else {

            // An empty load-more page ends paging and leaves the list unchanged.
            if (requestType == 1) {
                //没有更多数据了
                hasMore = false;
                //底部控件消失
                mBinding.rlFooterContent.setVisibility(View.GONE);

                //提示没有更多数据
                Toasty.success(getApplicationContext(), "没有更多数据了!", Toast.LENGTH_SHORT, true).show();

                return;
            }
            //刷新返回空数据时清空旧数据
            notesList.clear();
        }

        // An empty list after a refresh hides the list and shows emptyView instead.
        if (notesList == null || notesList.size() <= 0) {
            mBinding.swiperefreshlayout.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) mBinding.getRoot();
            linearLayout.addView(emptyView);
            return;
        }

        // The adapter is only created on a refresh; a load-more reply reuses it, since it shares
        // notesList.
        if (requestType == 0) {
            //适配器
            mRecyclerViewAdapter = new RecyclerViewAdapter(getApplicationContext(), notesList);
            mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
        }

        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    public void requestData(HashMap<String, String> args, String url, int requesCode) {
        // The path is appended to a fixed host, and requesCode is handed to the presenter as the
        // request type.
        presenter.fetchDataFromNet(null, args, "http://203.0.113.10:9907" + url, requesCode);
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

        private Context mContext;
        /**
         * The same list object as the activity's notesList.
         */
        private List<RiverNotesBean.DataBean> notesList;

        public RecyclerViewAdapter(Context context, List<RiverNotesBean.DataBean> notesList) {
            this.mContext = context;
            this.notesList = notesList;
        }

        @Override
        public int getItemCount() {
            return notesList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is its own view type, so holders are only recycled for the same
            // position, and onBindViewHolder reuses this value as the list index.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {

            //获取位标
            final int pos = getItemViewType(position);

            String start_address = notesList.get(pos).getStartAddress();
            // A null or empty address is shown as the placeholder text.
            if (TextUtils.isEmpty(start_address)) {
                start_address = "未知地址";
            }

            String end_address = notesList.get(pos).getEndAddress();
            if (TextUtils.isEmpty(end_address)) {
                end_address = "未知地址";
            }

            holder.tv_note_statu.setText(notesList.get(pos).getStartTime() + " 现场巡查");
            holder.tv_note_statu_sec.setText(notesList.get(pos).getStartTime() + "—" + notesList.get(pos).getEndTime());
            holder.tv_address.setText(start_address + "—>" + end_address);

            //点击跳转到巡河轨迹界面
            holder.ll_item.setOnClickListener(v -> {
                // Opens the trail screen for this record, passing its cruiseId.
                router.build("/app/RiverNotesTrailActivity").withString("cruiseId", notesList.get(pos).getCruiseId()).navigation();
            });

            holder.ll_item.setOnLongClickListener(v -> {
                RiverNotesActivity.this.notesPosition = pos;
                // Returning false leaves the long press unconsumed, so the context menu registered
                // on the RecyclerView still opens.
                return false;
            });
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(getLayoutInflater().inflate(R.layout.list_river_note_item, parent, false));
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_note_statu, tv_note_statu_sec, tv_address;
            public RelativeLayout rl_footer_content;
            public LinearLayout ll_item;

            public RecyclerViewHolder(View view) {
                super(view);
                tv_note_statu = view.findViewById(R.id.tv_note_statu);
                tv_note_statu_sec = view.findViewById(R.id.tv_note_statu_sec);
                tv_address = view.findViewById(R.id.tv_address);
                rl_footer_content = view.findViewById(R.id.rl_footer_content);
                ll_item = view.findViewById(R.id.ll_item);
            }
        }
    }
}
