package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Small checks on objects, indexes and classes: null-safe equality, index preconditions, class
 * assignability, rounding and clamping.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** The struct header of an engine message's map: its key and value array pointers (24 bytes). */
    public static final IntPair3 mapHeader = new IntPair3(24, 0);

    /**
     * Sync is paused when the account is signed in but the sync engine is blocked (it asks for the
     * sign-in again).
     */
    public static boolean isSyncPaused(AccountManager2 accountManager, com.opera.android.sync.SyncStateManager syncStateManager) {
        return accountManager.isLoggedIn() && com.opera.android.sync.SyncStateManager.isSyncBlocked();
    }

    /** Null-safe equality: two nulls are equal, a null equals nothing else. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Double a, Double b) {
        return a == null ? b == null : b != null && a.doubleValue() == b.doubleValue();
    }

    public static boolean areDoublesEqual(Double a, Double b) {
        return areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equalsValue(Object a, Object b) {
        return areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /** Whether cls is superclass itself or one of its subtypes. */
    public static boolean isSubclass(Class<?> cls, Class<?> superclass) {
        return superclass.isAssignableFrom(cls);
    }

    public static boolean isAssignable(Class<?> cls, Class<?> superclass) {
        return superclass.isAssignableFrom(cls);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** An index of an element: 0 <= index < size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return index;
    }

    /** A position between elements: 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return index;
    }

    /** A range of positions: 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end > size || start > end) {
            throw new IndexOutOfBoundsException("start: " + start + ", end: " + end + ", size: " + size);
        }
    }

    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** The indices from start up to, not including, end (empty when end is not past start). */
    public static IndexRange rangeUntil(int start, int end) {
        return new IndexRange(start, end - 1);
    }

    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot clamp to an empty range: max " + max + " is less than min " + min);
        }
        return value < min ? min : Math.min(value, max);
    }

    /** The nearest int; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** The elements in their order, each once; the set cannot be changed. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    public static String stringPlus(String a, Object b) {
        return a + b;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the url in the given app: a VIEW intent limited to the package, with the flags and
     * categories added. False when the app can't take it.
     */
    public static boolean startIntentActivity(Context context, String packageName, String url, int flags, String[] categories) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.setPackage(packageName);
        intent.addFlags(flags);
        for (String category : categories) {
            intent.addCategory(category);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /**
     * Opens the app's page in the store app (a market: details link for the app id, with the
     * referrer when given), adding the flags and categories. False when nothing can take it.
     */
    public static boolean openStorePage(Context context, String appId, String referrer, int flags, String[] categories) {
        String url = "market://details?id=" + appId + (referrer != null ? "&referrer=" + android.net.Uri.encode(referrer) : "");
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(flags | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        if (categories != null) {
            for (String category : categories) {
                intent.addCategory(category);
            }
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** The field of that name declared by the object's class or one of its superclasses, made accessible. */
    public static Field findField(Object instance, String name) {
        for (Class<?> cls = instance.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("Field " + name + " not found in " + instance.getClass());
    }

    /**
     * Removes the value at the path (one key per level, from index on) from the JSON object, e.g.
     * opera, oauth2, session removes "session" inside "oauth2" inside "opera". True when a value
     * was removed; a missing level removes nothing.
     */
    public static boolean removePath(JsonObjectWrapper object, java.util.List<String> path, int index) throws org.json.JSONException {
        String key = path.get(index);
        if (index == path.size() - 1) {
            return object.json.remove(key) != null;
        }
        JsonObjectWrapper child = object.optJsonObject(key);
        return child != null && removePath(child, path, index + 1);
    }

    /** The value in the form kind names; kind 6 (the install referrer) and the others are untold, so the value is kept as it is. */
    public static String convert(int kind, String value) {
        return value;
    }
}
