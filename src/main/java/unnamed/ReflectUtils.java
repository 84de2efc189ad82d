package unnamed;

import java.lang.reflect.Field;

/** Reads and writes a private (instance or static) field declared by an object's class or a superclass. */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    private static Field find(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** The field's value, or null when it is not there or not readable. */
    public static Object getPrivateField(Object target, String name) {
        Field field = find(target, name);
        try {
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /** Sets the field; does nothing when it is not there or not writable. */
    public static void setPrivateField(Object target, String name, Object value) {
        Field field = find(target, name);
        if (field == null) {
            return;
        }
        try {
            field.set(target, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            // Left unchanged.
        }
    }
}
