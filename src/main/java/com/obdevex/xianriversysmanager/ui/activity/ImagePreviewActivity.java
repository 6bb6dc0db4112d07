/*
 * Shows one image full screen and closes on a tap. The image is either loaded by Glide from a URL
 * or set from a Uri, both carried in the intent's image extra. Before the content view is set,
 * onCreate either hides the status bar or colours the system bars, depending on
 * BangScreenUtil.checkPhoneBrand. It also offers a file-existence check and a show/hide pair for a
 * loading dialog kept in loadingDialog.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityImagePreviewBinding;
import com.obdevex.xianriversysmanager.ui.customview.ColorTranslucentBar;
import com.obdevex.xianriversysmanager.util.BangScreenUtil;

import java.io.File;

public class ImagePreviewActivity extends AppCompatActivity {

    private ActivityImagePreviewBinding binding;
    private Dialog loadingDialog;

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit and leaves the window's other flags as they are.
     */
    private void setFullscreen(boolean fullscreen) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (fullscreen) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Below Lollipop the colour goes through ColorTranslucentBar. From Lollipop on, the window
     * draws its own bar backgrounds, lays content out behind the status bar, and gives both the
     * status and navigation bars the colour of resId. Any exception is only logged.
     */
    protected void applyStatusBarColor(@ColorRes int resId) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            ColorTranslucentBar bar = new ColorTranslucentBar(this);
            bar.setStateBarColor(resId);
        } else if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window win = getWindow();
                //设置状态栏的颜色
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                win.setStatusBarColor(android.graphics.Color.TRANSPARENT);
                win.setStatusBarColor(ContextCompat.getColor(this, resId));
                win.setNavigationBarColor(ContextCompat.getColor(this, resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the path exists; a missing path or any exception while checking gives
     * false.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags must be set before setContentView, so this choice runs first.
        if (!BangScreenUtil.checkPhoneBrand(ImagePreviewActivity.this)) {
            setFullscreen(true);
        } else {
            applyStatusBarColor(R.color.default_bar);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        final Intent intent = getIntent();
        if (null != intent) {
            String type = getIntent().getStringExtra("image_type");
            // With "net", the image extra is a URL string loaded by Glide, centre-cropped, with a
            // placeholder while loading and an error drawable on failure. Any other type reads the
            // same extra as a Uri parcelable.
            if (type.equals("net")) {
                // Glide is tied to the application context rather than to this activity.
                Glide.with(getApplicationContext())
                        .load(intent.getStringExtra("image"))
                        .centerCrop()
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.image_error)
                        .crossFade()
                        .into(binding.ivPreview);
            } else {
                binding.ivPreview.setImageURI((Uri) intent.getParcelableExtra("image"));
            }
        }
        //单击时带转场动画关闭
        binding.ivPreview.setOnPhotoTapListener((view, x, y) -> {
                    // From Lollipop on, finishAfterTransition lets any shared-element transition
                    // play back before the activity closes.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                }
        );


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding's references to the views once the activity is destroyed.
        binding.unbind();
    }

    /**
     * The dialog closes with back but not on an outside touch. Its tip text is hidden, so only the
     * loading view shows, full width and centred.
     */
    public void showLoading() {
        boolean cancelable = true;
        boolean cancelOutside = false;
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.progress_dialog_util, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
        // 加载布局
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setVisibility(View.GONE);
        // 创建自定义样式dialog
        loadingDialog = new Dialog(this, R.style.MyDialogStyle);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOutside);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        loadingDialog.show();
    }

    public void hidenLoading() {
        // Does nothing when no dialog was ever created or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


}
