package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds native library path elements with the platform's own DexPathList method:
 * makeNativePathElements(List) where the platform has it, else makePathElements(List, File, List).
 */
public final class DefaultPathElementMaker implements PathElementMaker {
    @Override
    public Object[] makePathElements(Object pathList, ArrayList directories, ArrayList suppressedExceptions) {
        Class<?> cls = pathList.getClass();
        try {
            return make(cls, directories, suppressedExceptions);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A platform without either method gives no elements; the failure is collected.
            suppressedExceptions.add(new IOException("makePathElements failed", e));
            return new Object[0];
        }
    }

    private static Object[] make(Class<?> cls, ArrayList directories, ArrayList suppressedExceptions) throws ReflectiveOperationException {
        try {
            Method method = cls.getDeclaredMethod("makeNativePathElements", List.class);
            method.setAccessible(true);
            return (Object[]) method.invoke(null, directories);
        } catch (NoSuchMethodException e) {
            Method method = cls.getDeclaredMethod("makePathElements", List.class, File.class, List.class);
            method.setAccessible(true);
            ArrayList<IOException> failures = new ArrayList<>();
            Object[] elements = (Object[]) method.invoke(null, directories, null, failures);
            suppressedExceptions.addAll(failures);
            return elements;
        }
    }
}
