/*
 * Click listener that passes a click to onNoDoubleClick only when more than 2000 ms have passed
 * since the last click it let through. Subclasses override onNoDoubleClick instead of onClick.
 */
package test.sinfotek.com.comment_lib.mylib.commonUtils;

import android.view.View;

import java.util.Calendar;

/**
 * Description:防多次点击事件
 */

public abstract class NoDoubleClickListenner implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks leave lastClickTime unchanged, so the window counts from the last
        // accepted click. For example, after a click accepted at 5000 ms, a click at 6500 is
        // dropped and one at 7001 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public void onNoDoubleClick(View v) {
    }
}
