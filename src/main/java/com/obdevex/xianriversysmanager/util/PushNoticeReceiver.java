package com.obdevex.xianriversysmanager.util;

import android.content.Context;
import android.content.Intent;

import com.obdevex.xianriversysmanager.ui.activity.LoginActivity;

import pushservice.PushReceiver;
import test.sinfotek.com.comment_lib.mylib.constant.Constant;

/**
 * What the push service hands on: the channel id it bound (sent with each log-in and kept across
 * log-out), each pushed notice (every open screen shows it as its dialog), and a tap on a push's
 * notification (the app starts with the notice, shown once logged in).
 */
public class PushNoticeReceiver extends PushReceiver {

    @Override
    public void onBind(Context context, String channelId) {
        PreferenceUtils.put(context, Constant.CHANELID, channelId);
    }

    @Override
    public void onMessage(Context context, String message) {
        context.sendBroadcast(new Intent(Constant.NOTICE).putExtra(Constant.BUNDLE, message));
    }

    @Override
    public void onNotificationClicked(Context context, String message) {
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra(Constant.PUSH_CONTENT, message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
