/*
 * Personal-centre screen: loadData calls updateInfo, which shows the avatar, name, region and role
 * from stored preferences and builds a grid of tiles that route to other screens after a network
 * check. The logout button opens a confirmation dialog, and its positive button passes the stored
 * userId to the presenter. updateView, the success path, dismisses the dialog, clears preferences
 * except channelId and, after one second, opens login with the saved phone number and finishes the
 * activity. showErrorSnack, the failure path, shows the message and closes the dialog. exitDialog
 * is shared by these paths and by rotation handling.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentMineBinding;
import com.obdevex.xianriversysmanager.presenter.FragmentMinePresenter;
import com.obdevex.xianriversysmanager.ui.customview.CustomNoticeDialog;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;
import com.trycatch.mysnackbar.Prompt;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;
import test.sinfotek.com.comment_lib.mylib.view.OnSingleClickListener;

/**
 * 个人中心
 *
 */

public class FragmentMine extends BaseFragment {

    FragmentMineBinding binding;
    /**
     * Created in getLayoutId; canceltLogin and onDestroy use it without a null check.
     */
    FragmentMinePresenter presenter;
    /**
     * Holds the current logout confirmation; replaced each time showExitDialog runs.
     */
    CustomNoticeDialog exitDialog;

    private void canceltLogin() {
        // Shows the loading dialog first, because loadingDialog is handed to the presenter with
        // the request.
        showLoading();
        HashMap<String, String> map = new HashMap();
        // The server identifies the session to end by the userId saved in preferences.
        map.put("userId", PreferenceUtils.getString(context, "userId"));
        presenter.getOutLogin(loadingDialog, map, "http://203.0.113.10:9907/app/member/Logout");
    }

    public static FragmentMine newInstance() {
        return new FragmentMine();
    }

    private void showExitDialog() {
        // A new dialog is built on each call; its texts, colours and sizes are set after show().
        exitDialog = new CustomNoticeDialog(context);
        exitDialog.show();
        exitDialog.setNegtBtnTextColor("取消", ContextCompat.getColor(context, R.color.ios_red), 16);
        exitDialog.setPosiBtnText("确定", ContextCompat.getColor(context, R.color.black), 16);
        exitDialog.setMessage("确定注销登录?", ContextCompat.getColor(context, R.color.black), 18);
        exitDialog.setmClickListener(new CustomNoticeDialog.ClickListener() {
            @Override
            public void onNegtiveListener() {
                exitDialog.dismiss();
            }

            @Override
            public void onPositiveListener() {
                // The dialog is not dismissed here; it stays open until updateView or
                // showErrorSnack closes it.
                canceltLogin();
            }
        });
    }

    @Override
    int getLayoutId() {
        // The presenter is created here rather than in a constructor, and it gets this fragment as
        // its view.
        presenter = new FragmentMinePresenter(FragmentMine.this);
        return R.layout.fragment_mine;
    }

    @Override
    void initView(View view) {
        binding = DataBindingUtil.bind(view);
        setStateBarHeight();
        binding.btnOutLogin.setOnClickListener(view1 -> {
            showExitDialog();
        });

    }

    @Override
    void loadData() {
        updateInfo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On a configuration change an open confirmation is closed and rebuilt, so a dialog the
        // user was looking at stays on screen.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            showExitDialog();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
        // Lets the presenter release what it holds once the fragment is gone.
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

    public void setStateBarHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
        //获取当前Activity下的状态栏高度，加上自己的高度 为toolbar 的高度
        // With the same 72 px status bar, 44 dp at 168/56 scale gives 132 px, so the toolbar is
        // 204 px.
        layoutParams.height = ComUtils.dip2px(getActivity(), 44) + statusBarHeight;
        //重新设置toolbar
        binding.toolbar.setLayoutParams(layoutParams);
        // Title text is centred, and its top padding below shifts it clear of the status bar.
        binding.titleView.setGravity(Gravity.CENTER);
        binding.titleView.setPadding(0, statusBarHeight / 2, 0, 0);
        // The info icon gets the same top padding so it lines up with the title.
        binding.ivInfo.setPadding(0, statusBarHeight / 2, 0, 0);
    }

