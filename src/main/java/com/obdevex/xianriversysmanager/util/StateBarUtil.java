package com.obdevex.xianriversysmanager.util;

import android.content.Context;

/**
 * Status bar size, for toolbars that draw under a translucent status bar.
 */
public class StateBarUtil {
    /**
     * @return the status bar height in pixels, or 0 when the system does not define it
     */
    public static int getStatebarHeght(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
