package com.obdevex.xianriversysmanager;

import android.os.Looper;

import com.obdevex.xianriversysmanager.util.PreferenceUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;
import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh stub back end for each test, reached through the JVM's proxy settings so that the app's
 * fixed server addresses go to it; and the waits for its replies on the main looper.
 */
public class Backend extends ExternalResource {
    public StubServer server;
    private int port;

    @Override
    protected void before() throws Throwable {
        // The app starts ARouter once per process, but each test has a new Application: routes
        // navigated without a context start from the current one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // A new app has had no click yet: the guard against fast repeated clicks starts afresh.
        forgetLastClick();
        server = new StubServer();
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public Store store() {
        return server.store();
    }

    /** The network drops: the stub back end stops listening and closes its connections, its state kept. */
    public void offline() {
        com.sun.net.httpserver.HttpServer http = field(server, "http");
        port = http.getAddress().getPort();
        http.stop(0);
    }

    /** The network is back: the stub back end listens again where the proxy settings point. */
    public void online() throws java.io.IOException {
        server.start(port);
    }

    /** A fling at the end of a list: the scroll callbacks come again before the next page does. */
    public static void flingToTheEnd(android.support.v7.widget.RecyclerView list) {
        list.scrollBy(0, 100000);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
    }

    /** The next page fails to come and its spinner goes; then the network is back and the list is scrolled to its end again. */
    public void failALoadMoreAndScrollAgain(android.app.Activity activity, android.support.v7.widget.RecyclerView list,
                                           android.view.View footer) throws java.io.IOException {
        offline();
        list.scrollBy(0, 100000);
        waitUntil(() -> shows(activity, "服务异常"));
        assertEquals(android.view.View.GONE, footer.getVisibility());
        online();
        waitUntil(() -> footer.getVisibility() == android.view.View.GONE);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
    }

    /** Stores what a log-in stores for the seeded user with this phone. */
    public Store.User loginAs(String phone) {
        for (Store.User user : store().users) {
            if (user.phone.equals(phone)) {
                PreferenceUtils.put(RuntimeEnvironment.getApplication(), "userId", user.userId);
                PreferenceUtils.put(RuntimeEnvironment.getApplication(), "name", user.name);
                PreferenceUtils.put(RuntimeEnvironment.getApplication(), "phone", user.phone);
                PreferenceUtils.put(RuntimeEnvironment.getApplication(), "office", user.office);
                PreferenceUtils.put(RuntimeEnvironment.getApplication(), "role", user.role);
                PreferenceUtils.put(RuntimeEnvironment.getApplication(), "ImageUrl", user.imageUrl);
                PreferenceUtils.put(RuntimeEnvironment.getApplication(), "password", ComUtils.passwordDigest(user.phone, user.password));
                return user;
            }
        }
        throw new AssertionError("no seeded user " + phone);
    }

    /**
     * Sets back the wall-clock time of the last accepted tap that the app's guard against double
     * taps keeps, so the next tap counts as one a person makes more than a second later.
     */
    public static void forgetLastClick() {
        try {
            java.lang.reflect.Field lastClick = test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of the app's or a stand-in's object, read as a test looks at what a user sees. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a TextView showing this text is on the activity's window (a snackbar's, a dialog's is not). */
    public static boolean shows(android.app.Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds: replies arrive on OkHttp's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