    @Override
    public void showErrorSnack(String errorMessage, int requestType) {
        // Closing the dialog on error lets the user press logout again for a retry.
        showSnackbar(Prompt.ERROR, errorMessage);
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    /**
     * position is the grid index: 0 to 5 match the six icons built in updateInfo, 7 and 8 show a
     * not-yet-available message, and any other value does nothing.
     */
    public void singleClick(int position) {
        switch (position) {
            case 0:
                //我的公文
                router.build("/app/OfficeActivity")
                        .navigation();
                break;
            case 1:
                //河长日志
                router.build("/app/DailyLogActivity")
                        .navigation();
                break;
            case 2:
                //我的视频/照片
                router.build("/app/MyPhotoVideoActivity")
                        .navigation();
                break;
            case 3:
                //河长公示
                router.build("/app/RiverNotesActivity")
                        .navigation();
                break;
            case 4:
                //通讯录
                router.build("/app/AddreListActivity")
                        .navigation();
                break;
            case 5:
                //修改密码
                router.build("/app/ModifyPassActivity")
                        .navigation();
                break;
            case 7://下载管理
            case 8://意见反馈
                showSnackbar(Prompt.SUCCESS, "暂未开发");
                break;
        }
    }

    public void updateInfo() {
        // The stored image path is appended to the server base, and the placeholder shows until
        // the image loads.
        Glide.with(context).load("http://203.0.113.10:9907" + PreferenceUtils.getString(context, "ImageUrl")).centerCrop()
                .placeholder(R.drawable.icon_touxiang)
                .crossFade().into(binding.ivHead);
        String name = PreferenceUtils.getString(context, "name");
        String office = PreferenceUtils.getString(context, "office");
        String role = PreferenceUtils.getString(context, "role");

        // Empty values fall back to defaults; for example, an empty office yields the region label
        // followed by the fallback text instead of a blank.
        binding.tvUserName.setText(TextUtils.isEmpty(name) ? "西安河长制" : name);
        binding.tvAreaName.setText("负责区域:" + (TextUtils.isEmpty(office) ? "无" : office));
        binding.tvWorkName.setText("职位:" + (TextUtils.isEmpty(role) ? "无" : role));

        int[] iconIds = {R.drawable.icon_office, R.drawable.icon_diary,
                R.drawable.icon_camera, R.drawable.icon_river, R.drawable.icon_contact,
                R.drawable.icon_change_code};
        // The string array's length sets the number of tiles, and each tile takes its icon at the
        // same index.
        String[] names = getResources().getStringArray(R.array.function_name);
        MyGridAdapter adapter = new MyGridAdapter(getActivity(), iconIds, names);
        binding.gridview.setAdapter(adapter);
    }

    @Override
    public void updateView(int type) {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        Toasty.success(context, "注销成功", Toast.LENGTH_LONG, true).show();
        // The success toast stays visible for 1000 ms before the screen changes.
        handler.postDelayed(() -> {
            String phone = PreferenceUtils.getString(context, "phone");
            String channelId = PreferenceUtils.getString(context, "channelId");
            // clearAll removes every saved value, so channelId is read first and written back, and
            // phone is read first to prefill the login screen.
            PreferenceUtils.clearAll(context);
            PreferenceUtils.put(context, "channelId", channelId);
            router.build("/app/LoginActivity")
                    .withString("jump_page", "personal")
                    .withString("phone", phone)
                    .navigation();
            // Finishes the hosting activity so back does not return to the logged-out screen.
            getActivity().finish();
        }, 1000);
    }

    /**
     * Grid adapter pairing icon resource ids with tile names by index.
     */
    class MyGridAdapter extends BaseAdapter {

        String[] names;
        int[] iconIds;
        Context context;

        public MyGridAdapter(Context context, int[] iconIds, String[] names) {
            this.context = context;
            this.iconIds = iconIds;
            this.names = names;

        }

        @Override
        public int getCount() {
            // The count comes from names, so iconIds must have an entry for every name position.
            return names.length;
        }

        @Override
        public Object getItem(int i) {
            return names[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is ignored, so a new tile is inflated for every call.
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_func, null);
            // Each tile is sized square to the grid's current column width.
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    binding.gridview.getColumnWidth(), binding.gridview.getColumnWidth()));
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            TextView textView = (TextView) view.findViewById(R.id.tv_descp);
            imageView.setImageResource(iconIds[position]);

            textView.setText(names[position]);
            LinearLayout ll_contain = (LinearLayout) view.findViewById(R.id.ll_contain);

            ll_contain.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Offline taps show a warning and do not navigate.
                    if (!ComUtils.checkNetwork(getActivity())) {
                        showSnackbar(Prompt.WARNING, getString(R.string.net_disconnect));
                        return;
                    }
                    // position is the index of the tile clicked, passed on to the routing switch.
                    singleClick(position);
                }
            });
            return view;
        }
    }


}
