/*
 * Base screen for the app's activities. onCreate fixes the orientation to portrait and builds the
 * shared pieces: the status-bar view, the empty-data view, a handler, the logger and the router.
 * It then calls the subclass's initView before initData and registers a receiver for push notices,
 * connectivity changes and a close action. The receiver turns a lost connection into a settings
 * dialog and a push notice into a dialog that can route to the question screen. A close action
 * dismisses both dialogs, and the dialog buttons send that action themselves. Helpers tint the
 * status bar per API level, show and hide a loading dialog, set up the toolbar and show snackbars;
 * the receiver is unregistered in onDestroy.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.ui.customview.ColorTranslucentBar;
import com.obdevex.xianriversysmanager.util.MyLogger;
import com.obdevex.xianriversysmanager.util.RequestFactory;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected ARouter router;
    protected MyLogger logger;
    protected Handler handler;
    /**
     * Inflated in onCreate with no parent and given MATCH_PARENT LinearLayout params centred both
     * ways, for subclasses to add to their own layout when a list comes back empty.
     */
    protected View emptyView;
    /**
     * Sized to the platform status bar height in onCreate; on API 19–20 setWindowStatusBarColor
     * attaches it to the decor view and paints it in place of a real status bar colour.
     */
    protected View statusBarView;
    protected Dialog loadingDialog;
    /**
     * Topmost view of the window, taken in onCreate; showSnackbar anchors on it.
     */
    protected ViewGroup contentView;
    /**
     * Kept in fields so the button callbacks and the close action can dismiss whichever dialog was
     * created last; each new dialog replaces the reference.
     */
    protected AlertDialog noticeDialog,networkDialog;
    protected PushReceiver pushReceiver;
    /**
     * Filled from the latest push notice's JSON and read again when that notice's button is
     * clicked, so the callback sees the values current at click time.
     */
    String msgType,problemId,noticeContent,noticeButtonText;

    /**
     * Sends the close action, which this activity's receiver is registered for; its final branch
     * then dismisses any notice or network dialog still showing.
     */
    private void closeBroadcast() {
        Intent intent=new Intent("close_broad");
        sendBroadcast(intent);
    }

    /**
     * Non-cancellable dialog with a cancel button and a button that opens the system Settings
     * screen; both buttons send the close action before dismissing.
     */
    private void showNetExcetptionDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("网络连接未打开");
        builder.setCancelable(false).setIcon(R.drawable.app_logo);
        builder.setNegativeButton("取消", (dialog, which) -> {
            closeBroadcast();
            networkDialog.dismiss();
        });

        builder.setPositiveButton("前往打开", (dialog, which) -> {
            closeBroadcast();
            networkDialog.dismiss();
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        });
        // networkDialog is assigned before any button can fire, so the callbacks above dismiss
        // this dialog.
        networkDialog = builder.create();
        networkDialog.show();
        networkDialog.show();
    }

    /**
     * Inner class so it can reach the activity's dialogs, router and notice fields; onCreate
     * registers it and onDestroy unregisters it.
     */
    public class PushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // checkNetwork judges the current state rather than the broadcast's extras.
                    // False shows the network dialog, and true calls the subclass hook
                    // connectedNetAagin.
                    boolean connectSuccess = ComUtils.checkNetwork(context);
                    if (!connectSuccess) {
                        showNetExcetptionDialog();
                    } else {
                        connectedNetAagin();
                    }
                } else if ("push_notice".equals(action)) {
                    // The extra must be a JSON object with msgType, problemId and content; if
                    // parsing fails or a key is absent, the exception is printed and no dialog is
                    // shown.
                    String extra_notice = intent.getStringExtra("extra_notice");
                    try {
                        JSONObject jsonObject = new JSONObject(extra_notice);
                        msgType = jsonObject.get("msgType").toString();
                        problemId = jsonObject.get("problemId").toString();
                        noticeContent = jsonObject.get("content").toString();
                        // msgType "1" or "3" gets the acknowledge label and every other type gets
                        // the go-handle label. For example, "2" shows the handle label.
                        noticeButtonText=(msgType.equals("1")||msgType.equals("3"))?"知悉":"去处理";
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(BaseActivity.this);
                    builder.setMessage(noticeContent);
                    builder.setCancelable(false).setIcon(R.drawable.app_logo);
                    builder.setNegativeButton(noticeButtonText, (dialog, which) -> {
                        closeBroadcast();
                        noticeDialog.dismiss();
                        // Only msgType "1" skips navigation, so a "3" notice shows the acknowledge
                        // label yet still opens the question screen with its problemId.
                        if (!msgType.equals("1")) {
                            router.build("/app/AcceptQuestionActivity")
                                    .withString("problemId", problemId)
                                    .navigation();
                        }
                    });

                    noticeDialog = builder.create();
                    noticeDialog.show();
                } else {
                    // Reached by the close action, the only other action in the filter; null and
                    // isShowing checks let it run when either dialog was never created or is
                    // already gone.
                    if (noticeDialog != null && noticeDialog.isShowing()) {
                        noticeDialog.dismiss();
                    }

                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Short snackbar on contentView with the launcher icon at 100×100 and a background chosen by
     * prompt; contentView is set in onCreate, so call this only after that.
     */
    protected void showSnackbar(Prompt prompt,String message){
        TSnackbar snackbar = TSnackbar.make(contentView, message,TSnackbar.LENGTH_SHORT,0);
        snackbar.addIcon(R.drawable.ic_launcher,100,100);
        snackbar.setPromptThemBackground(prompt);
        snackbar.show();
    }

    /**
     * Needs a layout that contains default_toolbar and default_title, so call it after
     * setContentView. With isHaveBack the navigation click finishes the activity; otherwise the
     * navigation icon is removed.
     */
    protected void setupToolbar(boolean isHaveBack,String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.default_toolbar);
        TextView default_title=(TextView)findViewById(R.id.default_title);
        default_title.setText(title);
        if (isHaveBack){
            toolbar.setNavigationOnClickListener(v -> finish());
        }else {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * API 19–20 makes the status bar translucent and colours statusBarView beneath it, and API
     * 21–22 clears translucency and sets the real bar colour. From API 23 only system UI flags
     * change: the light-icon flag is used when color equals transparent_background, layout-stable
     * otherwise, with fullscreen layout in both.
     */
    protected void setWindowStatusBarColor(int color) {
        Window window = getWindow();
        //4.4 上使用透明状态栏，并用自定义 View 着色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            ViewGroup mContentView = (ViewGroup) window.getDecorView();
            // -1 means the view is not yet in the decor view; checking first keeps repeated calls
            // from adding it twice.
            int statusIndex = mContentView.indexOfChild(statusBarView);
            if (statusIndex == -1) {
                mContentView.addView(statusBarView);
            } else {
                statusBarView = mContentView.getChildAt(statusIndex);
            }
            statusBarView.setBackgroundColor(color);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    (color == ContextCompat.getColor(this, R.color.transparent_background))
                            ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    abstract void initData();

    /**
     * Below Lollipop the colour resource is handed to a ColorTranslucentBar. From Lollipop the
     * window draws the bar background, lets content lay out under it and gets the resolved colour.
     * Any exception is only printed.
     */
    protected void setStatusBarColorRes(@ColorRes int colorRes) {
        int mVersionCode = Build.VERSION.SDK_INT;
        if (mVersionCode < Build.VERSION_CODES.LOLLIPOP) {
            ColorTranslucentBar translucentBar = new ColorTranslucentBar(this);
            translucentBar.setStateBarColor(colorRes);
        } else if (mVersionCode >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    abstract void initView();

    /**
     * Called by the receiver when a connectivity broadcast arrives and the network is up; it does
     * nothing unless a subclass overrides it.
     */
    public void connectedNetAagin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the activity starts in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The screens add their fragments anew in initView, so the ones a restore would bring back
        // are dropped instead of standing beside the new ones.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        statusBarView = new View(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        statusBarView.setLayoutParams(params);
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        // getRootView climbs from the content frame to the window's topmost view, which
        // showSnackbar uses as its anchor.
        contentView = (ViewGroup) findViewById(android.R.id.content).getRootView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_data, null);
        emptyView.setLayoutParams(layoutParams);
        handler = new Handler();
        logger = MyLogger.jLog();
        router = ARouter.getInstance();
        // Fills the subclass's ARouter-injected fields from the launching intent before initView
        // and initData read them.
        router.inject(this);
        RequestFactory.getInstance();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(120, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(120, TimeUnit.SECONDS)//设置写入超时时间
                .build();
        Gson mGson = new Gson();
        // initView runs first, so subclasses set their layout and create presenters there before
        // initData starts loading.
        initView();
        initData();
        //注册推送接收器
        pushReceiver = new PushReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("push_notice");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("close_broad");
        // Only this app may send its notices to the receiver; the system's network broadcasts still reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pushReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, intentFilter, getPackageName() + ".permission.NOTICE", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so each instance removes its own receiver.
        unregisterReceiver(pushReceiver);
    }

    /**
     * Same per-API tinting as setWindowStatusBarColor, but for any activity and with a new bar
     * view built on each call. On API 23 and up it also sets the bar colour, making the bar
     * transparent with light icons when color equals R.color.transparent.
     */
    public void setStatueBarColor(AppCompatActivity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            View statusBarView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            statusBarView.setLayoutParams(params);
            statusBarView.getLayoutParams().height = getStatusBarHeight();
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            ViewGroup mContentView = (ViewGroup) window.getDecorView();
            int statusIndex = mContentView.indexOfChild(statusBarView);
            if (statusIndex == -1) {
                mContentView.addView(statusBarView);
            } else {
                statusBarView = mContentView.getChildAt(statusIndex);
            }
            statusBarView.setBackgroundColor(color);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (color == ContextCompat.getColor(activity, R.color.transparent)) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // ORs fullscreen layout into the flags just set, keeping the light-icon flag.
                window.getDecorView().setSystemUiVisibility(
                        window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));

            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(color);
            }

        }
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. getIdentifier returns 0 when it is
     * absent, and this method then returns 0 pixels.
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public void showLoading() {
        // Builds a new dialog on every call and overwrites loadingDialog, so hidenLoading reaches
        // only the latest one. Back cancels it but touches outside do not.
        View view = LayoutInflater.from(this).inflate(R.layout.progress_dialog_util, null);
        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.dialog_loading_view);
        loadingDialog = new Dialog(this, R.style.MyDialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(rootView, new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams curParams = window.getAttributes();
        // Full width, wrapped height and centred; setAttributes applies the edited params.
        curParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        curParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(curParams);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        loadingDialog.show();
    }

    @Override
    public void hidenLoading() {
        // Null and isShowing checks make this a no-op before any showLoading or after the dialog
        // is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Below Lollipop the options are ignored. From Lollipop a null options gives a null bundle,
     * which is a plain start.
     */
    public void startActivity(Class<?> targetClass, @Nullable ActivityOptions options) {
        int mVersionCode = Build.VERSION.SDK_INT;
        if (mVersionCode < Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(this, targetClass);
            startActivity(intent);
        } else if (mVersionCode >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(this, targetClass);
            startActivity(intent, options != null ? options.toBundle() : null);
        }
    }
}
