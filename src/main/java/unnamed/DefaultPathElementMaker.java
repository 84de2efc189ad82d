package unnamed;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes native library path elements through the platform's DexPathList.makePathElements(List,
 * File, List) (found by reflection on the path list's class).
 */
public final class DefaultPathElementMaker implements PathElementMaker {
    @Override
    public Object[] makePathElements(Object pathList, ArrayList dirs, ArrayList suppressedExceptions) {
        for (Class<?> cls = pathList.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod("makePathElements", List.class, File.class, List.class);
                method.setAccessible(true);
                return (Object[]) method.invoke(null, dirs, null, suppressedExceptions);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("makePathElements failed", e);
            }
        }
        throw new IllegalStateException("makePathElements not found in " + pathList.getClass());
    }
}
