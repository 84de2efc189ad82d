package unnamed;

import java.lang.reflect.Constructor;

/**
 * Builds a library object through a constructor the library keeps package-private (the parcel
 * creators in unnamed rebuild gms objects field by field and hand the fields to that constructor).
 */
public final class ReflectiveConstructors {
    private ReflectiveConstructors() {
    }

    /** A new instance of type through its declared constructor taking exactly types. */
    public static <T> T newInstance(Class<T> type, Class<?>[] types, Object... args) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + type.getName(), e);
        }
    }
}
