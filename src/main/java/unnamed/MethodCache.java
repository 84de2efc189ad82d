package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the bind, unbind and reset Method handles together so callers pass them as one unit.
 */
public final class MethodCache {
    public final Method bindMethod;
    public final Method unbindMethod;
    public final Method resetMethod;

    public MethodCache(Method method, Method method2, Method method3) {
        this.bindMethod = method;
        this.unbindMethod = method2;
        this.resetMethod = method3;
    }

    /**
     * Per class, the methods that produce an event, by the event type they return
     * (MethodMapProvider binds them to an object). No annotation marks a producer in this app, so
     * each class gets an empty map.
     */
    public static final HashMap<Class<?>, Map<Class<?>, Method>> methods = new HashMap<>();

    /** Per class, its @Subscribe methods by the event type they take (their one parameter). */
    public static final HashMap<Class<?>, Map<Class<?>, Set<Method>>> methodSets = new HashMap<>();

    /** Fills both caches for type from its declared methods. */
    public static synchronized void populateCache(Class<?> type) {
        Map<Class<?>, Set<Method>> subscribers = new HashMap<>();
        for (Method method : type.getDeclaredMethods()) {
            if (method.isBridge() || !method.isAnnotationPresent(Subscribe.class)) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length != 1) {
                throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation but requires "
                        + parameters.length + " arguments.  Methods must require a single argument.");
            }
            Set<Method> set = subscribers.get(parameters[0]);
            if (set == null) {
                set = new HashSet<>();
                subscribers.put(parameters[0], set);
            }
            set.add(method);
        }
        methods.put(type, new HashMap<Class<?>, Method>());
        methodSets.put(type, subscribers);
    }
}
