/*
 * Makes the activity's status bar translucent on API 19 and later, and creates a
 * SystemBarTintManager there. setStateBarColor then tints the bar with a color resource. It uses
 * tintManager, which exists only on those versions, so callers must check the version first.
 */
package com.obdevex.xianriversysmanager.ui.customview;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class ColorTranslucentBar {

    Activity activity;
    private SystemBarTintManager tintManager;

    public ColorTranslucentBar(Activity activity) {
        this.activity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(activity);
        }
    }

    /**
     * 状态栏透明
     */
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves other flags unchanged;
            // setAttributes is needed for the change to take effect.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 设置状态栏背景颜色 -4.4以上
     */
    public void setStateBarColor(int resource) {
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(resource);// 通知栏所需颜色
    }
}
