package unnamed;

import java.lang.reflect.Method;

/**
 * A method of an object's class bound to that object (MethodMapProvider.createMethodMap makes one
 * per cached method).
 */
public final class BoundMethod {
    public final Method method;
    public final Object target;

    public BoundMethod(Method method, Object target) {
        if (method == null) {
            throw new NullPointerException("method cannot be null");
        }
        if (target == null) {
            throw new NullPointerException("target cannot be null");
        }
        this.method = method;
        this.target = target;
        method.setAccessible(true);
    }
}
