package com.obdevex.xianriversysmanager.util;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the phone has a notch ("bang" screen), asking each maker's own API, so that
 * such phones keep their status bar instead of going fullscreen.
 */
public class BangScreenUtil {
    public static boolean checkPhoneBrand(Context context) {
        String brand = Build.MANUFACTURER.toLowerCase();
        try {
            ClassLoader loader = context.getClassLoader();
            if (brand.contains("huawei") || brand.contains("honor")) {
                Class<?> c = loader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                return (Boolean) c.getMethod("hasNotchInScreen").invoke(c);
            } else if (brand.contains("xiaomi")) {
                Class<?> c = loader.loadClass("android.os.SystemProperties");
                return (Integer) c.getMethod("getInt", String.class, int.class).invoke(c, "ro.miui.notch", 0) == 1;
            } else if (brand.contains("oppo")) {
                return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            } else if (brand.contains("vivo")) {
                Class<?> c = loader.loadClass("android.util.FtFeature");
                return (Boolean) c.getMethod("isFeatureSupport", int.class).invoke(c, 0x00000020);
            }
        } catch (Exception e) {
            // The maker's API is missing on this build: treated as no notch.
        }
        return false;
    }
}
