/*
 * The Application tracks every live activity in a static list, adding each on creation and
 * removing it on destruction through lifecycle callbacks. onCreate publishes the application
 * context statically, then initializes ARouter, the Baidu map SDK with BD09LL coordinates, and the
 * push service. Last, it installs a process-wide crash handler. On any uncaught exception that
 * handler finishes all tracked activities and kills the process. getContext returns null until
 * onCreate has run.
 */
package com.obdevex.xianriversysmanager.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import pushservice.PushService;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RiverSysManagerApplication extends Application {

    public static Context context;

    /**
     * Kept in creation order, so the last element is the newest activity not yet destroyed.
     */
    private static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<>());
    public boolean isDebugArouter = false;

    /**
     * Replaces the previous default handler, which is therefore never called; finishing activities
     * comes first, then the process is killed.
     */
    private Thread.UncaughtExceptionHandler handler = (thread, e) -> {
        appExit();
        android.os.Process.killProcess(android.os.Process.myPid());
    };

    private ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            pushActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removal happens only for activities still listed; after finishAllActivity clears the
            // list, later destroy callbacks find nothing to remove.
            if (mActivitys == null || mActivitys.isEmpty()) {return;}
            if (mActivitys.contains(activity)) {
                popActivity(activity);
            }
        }
    };

    public static void appExit() {
        // Exceptions from finishing are swallowed so the crash handler still reaches killProcess.
        try {
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void finishAllActivity() {
        if (mActivitys == null) {
            return;
        }
        // finish() only requests destruction; the list is cleared right after the loop, before the
        // destroy callbacks arrive.
        for (Activity activity : mActivitys) {
            activity.finish();
        }
        mActivitys.clear();
    }

    public static Context getContext() {
        return context;
    }
    /**
     * Returns the most recently created activity still alive, which is not necessarily the one in
     * the foreground; null when none is tracked.
     */
    public static Activity getCurrentActivity() {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return null;
        }
        return mActivitys.get(mActivitys.size()-1);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex classes load before onCreate touches any
        // library.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();
        registerActivityLifecycleCallbacks(callbacks);

        // isDebugArouter is false by default, so logging and debug mode are off; when enabled they
        // must be set before init.
        if (isDebugArouter) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);

        // 初始化地图Sdk
        SDKInitializer.initialize(this);
        // 初始化地图坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // 启动推送服务
        PushService.start(this);
        // Set last, so a crash during SDK initialization still goes to the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(handler);

    }


    public void popActivity(Activity activity) {
        mActivitys.remove(activity);
    }

    public void pushActivity(Activity activity) {
        mActivitys.add(activity);
    }
}
