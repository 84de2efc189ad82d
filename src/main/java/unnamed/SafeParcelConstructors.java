package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds a Play services parcelable through its own field constructor, which the library keeps
 * package-private for its creators: the creators here read the fields and hand them over in the
 * same order as the library's creator would.
 */
public final class SafeParcelConstructors {
    private SafeParcelConstructors() {
    }

    /** A new instance of type from its constructor of the given parameter types. */
    public static <T> T create(Class<T> type, Class<?>[] parameterTypes, Object... args) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No field constructor in " + type.getName(), e);
        }
    }
}
