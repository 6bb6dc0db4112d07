/*
 * Shows a vertical list of reported problems, each row with type, status, time, optional remark,
 * address and an optional image grid. loadData picks the data source: the list at index 2 of
 * HomeCheckRiverActivity.latlonData when it is non-empty, otherwise the maps in
 * DataUtil.reportList, otherwise it adds an empty-state view and sets no adapter. The inner
 * adapter repeats the same priority check in getItemCount and onBindViewHolder, so both always
 * read the same source. loadData relies on mBinding, so initView must have run before it.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentReportChildBinding;
import com.obdevex.xianriversysmanager.model.bean.UnFinishRiverBean;
import com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity;
import com.obdevex.xianriversysmanager.ui.adapter.GridViewAdapter;
import com.obdevex.xianriversysmanager.util.DataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

public class FragmentRiverChildReport extends BaseFragment {
    /**
     * Created in initView and released in onDestroy.
     */
    private FragmentReportChildBinding mBinding;
    private RecyclerViewAdapter mRecyclerViewAdapter;


    /**
     * Scratch fields shared by every row. onBindViewHolder overwrites them for each row before
     * pushing them to the views, so they hold the values of the last row bound.
     */
    String problemType;
    String incidentType;
    String date;
    String remark;
    String locName;

    /**
     * Assigned only when latlonData is non-empty. When it is non-empty it takes priority over
     * DataUtil.reportList everywhere in this class.
     */
    List<UnFinishRiverBean.DataBean> unfinishedRivers;

    @Override
    int getLayoutId() {
        return R.layout.fragment_report_child;
    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void updateView(int type) {

    }

    @Override
    public void showErrorSnack(String msg, int type) {

    }

    @Override
    void loadData() {
        List<List<UnFinishRiverBean.DataBean>> unfinishedRiversAllData = HomeCheckRiverActivity.latlonData;
        if(unfinishedRiversAllData != null && unfinishedRiversAllData.size() > 0){
            // Reads the third inner list. If latlonData is null or empty, unfinishedRivers keeps
            // whatever value it had before.
            unfinishedRivers = unfinishedRiversAllData.get(2);
        }
        if(unfinishedRivers != null && unfinishedRivers.size() > 0){
            // Both non-empty branches build the same adapter; the adapter itself decides per call
            // which source to read.
            mRecyclerViewAdapter = new RecyclerViewAdapter(getContext());
        }else if(DataUtil.reportList != null && DataUtil.reportList.size() > 0){
            mRecyclerViewAdapter = new RecyclerViewAdapter(getContext());
        }else{
            // emptyView is inherited from BaseFragment. Returning here leaves the RecyclerView
            // without an adapter, so only the message is visible.
            TextView textView = emptyView.findViewById(R.id.tv_info);
            textView.setText("暂无上报问题");
            mBinding.rlParent.addView(emptyView);
            return;
        }
        mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
        // Requests a full refresh so every visible row is bound from the current source.
        mRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the data binding once the fragment is destroyed.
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

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

        private Context mContext;

        public RecyclerViewAdapter(Context context) {
            this.mContext = context;
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_ques_type,tv_description,tv_address,tv_statu,tv_time;
            public MyGridView gridView;
            public RelativeLayout rl_footer_content;


            public RecyclerViewHolder(View view) {
                super(view);
                tv_ques_type = view.findViewById(R.id.tv_ques_type);
                tv_description = view.findViewById(R.id.tv_description);
                tv_address = view.findViewById(R.id.tv_address);
                gridView = view.findViewById(R.id.gridView);
                tv_statu = view.findViewById(R.id.tv_statu);
                tv_time = view.findViewById(R.id.tv_time);
                rl_footer_content = view.findViewById(R.id.rl_footer_content);
                tv_time = view.findViewById(R.id.tv_time);
            }
        }

        @Override
        public int getItemCount() {
            // Uses the same priority as onBindViewHolder so counts and indexes match. For example,
            // with 3 unfinished rivers and 5 report maps the count is 3, and the maps are never
            // shown.
            if(unfinishedRivers != null && unfinishedRivers.size() > 0){
                return unfinishedRivers.size();
            }else if(DataUtil.reportList != null &&  DataUtil.reportList.size() > 0){
                return DataUtil.reportList.size();
            }
            return 0;
        }
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            // the view type equals the position and is used as the list index
            int viewType = getItemViewType(position);
            if(unfinishedRivers != null && unfinishedRivers.size() > 0){
                // Reads the row's fields through the bean's getters.
                problemType = unfinishedRivers.get(viewType).getproblemType();
                incidentType = unfinishedRivers.get(viewType).getincidentType();
                date = unfinishedRivers.get(viewType).getdate();
                remark = unfinishedRivers.get(viewType).getremark();
                locName = unfinishedRivers.get(viewType).getlocName();
                // The grid is shown only for a non-empty file list, with a new GridViewAdapter
                // given a fixed server prefix for the paths. Otherwise it is set to GONE, so a
                // recycled row does not keep earlier images.
                if(unfinishedRivers.get(viewType).getfile() != null && unfinishedRivers.get(viewType).getfile().size() > 0){
                    holder.gridView.setVisibility(View.VISIBLE);
                    GridViewAdapter adapter = new GridViewAdapter(getActivity(), unfinishedRivers.get(viewType).getfile(), "http://203.0.113.10:9907");
                    holder.gridView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else{
                    holder.gridView.setVisibility(View.GONE);
                }
            }else if(DataUtil.reportList != null && DataUtil.reportList.size() > 0){
                // Each report entry is a map keyed by field name; note the remark is stored under
                // "remarks". The String casts throw ClassCastException if a value has another
                // type.
                problemType = (String) DataUtil.reportList.get(viewType).get("problemType");
                incidentType = (String) DataUtil.reportList.get(viewType).get("incidentType");
                date = (String) DataUtil.reportList.get(viewType).get("date");
                remark = (String) DataUtil.reportList.get(viewType).get("remarks");
                locName = (String) DataUtil.reportList.get(viewType).get("locName");
                // The "imgFile" value must be an ArrayList. An empty prefix is passed, so its
                // entries are used as given.
                if(DataUtil.reportList.get(viewType).get("imgFile") != null && ((ArrayList<Object> )DataUtil.reportList.get(viewType).get("imgFile")).size() > 0){
                    holder.gridView.setVisibility(View.VISIBLE);
                    GridViewAdapter adapter = new GridViewAdapter(getActivity(), (ArrayList<String>) DataUtil.reportList.get(viewType).get("imgFile"),"");
                    holder.gridView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else{
                    holder.gridView.setVisibility(View.GONE);
                }
            }
            holder.tv_ques_type.setText(problemType);
            holder.tv_statu.setText(incidentType);
            holder.tv_time.setText(date);
            // A null or empty remark hides the description. Otherwise the text goes through
            // ComUtils.emojiRecovery before display.
            if(!TextUtils.isEmpty(remark)){
                holder.tv_description.setVisibility(View.VISIBLE);
                holder.tv_description.setText(ComUtils.emojiRecovery(remark));
            }else{
                holder.tv_description.setVisibility(View.GONE);
            }
            holder.tv_address.setText(locName);

        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with no parent, so the item root's XML layout parameters are not resolved
            // against the RecyclerView.
            View itemView = View.inflate(mContext, R.layout.list_report_child_item, null);
            return new RecyclerViewHolder(itemView);
        }

    }


}
