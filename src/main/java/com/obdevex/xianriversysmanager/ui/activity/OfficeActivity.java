/*
 * Shows a paged list of river problems for the current user, with pull-to-refresh, load-more on
 * scroll, navigation to a problem's location, and a button to go and handle a problem. initView
 * sets up the binding, presenter and scroll listener, and initData then requests page 1. The
 * presenter calls back into updateView or showErrorSnack, passing the same type flag it was given:
 * 0 is the first load and 1 is a load-more. The adapter writes the clicked row's position and
 * coordinates into activity fields. onEvent and the map dialog later read those fields back.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityOfficeBinding;
import com.obdevex.xianriversysmanager.model.bean.EventOfficeBean;
import com.obdevex.xianriversysmanager.model.bean.OfficeBean;
import com.obdevex.xianriversysmanager.presenter.OfficePresenter;
import com.obdevex.xianriversysmanager.ui.adapter.GridViewAdapter;
import com.obdevex.xianriversysmanager.ui.customview.ChooseDialog;
import com.obdevex.xianriversysmanager.util.LatLonChangeUtil;
import com.obdevex.xianriversysmanager.util.MapNavigationUtil;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.commonUtils.EventBusUtil;
import test.sinfotek.com.comment_lib.mylib.view.MyGridView;

/**
 * 河长办公
 */
@Route(path = "/app/OfficeActivity")
public class OfficeActivity extends BaseActivity {
	private ActivityOfficeBinding mBinding;
	private ChooseDialog chooseDialog;
	private RecyclerViewAdapter mRecyclerViewAdapter;
	private OfficePresenter presenter;
	private List<OfficeBean.DataBeanX.DataBean> officeDataList;
	/**
	 * Set from the clicked row's glat/glon/problemData just before the map dialog opens. The
	 * dialog's callbacks read them, and they replace the coordinates with converted values.
	 */
	private double endLat, endLon;
	private String endName;
	/**
	 * Starts at 1 and only increases, once per load-more request; the first load sends this value.
	 */
	private int pageNum = 1;
	/**
	 * Taken from the response's total and compared with pageNum, so a load-more is sent only while
	 * it is larger than the last requested page.
	 */
	private int listTotal;
	/**
	 * Written when a row's handle button is clicked. Read by onEvent to remove that same row.
	 */
	private int selec_pos;//处理问题的条目位置

	/**
	 * Builds a new dialog each call, so onConfigurationChanged can dismiss and rebuild it. Each
	 * option first checks that its app is installed; otherwise it only shows a warning toast.
	 */
	private void showChooseDialog() {
		chooseDialog = new ChooseDialog(this);
		chooseDialog.show();
		chooseDialog.changeText("高德地图", "百度地图");
		chooseDialog.setOnResultChangeListener(new ChooseDialog.OnResultChangeListener() {
			@Override
			public void select1() {
				if (MapNavigationUtil.isGdMapInstalled()) {
					// transform returns a map keyed "lat" and "lon". The converted values
					// overwrite endLat/endLon before being handed to openGaoDeNavi.
					Map<String, Double> map = LatLonChangeUtil.transform(endLat, endLon);
					endLat = map.get("lat");
					endLon = map.get("lon");
					MapNavigationUtil.openGaoDeNavi(OfficeActivity.this, 0, 0, null, endLat, endLon, endName);
				} else {
					Toasty.warning(OfficeActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT, true).show();
				}
			}

			@Override
			public void select2() {
				if (MapNavigationUtil.isBaiduMapInstalled()) {
					// Same pattern as select1, but the coordinates go through wgs84_bd09 before
					// openBaiDuNavi.
					Map<String, Double> map = LatLonChangeUtil.wgs84_bd09(endLat, endLon);
					endLat = map.get("lat");
					endLon = map.get("lon");
					MapNavigationUtil.openBaiDuNavi(OfficeActivity.this, 0, 0, null, endLat, endLon, endName);
				} else {
					Toasty.warning(OfficeActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT, true).show();
				}
			}
		});
	}

