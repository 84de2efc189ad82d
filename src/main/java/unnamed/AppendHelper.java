package unnamed;

import android.content.SharedPreferences;

/**
 * Small shared helpers: joining key parts, hashing ints, and the int-valued enums whose
 * constants are 1..n (their values and ordinals).
 */
public final class AppendHelper {
    private AppendHelper() {
    }

    /** The builder's text followed by the two parts. */
    public static String appendAll(StringBuilder builder, String part, String suffix) {
        return builder.append(part).append(suffix).toString();
    }

    public static String build(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** The constants of an int-valued enum with n constants: 1..n. */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of an int-valued enum constant (constants count from 1). */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("no enum constant");
        }
        return value - 1;
    }

    public static int toOrdinal(int value) {
        return ordinal(value);
    }

    /** The hash of an int value. */
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
