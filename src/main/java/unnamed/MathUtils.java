package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

/** Numeric helpers, index checks, reflection and a few lookups that the app shares. */
public final class MathUtils {
    private static final MathUtils INSTANCE = new MathUtils();

    /** Turns the bound in-app review service's binder into its interface (ReviewManager). */
    public static final Sized2<InAppReviewService> REVIEW_SERVICE_BINDER = binder -> {
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        return local instanceof InAppReviewService ? (InAppReviewService) local : new InAppReviewServiceProxy(binder);
    };

    /** Values recorded by name for the next crash report. */
    public static final Map<String, String> recorded = new ConcurrentHashMap<>();

    public MathUtils() {
    }

    public static MathUtils getInstance() {
        return INSTANCE;
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** from at fraction 1, to at fraction 0: base + (from - to) * fraction, base being where it starts. */
    public static float mapRange(int from, int to, float fraction, int base) {
        return base + (from - to) * fraction;
    }

    public static int lerp(float fraction, int start, int end) {
        return (int) (start + fraction * (end - start));
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    /** erf(x2) - erf(x1). */
    public static double erf(double x1, double x2) {
        return erf(x2) - erf(x1);
    }

    /** The error function, to about 1e-7 (Abramowitz and Stegun 7.1.26). */
    public static double erf(double x) {
        double t = 1.0 / (1.0 + 0.3275911 * Math.abs(x));
        double y = 1.0 - (((((1.061405429 * t - 1.453152027) * t) + 1.421413741) * t - 0.284496736) * t
                + 0.254829592) * t * Math.exp(-x * x);
        return x >= 0 ? y : -y;
    }

    public static void checkIndex(int index, int size) {
        Preconditions.checkElementIndex(index, size);
    }

    public static void checkElementIndex(int index, int size) {
        Preconditions.checkElementIndex(index, size);
    }

    public static void checkPositionIndex(int index, int size) {
        Preconditions.checkPositionIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static void checkRangeIndex(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** The system property name as a number in [min, max], or defaultValue when it is not set. */
    public static long systemPropertyInt(String name, long defaultValue, long min, long max) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max
                    + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void record(String key, String value) {
        recorded.put(key, value == null ? "" : value);
    }

    /** The file name in the app's data directory number kind (app_dir9/name). */
    public static File resolveFile(int kind, String name) {
        return new File(AppContextHolder.context.getDir("dir" + kind, Context.MODE_PRIVATE), name);
    }

    /**
     * update laid over base: objects are merged key by key, anything else is replaced by update.
     */
    public static Object merge(Object base, Object update) throws JSONException {
        if (!(base instanceof JsonObjectWrapper) || !(update instanceof JsonObjectWrapper)) {
            return update;
        }
        JsonObjectWrapper baseObject = (JsonObjectWrapper) base;
        JsonObjectWrapper merged = new JsonObjectWrapper(baseObject.json.toString());
        JsonObjectWrapper updateObject = (JsonObjectWrapper) update;
        for (Iterator<String> keys = updateObject.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = updateObject.getValue(key);
            merged.putObject(baseObject.has(key) ? merge(baseObject.getValue(key), value) : value, key);
        }
        return merged;
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
        Class<?>[] parameterTypes = types == null ? new Class<?>[0] : types;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // Look in the superclass.
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The value of the field name of target, or of the static field when target is a Class; null when it can't be read. */
    public static Object getFieldValue(Object target, String name) {
        try {
            if (target instanceof Class) {
                return findField((Class<?>) target, name).get(null);
            }
            return findField(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Sets the field name of target; false when it can't be set. */
    public static boolean setFieldValue(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    public static Object getField(Object target, String name) {
        return getFieldValue(target, name);
    }

    /** Calls the method name of target; null when there is no such method or it can't be called. */
    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object... args) {
        if (target == null) {
            return null;
        }
        try {
            return findMethod(target.getClass(), name, types).invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Calls the static method name of the class className; null when it can't be called. */
    public static Object invokeStaticMethod(String className, String name, Class<?>[] types, Object... args) {
        try {
            return findMethod(Class.forName(className), name, types).invoke(null, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static Object invokeStatic(String className, String name, Class<?>[] types, Object[] args) {
        return invokeStaticMethod(className, name, types, args);
    }

    /**
     * Adds the zip's dex to the loader's dex path, in front of the existing elements. Nothing is
     * added when an element's file (its zipField) is the zip already; unless readOnly, the zip is
     * added only when the checker finds it usable with dexDir. The elements are made by maker; a
     * failure to make them throws, with each failure attached.
     */
    public static boolean installDexes(ClassLoader loader, java.io.File zip, java.io.File dexDir, boolean readOnly,
            FaqItemStyleable2 maker, String zipField, ByteStringUtils2 checker) {
        Object pathList = new PrintableTab(4, loader, ObjectUtils.findField(loader, "pathList"), Object.class).get2();
        PrintableTab dexElements = new PrintableTab(pathList, ObjectUtils.findField(pathList, "dexElements"), Object.class);
        for (Object element : (Object[]) dexElements.get2()) {
            if (zip.equals(new PrintableTab(4, element, ObjectUtils.findField(element, zipField), java.io.File.class).get2())) {
                return true;
            }
        }
        if (!readOnly && !checker.isOptimized(pathList, zip, dexDir)) {
            return false;
        }
        java.util.ArrayList suppressed = new java.util.ArrayList();
        Object[] elements = maker.makeDexElements(pathList, new java.util.ArrayList(java.util.Collections.singleton(zip)), dexDir, suppressed);
        dexElements.prependToArray(java.util.Arrays.asList(elements));
        if (!suppressed.isEmpty()) {
            PathElementsException failure = new PathElementsException("DexPathList.makeDexElement failed");
            for (Object e : suppressed) {
                ThrowableUtils.addSuppressed(failure, (Throwable) e);
            }
            throw failure;
        }
        return true;
    }
}
