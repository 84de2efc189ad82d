package unnamed;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a class loader's dex elements for files through the platform's
 * DexPathList.makeDexElements (List, File, List, ClassLoader) or, where that is missing,
 * makePathElements (List, File, List), found by reflection; failures are collected into
 * suppressedExceptions.
 */
public final class FaqItemStyleable2 {
    public Object[] makeDexElements(Object pathList, ArrayList files, File optimizedDir, ArrayList suppressedExceptions) {
        for (Class<?> cls = pathList.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                try {
                    Method method = cls.getDeclaredMethod("makeDexElements", List.class, File.class, List.class, ClassLoader.class);
                    method.setAccessible(true);
                    return (Object[]) method.invoke(null, files, optimizedDir, suppressedExceptions, null);
                } catch (NoSuchMethodException e) {
                    Method method = cls.getDeclaredMethod("makePathElements", List.class, File.class, List.class);
                    method.setAccessible(true);
                    return (Object[]) method.invoke(null, files, optimizedDir, suppressedExceptions);
                }
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("makeDexElements failed", e);
            }
        }
        throw new IllegalStateException("makeDexElements not found in " + pathList.getClass());
    }
}