	/**
	 * 停止刷新
	 */
	private void stopRefresh() {
		// The two swipe-layout calls are posted through handler rather than run inline. Disabling
		// the layout as well stops a pull gesture from starting another refresh.
		new Thread(() -> handler.post(() -> {
			mBinding.swiperefreshlayout.setRefreshing(false);
			mBinding.swiperefreshlayout.setEnabled(false);
		}))
				.start();
	}

	@Override
	void initData() {
		// The list is created here once; it is the same instance later handed to the adapter, so
		// clearing and appending it changes what the adapter shows.
		officeDataList = new ArrayList<>();
		// Posting to the swipe layout defers the request until the view has been laid out, so the
		// refreshing spinner can actually be shown.
		mBinding.swiperefreshlayout.post(() -> {
			if (ComUtils.checkNetwork(OfficeActivity.this)) {
				mBinding.swiperefreshlayout.setRefreshing(true);
				HashMap<String, String> params = new HashMap<>();
				params.put("pageNum", pageNum + "");
				params.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
				params.put("projId", "124");
				// Type 0 marks the first load: updateView replaces the list and creates the
				// adapter, and showErrorSnack stops the spinner.
				requestData(params, 0);
			} else {
				showSnackbar(Prompt.WARNING, "网络未连接!");
			}
		});
	}

	@Override
	void initView() {
		// Must run before any other mBinding use; initData also depends on mBinding, so it has to
		// run after this method.
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_office);
		setStatusBarColorRes(R.color.default_bar);
		setupToolbar(true, "河长办公");
		EventBusUtil.register(this);//注册eventbus

		presenter = new OfficePresenter(this);
		presenter.onAttached(this);

		mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//线性的
		mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());   //这里用线性显示 类似于listview
		mBinding.swiperefreshlayout.setColorSchemeColors(Color.RED, Color.BLUE);
		mBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// canScrollVertically(1) is false once the list cannot move further down, i.e. the
				// last row is reached. Example: listTotal 3, pageNum 2 sends page 3; at the bottom
				// again 3 > 3 fails and the footer is hidden.
				if (!recyclerView.canScrollVertically(1)) {
					if (listTotal > pageNum) {
						mBinding.rlFooterContent.setVisibility(View.VISIBLE);

						// Incremented before the request, so the page number sent is the next one.
						pageNum++;
						HashMap<String, String> params = new HashMap<>();
						params.put("userId", PreferenceUtils.getString(getApplicationContext(), "userId"));
						params.put("projId", "124");
						params.put("pageNum", pageNum + "");
						requestData(params, 1);
					} else {
						mBinding.rlFooterContent.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only a dialog that is still open is rebuilt; the end coordinates stay in their fields,
		// so the new dialog navigates to the same place.
		if (chooseDialog != null && chooseDialog.isShowing()) {
			chooseDialog.dismiss();
			showChooseDialog();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Binding, presenter and event bus are released here, after super.onDestroy.
		mBinding.unbind();
		presenter.onDestroy();
		EventBusUtil.unregister(this);
	}

	/**
	 * Runs when an EventOfficeBean is posted, after a problem has been handled. It removes the row
	 * recorded in selec_pos. The item count is read after removal, and rows from that position
	 * onward are rebound.
	 */
	@Subscriber(mode = ThreadMode.POST)
	public void onEvent(EventOfficeBean bean) {
		officeDataList.remove(selec_pos);
		int count = mRecyclerViewAdapter.getItemCount();
		mRecyclerViewAdapter.notifyItemRemoved(selec_pos);
		mRecyclerViewAdapter.notifyItemRangeChanged(selec_pos, count);
		// When the last row is gone, the list is hidden and the shared emptyView is added to the
		// root, which is cast to LinearLayout.
		if (officeDataList.size() == 0) {
			mBinding.swiperefreshlayout.setVisibility(View.GONE);
			((LinearLayout) mBinding.getRoot()).addView(emptyView);
		}
	}

	public void requestData(HashMap<String, String> params, int type) {
		// The type flag is passed through the presenter unchanged and comes back in updateView or
		// showErrorSnack.
		presenter.fetchDataFromNet(null, params, "http://203.0.113.10:9010/app/river/selectProblemAll", type);
	}

	@Override
	public void showErrorSnack(String errorMsg, int type) {
		// Only the first load stops the spinner here; a load-more error only shows the snackbar.
		if (type == 0) {
			stopRefresh();
		}
		showSnackbar(Prompt.WARNING, errorMsg);
	}

	@Override
	public void updateView(int type) {
		// A missing response body or data block ends the call after hiding the load-more footer.
		// listTotal is updated only when the data block exists.
		stopRefresh();

		OfficeBean bean = presenter.getOfficeBean();
		if (bean == null) {
			if (type == 1) {
				mBinding.rlFooterContent.setVisibility(View.GONE);
			}
			return;
		}
		OfficeBean.DataBeanX dataBeanX = bean.getData();
		if (dataBeanX == null) {
			if (type == 1) {
				mBinding.rlFooterContent.setVisibility(View.GONE);
			}
			return;
		}
		listTotal = dataBeanX.getTotal();

		// A non-empty page replaces the list on type 0 and is appended on type 1. An empty page on
		// type 1 shows "no more data" and returns. An empty page on type 0 falls through, and with
		// nothing in the list it shows the empty view.
		if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
			if (type == 0) {
				if (officeDataList != null) {
					officeDataList.clear();
				}
			}
			officeDataList.addAll(dataBeanX.getData());

			if (type == 1) {
				mBinding.rlFooterContent.setVisibility(View.GONE);
			}
		} else {
			if (type == 1) {
				mBinding.rlFooterContent.setVisibility(View.GONE);
				Toasty.success(getApplicationContext(), "没有更多数据了!", Toast.LENGTH_SHORT, true).show();
				return;
			}
		}

		if (officeDataList != null && officeDataList.size() > 0) {
			if (type == 0) {
				// The adapter is created only on the first load. Load-more pages reuse it, because
				// it holds the same list instance, and notifyDataSetChanged is enough.
				mRecyclerViewAdapter = new RecyclerViewAdapter(getApplicationContext(), officeDataList);
				mBinding.recyclerview.setAdapter(mRecyclerViewAdapter);
			}
			mRecyclerViewAdapter.notifyDataSetChanged();

		} else {
			mBinding.rlFooterContent.setVisibility(View.GONE);
			mBinding.swiperefreshlayout.setVisibility(View.GONE);
			((LinearLayout) mBinding.getRoot()).addView(emptyView);
		}
	}


	/**
	 * Binds each problem row: text fields, a status background, a handle button, a navigate button
	 * and a photo grid. It reads directly from the activity's list.
	 */
	public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
		private Context mContext;
		private List<OfficeBean.DataBeanX.DataBean> dataList;

		public RecyclerViewAdapter(Context context, List<OfficeBean.DataBeanX.DataBean> dataList) {
			mContext = context;
			this.dataList = dataList;
		}

		@Override
		public int getItemCount() {
			return dataList.size();
		}

		/**
		 * 获取RecyclerView指定item的View类型
		 */
		@Override
		public int getItemViewType(int position) {
			// Returning the position makes each row its own view type. onBindViewHolder reads the
			// index back from it, and the lambdas capture it.
			return position;
		}

		@Override
		public void onBindViewHolder(RecyclerViewHolder holder, int position) {
			final int pos = getItemViewType(position);    //这里获取的pos就是上边的position
			holder.tv_title.setText(dataList.get(pos).getProblemType());
			holder.tv_statu.setText(dataList.get(pos).getIncidentType());
			holder.tv_time.setText(dataList.get(pos).getCreateDate());
			holder.tv_address.setText(dataList.get(pos).getProblemData());
			// Remarks go through emojiRecovery first; an empty result hides the description view
			// instead of showing blank text.
			String str = ComUtils.emojiRecovery(dataList.get(pos).getRemarks());
			if (!TextUtils.isEmpty(str)) {
				holder.tv_description.setVisibility(View.VISIBLE);
				holder.tv_description.setText(str);
			} else {
				holder.tv_description.setVisibility(View.GONE);
			}
			// The red background is set only for the 紧急 incident type; other types get the
			// layout's default.
			if (dataList.get(pos).getIncidentType().equals("紧急")) {
				// Both branches set a background, so a recycled view never keeps the red one.
				holder.tv_statu.setBackgroundResource(R.drawable.tv_office_item_statu_red_shape);
			} else {
				holder.tv_statu.setBackgroundResource(R.drawable.tv_office_item_statu_shape);
			}
			holder.tv_handle.setOnClickListener(v -> {
				// The position is stored before routing, so the EventOfficeBean that arrives later
				// removes this row.
				selec_pos = pos;
				router.build("/app/AcceptQuestionActivity")
						.withString("problemId", dataList.get(selec_pos).getProblemId())
						.navigation();
			});
			holder.tv_navigat.setOnClickListener(v -> {
				// Coordinates are parsed from strings; a null or non-numeric glat/glon is caught
				// here and shown as an "address info wrong" toast instead of opening the dialog.
				try {
					endLat = Double.parseDouble(dataList.get(pos).getGlat());
					endLon = Double.parseDouble(dataList.get(pos).getGlon());
					endName = dataList.get(pos).getProblemData();
					showChooseDialog();
				} catch (Exception e) {
					Toasty.info(OfficeActivity.this, "导航地址信息有误", Toast.LENGTH_SHORT, true).show();
					e.printStackTrace();
				}
			});
			// The photo grid is bound only when the row has photos, and emptied otherwise.
			if (dataList.get(pos).getPhotoPath() != null && dataList.get(pos).getPhotoPath().size() > 0) {
				// The grid gets the row's photo paths plus the same server prefix that is passed
				// to the gallery below, so both build the same image addresses.
				GridViewAdapter adapter = new GridViewAdapter(OfficeActivity.this, dataList.get(pos).getPhotoPath(), "http://203.0.113.10:9010");
				holder.gridView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// Clicking a photo opens GalleryViewActivity at that photo's index with the full
				// path list. On Lollipop and later the grid is passed as the shared element under
				// the trans_image name.
				holder.gridView.setOnItemClickListener((parent, view, position1, id) -> {
					Intent intent = new Intent();
					intent.putExtra("index", position1);
					intent.putExtra("urlPrefix", "http://203.0.113.10:9010");
					intent.putExtra("imageList", dataList.get(pos).getPhotoPath());
					intent.setClass(OfficeActivity.this, GalleryViewActivity.class);
					if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OfficeActivity.this, holder.gridView, OfficeActivity.this.getString(R.string.trans_image));
						startActivity(intent, options.toBundle());
					} else {
						startActivity(intent);
					}
				});
			} else {
				// Clearing both adapter and listener stops a rebound view from showing another
				// row's photos or opening its gallery.
				holder.gridView.setAdapter(null);
				holder.gridView.setOnItemClickListener(null);
			}
		}

		@Override
		public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated with no parent. The viewType, which here equals the position, is not used
			// when building the view.
			return new RecyclerViewHolder(View.inflate(mContext, R.layout.list_office_item, null));
		}

		/**
		 * Looks up every child view once, when the holder is created. onBindViewHolder then only
		 * sets values on them.
		 */
		class RecyclerViewHolder extends RecyclerView.ViewHolder {
			// 每个ITEM中view
			public TextView tv_title, tv_description, tv_address, tv_navigat, tv_handle, tv_statu, tv_time;
			public MyGridView gridView;

			public RecyclerViewHolder(View view) {
				super(view);
				tv_title = (TextView) view.findViewById(R.id.tv_title);
				tv_description = (TextView) view.findViewById(R.id.tv_description);
				tv_address = (TextView) view.findViewById(R.id.tv_address);
				tv_handle = (TextView) view.findViewById(R.id.tv_handle);
				tv_navigat = (TextView) view.findViewById(R.id.tv_navigat);
				gridView = (MyGridView) view.findViewById(R.id.gridView);
				tv_statu = (TextView) view.findViewById(R.id.tv_statu);
				tv_time = (TextView) view.findViewById(R.id.tv_time);
			}
		}
	}

}
