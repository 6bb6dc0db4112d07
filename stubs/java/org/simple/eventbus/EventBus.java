package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidEventBus (org.simple.eventbus, not served by any registry): post hands an
 * event to every @Subscriber method of the registered objects (and their superclasses) whose
 * single parameter type accepts it, on the thread its mode asks for. Framework superclasses are
 * not scanned.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering an object twice has no further effect. */
    public void register(Object subscriber) {
        for (Object o : subscribers) {
            if (o == subscriber) {
                return;
            }
        }
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        for (Object o : subscribers) {
            if (o == subscriber) {
                subscribers.remove(o);
            }
        }
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Class<?> c = subscriber.getClass(); isScanned(c); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    Class<?>[] params = method.getParameterTypes();
                    if (annotation != null && params.length == 1 && params[0].isInstance(event)) {
                        deliver(annotation.mode(), subscriber, method, event);
                    }
                }
            }
        }
    }

    /** Framework classes (java.*, android.*) declare no subscriber methods. */
    private static boolean isScanned(Class<?> c) {
        return c != null && !c.getName().startsWith("java.") && !c.getName().startsWith("android.");
    }

    private void deliver(ThreadMode mode, Object subscriber, Method method, Object event) {
        Runnable call = () -> {
            try {
                method.setAccessible(true);
                method.invoke(subscriber, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        };
        if (mode == ThreadMode.POST || Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
