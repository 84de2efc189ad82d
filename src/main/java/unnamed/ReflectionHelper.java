package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls a method found by reflection, answering null where the call cannot be made or fails. */
public final class ReflectionHelper {
    /** Read before the first call, so the class is set up first; it holds no state. */
    public static final int initMarker = 0;

    private ReflectionHelper() {
    }

    /**
     * Calls method on receiver (null for a static method) as a member of owner. Returns the
     * method's result, or null when the receiver is not an owner, the method cannot be reached or
     * it throws.
     */
    public static Object invoke(Class<?> owner, Object receiver, Method method, Object... args) {
        if (receiver != null && !owner.isInstance(receiver)) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            return null;
        }
    }
}
