/*
 * Static holder of a cached reflective Method, an initialized flag and a lock object.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static final Object LOCK = new Object();
        public static Method cachedMethod = null;
        public static boolean isInitialized = false;
}
