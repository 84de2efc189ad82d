package unnamed;

import java.lang.reflect.Method;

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
}
