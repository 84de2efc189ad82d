package unnamed;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's one BrowserEventSink (what AppServices.getNotifications() hands out). Every event
 * reported to it is counted by name and kept with its arguments in a bounded log, newest last;
 * the log is also written to the system log.
 */
public final class BrowserEventRecorder implements InvocationHandler {
    private static final String TAG = "BrowserEvents";
    private static final int MAX_EVENTS = 256;

    private final Map<String, Integer> counts = new HashMap<>();
    private final ArrayDeque<String> events = new ArrayDeque<>();

    private BrowserEventRecorder() {
    }

    public static BrowserEventSink create() {
        return (BrowserEventSink) Proxy.newProxyInstance(BrowserEventSink.class.getClassLoader(),
                new Class<?>[] {BrowserEventSink.class}, new BrowserEventRecorder());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    synchronized (this) {
                        return "BrowserEventRecorder" + counts;
                    }
            }
        }
        String name = method.getName();
        String event = args == null ? name : name + Arrays.deepToString(args);
        synchronized (this) {
            Integer count = counts.get(name);
            counts.put(name, count == null ? 1 : count + 1);
            if (events.size() == MAX_EVENTS) {
                events.removeFirst();
            }
            events.addLast(event);
        }
        Log.d(TAG, event);
        return null;
    }
}
