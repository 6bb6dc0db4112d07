/*
 * Shows a pager of images whose URLs are passed in the launching Intent. Before the content view
 * is set, onCreate either turns on the fullscreen window flag or, on devices that
 * BangScreenUtil.checkPhoneBrand picks out, colors the system bars instead. The Intent supplies
 * "imageList", "urlPrefix" and the starting "index". A UrlPagerAdapter shows the images and
 * reports page changes, which keep a "n / total" title current.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityPictureGalleryviewBinding;
import com.obdevex.xianriversysmanager.ui.adapter.BasePagerAdapter;
import com.obdevex.xianriversysmanager.ui.adapter.UrlPagerAdapter;
import com.obdevex.xianriversysmanager.ui.customview.ColorTranslucentBar;
import com.obdevex.xianriversysmanager.util.BangScreenUtil;

import java.util.ArrayList;

/**
 * 图片浏览
 */
public class GalleryViewActivity extends Activity {

    private ActivityPictureGalleryviewBinding binding;
    ArrayList<String> imageList;
    String urlPrefix;
    int index;

    /**
     * 为当前窗口设置全屏或取消全屏的标志
     *
     * @param enabled false 取消全屏
     */
    private void setFullscreen(boolean enabled) {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Sets or clears only the FLAG_FULLSCREEN bit and keeps the other window flags; clearing
        // ANDs the flags with the bit's complement.
        winParams.flags = enabled ? (winParams.flags | flag) : (winParams.flags & (~flag));
        window.setAttributes(winParams);
    }

    protected void setStatusBarColor(@ColorRes int colorRes) {
        // Below Lollipop a ColorTranslucentBar applies the color; from Lollipop on, the window
        // draws its own bar backgrounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            new ColorTranslucentBar(this).setStateBarColor(colorRes);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Layout-fullscreen together with layout-stable lets the content extend under the
                // status bar.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
                window.setNavigationBarColor(ContextCompat.getColor(this, colorRes));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags must be applied before setContentView, which is why this runs before the
        // binding is created.
        if(!BangScreenUtil.checkPhoneBrand(GalleryViewActivity.this)){
            // 在setContentView()调用之前设置全屏模式。
            setFullscreen(true);
        }else{
            setStatusBarColor(R.color.default_bar);
        }

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_galleryview);


        Intent intent = getIntent();
        if (intent != null) {
            imageList = intent.getStringArrayListExtra("imageList");
            urlPrefix = intent.getStringExtra("urlPrefix");
            index = intent.getIntExtra("index", 0);
            // The title is 1-based: index 0 with 5 images reads "1 / 5". imageList must be present
            // in the Intent because size() is called on it.
            binding.titlebarTitle.setText((index + 1) + " / " + imageList.size());
            BasePagerAdapter adapter = new UrlPagerAdapter(this, imageList, null, urlPrefix);
            adapter.setOnItemChangeListener(currentPosition -> binding.titlebarTitle.setText((currentPosition + 1) + " / " + imageList.size()));
            binding.viewer.setAdapter(adapter);
            // Opens the pager at the requested image, scrolling smoothly.
            binding.viewer.setCurrentItem(index, true);
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

}
