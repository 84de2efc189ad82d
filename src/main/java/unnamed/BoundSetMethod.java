package unnamed;

import java.lang.reflect.Method;

/**
 * A method of an object's class bound to that object, kept in a set
 * (MethodMapProvider.createMethodSetMap): two are equal when they bind the same method to the
 * same object.
 */
public final class BoundSetMethod {
    public final Method method;
    public final Object target;

    public BoundSetMethod(Method method, Object target) {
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoundSetMethod)) {
            return false;
        }
        BoundSetMethod that = (BoundSetMethod) other;
        return method.equals(that.method) && target == that.target;
    }

    @Override
    public int hashCode() {
        return (method.hashCode() + 31) * 31 + System.identityHashCode(target);
    }
}
