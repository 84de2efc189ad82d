package unnamed;

import android.content.SharedPreferences;

import com.browser.operb.R;

/**
 * Helpers for the app's int-valued enums (value n is the constant of ordinal n - 1, 0 is none),
 * their per-enum names and fields, and string joining.
 */
public final class ConcatUtil {
    private ConcatUtil() {
    }

    /** The values 1..count of an int-valued enum of count constants. */
    public static int[] values(int count) {
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = i + 1;
        }
        return result;
    }

    public static int[] valuesOf(int count) {
        return values(count);
    }

    public static int[] intEnumValues(int count) {
        return values(count);
    }

    public static int[] resumeTypes(int count) {
        return values(count);
    }

    public static int[] getOriginTypes(int count) {
        return values(count);
    }

    public static int[] create(int count) {
        return values(count);
    }

    public static int[] ordinals(int count) {
        return values(count);
    }

    public static int[] enumValues(int count) {
        return values(count);
    }

    public static int[] versionMap(int count) {
        return values(count);
    }

    public static int[] getSortOrderCodes(int count) {
        return values(count);
    }

    public static int[] indexRange(int count) {
        return values(count);
    }

    /** The ordinal of an int-valued enum constant. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int stateIndex(int value) {
        return value - 1;
    }

    public static int statusCode(int value) {
        return value - 1;
    }

    public static int statusIndex(int value) {
        return value - 1;
    }

    public static int kindOf(int value) {
        return value - 1;
    }

    public static int toIndex(int value) {
        return value - 1;
    }

    public static int toStoredValue(int value) {
        return value - 1;
    }

    public static int rank(int value) {
        return value - 1;
    }

    public static int encodeType(int value) {
        return value - 1;
    }

    public static int typeOf(int value) {
        return value - 1;
    }

    public static int scheduleTypeOf(int value) {
        return value - 1;
    }

    public static int actionTypeOf(int value) {
        return value - 1;
    }

    public static int tokenKind(int value) {
        return value - 1;
    }

    public static int toShapeType(int value) {
        return value - 1;
    }

    /** The hash of a constant: its ordinal. */
    public static int hash(int value) {
        return value - 1;
    }

    public static int hashOf(int value) {
        return value - 1;
    }

    public static boolean equal(int a, int b) {
        return a == b;
    }

    public static boolean matches(int a, int b) {
        return a == b;
    }

    public static boolean isEqual(int a, int b) {
        return a == b;
    }

    public static boolean areEqual(int a, int b) {
        return a == b;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concat(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendTo(StringBuilder sb, String a, String b) {
        return concat(sb, a, b);
    }

    public static StringBuilder newBuilder(String a, int b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void applyBoolean(SharedPreferences prefs, String key, boolean value) {
        putBoolean(prefs, key, value);
    }

    public static void setBoolean(SharedPreferences prefs, String key, boolean value) {
        putBoolean(prefs, key, value);
    }

    public static ListenerList.ListenerIterator iterate(ListenerList list, ListenerList owner) {
        return owner.new ListenerIterator();
    }

    /** The columns of the search engine table, 1..8. */
    public static int[] columnValues() {
        return values(8);
    }

    public static String columnName(int column) {
        switch (column) {
            case 1: return "id";
            case 2: return "title";
            case 3: return "url";
            case 4: return "icon";
            case 5: return "source";
            case 6: return "suggest_url";
            case 7: return "position";
            case 8: return "created";
            default: throw null;
        }
    }

    public static String nameOf(int column) {
        return columnName(column);
    }

    public static String columnType(int column) {
        switch (column) {
            case 1: return "INTEGER PRIMARY KEY AUTOINCREMENT";
            case 2:
            case 3: return "TEXT NOT NULL";
            case 4:
            case 6: return "TEXT";
            case 5:
            case 7:
            case 8: return "INTEGER NOT NULL";
            default: throw null;
        }
    }

    /** The name of a device's sign-in state (1 signed out, 2 signed in) on the pairing channel. */
    public static String stateName(int state) {
        switch (state) {
            case 1: return "SIGNED_OUT";
            case 2: return "SIGNED_IN";
            default: throw null;
        }
    }

    /** The name of a layout dependency node's type. */
    public static String kindName(int kind) {
        switch (kind) {
            case 1: return "UNKNOWN";
            case 2: return "HORIZONTAL_DIMENSION";
            case 3: return "VERTICAL_DIMENSION";
            case 4: return "LEFT";
            case 5: return "RIGHT";
            case 6: return "TOP";
            case 7: return "BOTTOM";
            case 8: return "BASELINE";
            default: return "null";
        }
    }

    /** The preference key of a usage counter (1..7). */
    public static String keyOf(int stat) {
        switch (stat) {
            case 1: return "TOTAL_PAGE_LOADS";
            case 2: return "SEARCHES";
            case 3: return "SPEED_DIAL_OPENS";
            case 4: return "BOOKMARK_OPENS";
            case 5: return "TABS_OPENED";
            case 6: return "PRIVATE_TABS_OPENED";
            case 7: return "APP_STARTS";
            default: throw null;
        }
    }

    /** The letter a usage counter is reported under, or 0 for one that is kept but not reported. */
    public static char charOf(int stat) {
        switch (stat) {
            case 1: return 'p';
            case 2: return 's';
            case 3: return 'd';
            case 4: return 'b';
            case 5: return 't';
            case 6: return 'i';
            case 7: return '\u0000';
            default: throw null;
        }
    }

    /** The layout of a fragment's content container: 1 plain, 2 scrolling, 3 list. */
    public static int containerLayoutFor(int style) {
        switch (style) {
            case 1: return R.layout.fragment_container_plain;
            case 2: return R.layout.fragment_container_scrolling;
            case 3: return R.layout.fragment_container_list;
            default: throw null;
        }
    }
}
