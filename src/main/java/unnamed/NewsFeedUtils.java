/*
 * Static helpers that turn small 1-based codes into names or pixel sizes, join strings, fill maps,
 * combine ints for hashing and post navigation events. Most switch-based mappers throw a
 * NullPointerException via throw null for any code outside their range. animationName is the
 * exception and returns "null" instead. sizeToPixels, sizeToWidth and sizeSuffix share the same
 * eight codes, so a code maps consistently to a width and a suffix. The methods keep no state and
 * do not depend on each other except by delegation.
 */
package unnamed;

import com.opera.android.browser.BrowserNavigator;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class NewsFeedUtils {
    /**
     * 1 gives "EXPONENTIAL" and 2 gives "LINEAR"; any other value yields the text "null" instead
     * of throwing.
     */
    public static String animationName(int animation) {
        return animation == 1 ? "EXPONENTIAL" : animation == 2 ? "LINEAR" : "null";
    }
    /**
     * Each returns AppendHelper.enumValues with a different count: 11 here, 8 and 2 below.
     */
    public static int[] _values() {
        return AppendHelper.enumValues(11);
    }
    public static int[] _values$1() {
        return AppendHelper.enumValues(8);
    }
    public static int[] _values$2() {
        return AppendHelper.enumValues(2);
    }
    /**
     * Compares s with the adStyleName of each value from enumValues(4) and returns the first
     * match, except that code 4 is returned as 2. For example, "small" gives 3 and "slide" gives
     * 2; no match throws IllegalArgumentException.
     */
    public static int adStyleFromName(String s) {
        int[] arr = AppendHelper.enumValues(4);
        for (int style : arr) {
            if (adStyleName(style).equals(s))
                return style == 4 ? 2 : style;
        }
        throw new IllegalArgumentException("unknown ad style");
    }
    /**
     * Returns 2 for the six listed group types and 1 otherwise. Only "hot_topic" ignores case, so
     * "HOT_TOPIC" gives 2 while "Trending" gives 1; a null argument throws.
     */
    public static int feedGroupType(String groupType) {
        return !groupType.equalsIgnoreCase("hot_topic") && !groupType.equals("trending") && !groupType.equals("publishers") && !groupType.equals("double_videos") && !groupType.equals("top_news_group") && !groupType.equals("explore_group") ? 1 : 2;
    }
    /**
     * Codes 1 to 8 map to 16 up to 588; for example, 5 gives 128, and sizeSuffix names it "xl".
     */
    public static int sizeToPixels(int image) {
        switch (image) {
            case 1:
                return 16;
            case 2:
                return 32;
            case 3:
                return 48;
            case 4:
                return 64;
            case 5:
                return 128;
            case 6:
                return 288;
            case 7:
                return 388;
            case 8:
                return 588;
            default:
                throw null;
        }
    }
    /**
     * Passes 1 and 2 through unchanged and rejects every other value.
     */
    public static int toLayoutMode(int layoutMode) {
        switch (layoutMode) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;
        }
    }
    public static String adStyleName(int type) {
        switch (type) {
            case 1:
                return "";
            case 2:
                return "big";
            case 3:
                return "small";
            case 4:
                return "slide";
            default:
                throw null;
        }
    }
    public static String selectionModeName(int type) {
        switch (type) {
            case 1:
                return "SINGLE";
            case 2:
                return "MULTIPLE";
            case 3:
                return "ILLEGAL";
            default:
                throw null;
        }
    }
    public static String sizeSuffix(int image) {
        switch (image) {
            case 1:
                return "xs";
            case 2:
                return "s";
            case 3:
                return "m";
            case 4:
                return "l";
            case 5:
                return "xl";
            case 6:
                return "xxl";
            case 7:
                return "3xl";
            case 8:
                return "4xl";
            default:
                throw null;
        }
    }
    /**
     * Same table as sizeToPixels, kept as a separate method.
     */
    public static int sizeToWidth(int value) {
        switch (value) {
            case 1:
                return 16;
            case 2:
                return 32;
            case 3:
                return 48;
            case 4:
                return 64;
            case 5:
                return 128;
            case 6:
                return 288;
            case 7:
                return 388;
            case 8:
                return 588;
            default:
                throw null;
        }
    }
    /**
     * Integer.hashCode(y) is y itself, so this is (y + x) * i; for example, (3, 4, 31) gives 217,
     * with int overflow wrapping.
     */
    public static int hashCombine(int y, int x, int i) {
        return (Integer.hashCode(y) + x) * i;
    }
    /**
     * The sum a + b + c is mixed with d, and e is added after mixing.
     */
    public static int mixValues(int a, int b, int c, int d, int e) {
        return HashMixer.mix(a + b + c, d) + e;
    }
    /**
     * Reads a type from the stream and stores it into out, then returns i + offset regardless of
     * what was read. An IOException from the read propagates before anything is stored.
     */
    public static int readAndStore(DataInputStream in, ValueTable out, int index, int key, int count, int i, int offset) throws IOException {
        int type = ValueTableReader.readType(in);
        ValueTableReader.store(out, index, key, count, type);
        return i + offset;
    }
    /**
     * For example, ("id=", 5) gives "id=5".
     */
    public static String concatInt(String prefix, int value) {
        StringBuilder sb = new StringBuilder(prefix);
        return sb.append(value).toString();
    }
    public static String concatLong(String prefix, long value) {
        StringBuilder sb = new StringBuilder(prefix);
        return sb.append(value).toString();
    }
    /** The image sizes 1 to 8 that sizeToPixels knows. */
    public static int[] sizeValues() {
        return AppendHelper.enumValues(8);
    }
    public static int combineHash(int value, int hash, int multiplier) {
        return hashCombine(value, hash, multiplier);
    }
    /**
     * String concatenation turns a null b or d into "null" rather than throwing.
     */
    public static String concat(String a, Object b) {
        return a + b;
    }
    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }
    public static String concat(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }
    public static String join(String prefix, int value) {
        return concatInt(prefix, value);
    }
    public static String concat3(String part1, String part2, String part3) {
        StringBuilder builder = new StringBuilder(part1);
        builder.append(part2);
        return builder.append(part3).toString();
    }
    /**
     * Puts key to accessor, replacing any earlier mapping. It returns a new empty set of the given
     * initial capacity that is not linked to the map.
     */
    public static HashSet putAndCreateSet(HashMap target, String key, FieldRegistry.Accessor accessor, int initialCapacity) {
        target.put(key, accessor);
        return new HashSet<>(initialCapacity);
    }
    /**
     * Always returns an iterator over a single AndroidExceptionPreHandler. Any Throwable raised
     * while building it is rethrown as ServiceConfigurationError, keeping the cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
    /**
     * Each value precedes its key in the parameter list; repeated keys make a later build() on the
     * Guava builder fail.
     */
    public static void addFourEntries(
        int val1, com.google.common.collect.ImmutableMap.Builder builder,
        String key1, int val2, String key2, int val3, String key3, int val4, String key4

    ) {
        builder.put(key1, val1);
        builder.put(key2, val2);
        builder.put(key3, val3);
        builder.put(key4, val4);
    }
    /**
     * Replaces any entry already stored under key.
     */
    public static void putSettingEntry(int value, String text, HashMap map, String key) {
        map.put(key, new SettingEntry(value, text));
    }
    /**
     * Entries are put in order with boxed values, so if key1 equals key2 the map keeps val2.
     */
    public static void putFourInts(
        int val1, HashMap map, String key1,
        int val2, String key2,
        int val3, String key3,
        int val4, String key4

    ) {
        map.put(key1, val1);
        map.put(key2, val2);
        map.put(key3, val3);
        map.put(key4, val4);
    }
    /**
     * Wraps the request in a BrowserNavigator and posts it on EventBus for subscribers to handle.
     */
    public static void postNewTask(BrowserNavigator.NavigationRequest request) {
        BrowserNavigator event = new BrowserNavigator(request);
        EventBus.post(event);
    }
    /**
     * Codes 1 to 6 map to the network names below; any other code throws.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "WIFI";
            case 2:
                return "CELLULAR_2G";
            case 3:
                return "CELLULAR_3G";
            case 4:
                return "CELLULAR_4G";
            case 5:
                return "CELLULAR_5G";
            case 6:
                return "UNKNOWN";
            default:
                throw null;
        }
    }
}
