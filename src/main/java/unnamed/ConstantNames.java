/*
 * Static helpers map small 1-based integer codes to names and build strings and Bundles. The class
 * also serves as a settings title provider and an insets listener. Some mappers throw on unknown
 * codes and others return the four-letter string "null", so callers must know which kind they use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.settings.AboutOperaFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ConstantNames implements SettingsItem.TitleProvider, InsetsListener {
    /**
     * Codes start at 1; any other value, 0 included, reaches throw null, which throws a
     * NullPointerException.
     */
    public static String getEventType(int i) {
        if (i == 1) {
            return "IMPRESSION";
        }
        if (i == 2) {
            return "CLICK";
        }
        throw null;
    }

    /**
     * Returns 1 and 2 unchanged and throws a NullPointerException for anything else, like
     * getEventType.
     */
    public static int toSortOrder(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * Code 1 maps to the empty string; the other strings are returned exactly as written.
     */
    public static String getSelector(int i) {
        if (i == 1) {
            return "";
        }
        if (i == 2) {
            return "0xa9059cbb";
        }
        if (i == 3) {
            return "0x42842e0e";
        }
        if (i == 4) {
            // This single return value holds two entries separated by a slash, so it is one
            // string, not two.
            return "0xf242432a/0x2eb2c2d6";
        }
        throw null;
    }

    /**
     * Unknown codes give the text "null", not a null reference, unlike the throwing mappers.
     */
    public static String getStatusName(int i) {
        return i == 1 ? "OK" : i == 2 ? "BAD_CONFIG" : "null";
    }

    public static String getLogLevelName(int i) {
        if (i == 1) {
            return "verbose";
        }
        if (i == 2) {
            return "debug";
        }
        if (i == 3) {
            return "info";
        }
        if (i == 4) {
            return "warning";
        }
        if (i == 5) {
            return "error";
        }
        if (i == 6) {
            return "none";
        }
        throw null;
    }

    /**
     * Codes 1 to 7 map in the order listed; every other code gives the text "null".
     */
    public static String getLayerTypeName(int i) {
        switch (i) {
            case 1:
                return "PRE_COMP";
            case 2:
                return "SOLID";
            case 3:
                return "IMAGE";
            case 4:
                return "NULL";
            case 5:
                return "SHAPE";
            case 6:
                return "TEXT";
            case 7:
                return "UNKNOWN";
            default:
                return "null";
        }
    }

    public static String getLayoutName(int i) {
        return i == 1 ? "LIST" : i == 2 ? "GRID" : "null";
    }

    /**
     * Codes 1 to 5 map in the order listed; other codes give the text "null" instead of throwing.
     */
    public static String getMergeModeName(int i) {
        if (i == 1) {
            return "MERGE";
        }
        if (i == 2) {
            return "ADD";
        }
        if (i == 3) {
            return "SUBTRACT";
        }
        if (i == 4) {
            return "INTERSECT";
        }
        if (i == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }

    /**
     * Reads the nested value at the flat index row * rowSize + offset; e.g. row 2, rowSize 4 and
     * offset 1 read index 9.
     */
    public static ProtoReader seekTo(int row, int rowSize, int offset, ProtoReader reader, boolean flag) {
        return reader.readNested(row * rowSize + offset, flag);
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * capacity only presizes the builder; e.g. concat(16, "id=", 42) returns "id=42".
     */
    public static String concat(int capacity, String s, long l) {
        return new StringBuilder(capacity).append(s).append(l).toString();
    }

    /**
     * Appends to the caller's builder, changing it, and returns its whole content, including any
     * text it held before.
     */
    public static String appendToString(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        return builder.toString();
    }

    /**
     * Returns the builder itself, so callers can keep appending to it.
     */
    public static StringBuilder sizedBuilder(int capacity, String s, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s).append(s1).append(s2).append(s3);
    }

    public static StringBuilder builderOf(String s, String s1) {
        return new StringBuilder().append(s).append(s1);
    }

    /**
     * The source fills the list, so whether end is inclusive is up to its collectRange.
     */
    public static ArrayList collectRange(RangeSource source, int start, int end) {
        ArrayList list = new ArrayList<>();
        source.collectRange(start, end, list);
        return list;
    }

    /**
     * A fresh empty list for the record's list field n, stored in the field with the given state
     * so that what is added to it lands in the record (ConfigMessage's getPrimaryList).
     */
    public static ArrayList collectList(SerializableRecord record, int n, int state) {
        ArrayList list = new ArrayList<>();
        record.setField(n, state, list);
        return list;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public static void putCurrentTime(SharedPreferences.Editor editor, String key) {
        editor.putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * Same appends as appendToString, but it returns nothing.
     */
    public static void appendAll(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }

    @Override
    public String getTitle(Context context) {
        SimpleDateFormat format = AboutOperaFragment.DATE_FORMAT;
        return context.getString(R.string.settings_about_heading, context.getString(R.string.app_name_title));
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return insets;
    }
}
