// Stand-in for the RongCloud IM SDK's own event bus (io.rong.eventbus), not the real SDK: a minimal bus.
// Subscribers have public one-argument methods named onEvent (called on the poster's thread) or
// onEventMainThread (called on the main thread); post() calls every such method whose type fits.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(Object event) {
        for (Object s : subscribers) {
            for (Method m : s.getClass().getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (p.length != 1 || !p[0].isInstance(event)) continue;
                if (m.getName().equals("onEvent")) {
                    invoke(m, s, event);
                } else if (m.getName().equals("onEventMainThread")) {
                    if (Looper.myLooper() == Looper.getMainLooper()) invoke(m, s, event);
                    else main.post(() -> invoke(m, s, event));
                }
            }
        }
    }

    private void invoke(Method m, Object s, Object event) {
        if (!subscribers.contains(s)) return;
        try {
            m.invoke(s, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
