package test.sinfotek.com.comment_lib.mylib.commonUtils;

import org.simple.eventbus.EventBus;

/**
 * Description: 事件总线 (the default AndroidEventBus; subscribers mark methods with @Subscriber)
 */
public class EventBusUtil {
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
