/*
 * Shows a patrol's reported-problem records as a vertical list, taken from the third group of the
 * static latlonData list in RiverNotesTrailActivity. initView binds the layout and sets up the
 * RecyclerView, and loadData then either attaches the inner adapter or adds emptyView with a
 * no-reports message. Each row shows problem type, incident type, date and location, an optional
 * remark, and a thumbnail grid when the record has files. Tapping a thumbnail opens
 * GalleryViewActivity at that index, and initInfoImages builds a full-screen paging dialog over a
 * given list of image paths.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentNotesReportBinding;
import com.obdevex.xianriversysmanager.model.bean.QueryLastlatLonBean;
import com.obdevex.xianriversysmanager.ui.activity.GalleryViewActivity;
import com.obdevex.xianriversysmanager.ui.activity.RiverNotesTrailActivity;
import com.obdevex.xianriversysmanager.ui.adapter.GridViewAdapter;
import com.obdevex.xianriversysmanager.ui.adapter.UrlPagerAdapter;
import com.obdevex.xianriversysmanager.ui.customview.GalleryViewPager;

import java.util.ArrayList;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

public class FragmentNotesReport extends BaseFragment {
    /**
     * Set in initView and released in onDestroy; loadData and the adapter both use it, so initView
     * must run before loadData.
     */
    private FragmentNotesReportBinding mBinding;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Stays null when latlonData is null or empty, and then loadData shows the empty view instead
     * of the list.
     */
    List<QueryLastlatLonBean.DataBean> reportList;
    /**
     * Overwritten on every onBindViewHolder call, so these fields only hold the values of the row
     * bound most recently.
     */
    String problemType,incidentType,date,remark,locName;
    /**
     * Holds the dialog from the most recent thumbnail click in initInfoImages; each click replaces
     * the reference.
     */
    AlertDialog dialog;

    @Override
    int getLayoutId() {
        return R.layout.fragment_notes_report;
    }

    @Override
    void loadData() {
         // The grouped records come from a static field on the activity, not from arguments, so
         // this fragment sees whatever was stored there when loadData runs.
         List<List<QueryLastlatLonBean.DataBean>> latlonData = RiverNotesTrailActivity.latlonData;
         if(latlonData != null && latlonData.size() > 0){
             reportList = latlonData.get(2);
         }
         if(reportList != null && reportList.size() > 0){
                // The adapter reads reportList directly, so it takes no list; notifyDataSetChanged
                // makes the RecyclerView query getItemCount again.
                mRecyclerViewAdapter = new RecyclerViewAdapter(getContext());
                mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
                mRecyclerViewAdapter.notifyDataSetChanged();
            } else {
             //显示空视图
             ((TextView)emptyView.findViewById(R.id.tv_info)).setText("暂无上报问题");
             mBinding.rlParent.addView(emptyView);
         }
    }


    @Override
    public void showErrorSnack(String msg, int code) {

    }

    @Override
    public void updateView(int key) {

    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
        // Vertical and not reversed; changes animate with the default item animator.
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
    }



    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
        private Context mContext;

        public RecyclerViewAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            // A null reportList gives a count of 0 rather than an exception.
            if (reportList != null && reportList.size() > 0){
                return reportList.size();
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView only reuses a holder for the
            // same position; onBindViewHolder reads pos back from here, and pos equals position.
            return position;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
            final int pos = getItemViewType(position);
             problemType = reportList.get(pos).getproblemType();
            incidentType = reportList.get(pos).getincidentType();
             date = reportList.get(pos).getdate();
             remark = reportList.get(pos).getremark();
             locName = reportList.get(pos).getlocName();
            holder.tv_ques_type.setText(problemType);
            holder.tv_statu.setText(incidentType);
            holder.tv_time .setText(date);
            holder.tv_address.setText(locName);
            // A null or empty remark sets the view to GONE so it takes no space; otherwise the
            // text goes through ComUtils.emojiRecovery before display.
            if(!TextUtils.isEmpty(remark)){
                holder.tv_description.setVisibility(View.VISIBLE);
                holder.tv_description.setText(ComUtils.emojiRecovery(remark));
            } else {
                holder.tv_description.setVisibility(View.GONE);
            }

            // Rows without files hide the grid. Rows with files get a new GridViewAdapter on every
            // bind, with the same server prefix the gallery intent later receives.
            if (reportList.get(pos).getfile() != null && reportList.get(pos).getfile().size() > 0) {
                holder.gridView.setVisibility(View.VISIBLE);
                GridViewAdapter imgAdapter = new GridViewAdapter(getActivity(), reportList.get(pos).getfile(), "http://203.0.113.10:9907");
                holder.gridView.setAdapter(imgAdapter);
                imgAdapter.notifyDataSetChanged();
                initInfoImages(holder.gridView, reportList.get(pos).getfile());
                // position1 is the tapped cell index and becomes the gallery's start index; pos
                // and holder are captured from this bind.
                holder.gridView.setOnItemClickListener((parent, view, position1, id) -> {
                    Intent intent = new Intent();
                    intent.putExtra("index", position1);
                    intent.putExtra("urlPrefix","http://203.0.113.10:9907");
                    intent.putExtra("imageList", reportList.get(pos).getfile());
                    intent.setClass(mContext, GalleryViewActivity.class);
                    // Scene transitions need API 21; the grid is the shared element under the
                    // trans_image name, and older devices start the activity plainly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), holder.gridView, getString(R.string.trans_image));
                        startActivity(intent, options.toBundle());
                    } else {
                        startActivity(intent);
                    }
                });
            } else {
                holder.gridView.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the inflater does not apply the item root's XML
            // layout parameters.
            return new RecyclerViewHolder(View.inflate(mContext, R.layout.list_report_child_item, null));
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_ques_type, tv_description, tv_address, tv_statu,tv_time;
            public MyGridView gridView;
            public RelativeLayout rl_footer_content;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                tv_ques_type=itemView.findViewById(R.id.tv_ques_type);
                tv_description=itemView.findViewById(R.id.tv_description);
                tv_address=itemView.findViewById(R.id.tv_address);
                gridView=itemView.findViewById(R.id.gridView);
                tv_statu=itemView.findViewById(R.id.tv_statu);
                tv_time=itemView.findViewById(R.id.tv_time);
                rl_footer_content=itemView.findViewById(R.id.rl_footer_content);
                tv_time=itemView.findViewById(R.id.tv_time);
            }
        }
    }

    /**
     * Sets a click listener on the grid that opens a full-screen dialog with a GalleryViewPager
     * over paths, starting at the tapped cell. The title is a 1-based counter, so tapping the
     * third of five images shows "3 / 5". The pager adapter's change listener rewrites the title
     * on each swipe.
     */
    public void initInfoImages(MyGridView id_gallery, ArrayList<String> paths) {
        id_gallery.setOnItemClickListener((parent, view, position, id) -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.picture_gridview, null);
            TextView titlebar_title = (TextView) dialogView.findViewById(R.id.titlebar_title);
            GalleryViewPager viewpager = (GalleryViewPager) dialogView.findViewById(R.id.viewer);
            titlebar_title.setText((position + 1) + " / " + paths.size());
            dialog = builder.create();
            dialog.show();
            // The custom view goes on the shown dialog rather than through the builder, and the
            // window is then stretched to MATCH_PARENT both ways and centred.
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.PopWindowAnimStyle);
            // The adapter also gets the dialog and the same server prefix used by the thumbnails.
            UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(getActivity(), paths, dialog, "http://203.0.113.10:9907");
            pagerAdapter.setOnItemChangeListener(currentPosition -> titlebar_title.setText((currentPosition + 1) + " / " + paths.size()));
            viewpager.setAdapter(pagerAdapter);
            // Smooth-scrolls to the tapped image, matching the counter already set from position.
            viewpager.setCurrentItem(position, true);

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBinding must be non-null here, which holds only if initView ran.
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
