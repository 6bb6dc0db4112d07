/*
 * Reacts to connectivity broadcasts by checking the mobile and Wi-Fi networks. When neither is
 * connected, it shows a dialog inflated from connect_net_dialog that closes itself after two
 * seconds. When either one is connected, it dismisses any dialog still showing. The latest
 * NetworkInfo values are kept in static fields, so other code can read the state from the most
 * recent broadcast.
 */
package com.obdevex.xianriversysmanager.util;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.obdevex.xianriversysmanager.R;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    public static NetworkInfo mobNetInfo;
    public static NetworkInfo wifiNetInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取手机的连接服务管理器，这里是连接管理器类
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取网络的连接情况
        mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A network counts as down when its info is null or not connected, and the prompt appears
        // only when both are down.
        if ((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View promptView = LayoutInflater.from(context).inflate(R.layout.connect_net_dialog, null);
            // The delayed task reads the alertDialog field when it runs two seconds later, so it
            // dismisses whatever dialog the field holds at that time, usually the one created just
            // below.
            new Handler().postDelayed(() -> {
                alertDialog.dismiss();
            },2000);
            alertDialog = builder.create();
            alertDialog.show();
            // Called after show(), this replaces the builder's empty content with the inflated
            // view.
            alertDialog.setContentView(promptView);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            //Android 5.0 及以上使用更大的高度比例
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                // For example, on a 1080 × 1920 screen this gives 480 px by 885 px (0.82 × 1080 =
                // 885.6, truncated). Below Lollipop the height would be 345 px.
                params.height = (int) (dm.heightPixels * 0.25);//这里是设置dialog的高度
                params.width = (int)(dm.widthPixels * 0.82);//这里是设置dialog的宽度
            }else {
                params.height = (int) (dm.heightPixels * 0.18);//这里是设置dialog的高度
                params.width = (int)(dm.widthPixels * 0.82);//这里是设置dialog的宽度
            }
            alertDialog.getWindow().setAttributes(params);
        }else {
            // The field is null until the first disconnect, so a connect broadcast before any
            // prompt does nothing.
            if (alertDialog!=null){
                if (alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
            }
        }
    }
    AlertDialog alertDialog;
}
