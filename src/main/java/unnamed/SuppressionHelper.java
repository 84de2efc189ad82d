/*
 * Calls Throwable.addSuppressed by reflection, using a Method looked up once in the nested class's
 * static initializer, and creates LegacyPlatformService delegates. When no matching method was
 * found, addSuppressed does nothing.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SuppressionHelper {

    public void addSuppressed(Throwable first, Throwable second) {
        // The first read of this static field runs SuppressedMethod's initializer, so the lookup
        // happens once and every later call reuses its result.
        Method addSuppressed = SuppressedMethod.addSuppressedMethod;

        try {
            if (addSuppressed != null) {
                addSuppressed.invoke(first, second);
            }
        } catch (InvocationTargetException e) {
            throw rethrowUnchecked(e);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public PlatformService createDelegate() {
        return new LegacyPlatformService();
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates as it
        // is; the RuntimeException return type only lets callers write throw so the compiler sees
        // that the path ends.
        throw (T) thrown;
    }

    public static final class SuppressedMethod {

        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();

            // getMethods lists public methods, inherited ones included; getMethod keeps only a
            // method whose single parameter type is Throwable.
            addSuppressedMethod = getMethod(methods, "addSuppressed");

            // Looks up getSuppressed by name; the result is not kept.
            int index = 0;
            while (index < methods.length && !ObjectUtils.isEqual(methods[index].getName(), "getSuppressed")) {
                index++;
            }
        }

        // Find the method through reflection by its name and its single Throwable parameter.
        private static Method getMethod(Method[] methods, String name) {
            for (Method method : methods) {
                if (ObjectUtils.isEqual(method.getName(), name)) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (ObjectUtils.isEqual(parameterType, Throwable.class)) {
                        return method;
                    }
                }
            }
            return null;
        }
    }
}
