package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A record of numbered fields. Subclasses describe each field (its type and default) and merge
 * another record of their own class into themselves; the static helpers below are the merge rules
 * they use: the first argument is the other record's value, the second this record's.
 */
public abstract class SerializableRecord {
    public final int schemaId;
    public final int mode;
    private final Object[] values;
    private final int[] states;

    public SerializableRecord(int schemaId, int mode, int fieldCount) {
        this.schemaId = schemaId;
        this.mode = mode;
        this.values = new Object[fieldCount];
        this.states = new int[fieldCount];
    }

    /** The default of field n. */
    public abstract TypedValue2 loadField(int n);

    /** The type of field n. */
    public abstract FieldType getFieldInfo(int n);

    /** Merges other (a record of the same class) into this one and returns this. */
    public abstract SerializableRecord mergeWith(SerializableRecord other);

    /** The value of field n: the one set, else its default. */
    public final Object getValue2(int n) {
        if (states[n] != 0 || values[n] != null) {
            return values[n];
        }
        TypedValue2 def = loadField(n);
        return def == null ? null : def.value;
    }

    public final Object get(int n) {
        return getValue2(n);
    }

    public final Object getField(int n) {
        return getValue2(n);
    }

    public final Object getFieldValue(int n) {
        return getValue2(n);
    }

    public final Object getValue(int n) {
        return getValue2(n);
    }

    /** Sets field n; state 0 marks it unset, any other value set. */
    public final void setField(int n, int state, Object value) {
        values[n] = value;
        states[n] = state;
    }

    public final void set(int n, int state, Object value) {
        setField(n, state, value);
    }

    public final void setBooleanField(int n, int state, boolean value) {
        setField(n, state, value);
    }

    public void setString(int n, String value) {
        setField(n, value == null ? 0 : 1, value);
    }

    /** The type code a default value of this kind is stored with. */
    public static byte typeOf(Object value) {
        if (value instanceof Boolean) return 1;
        if (value instanceof Integer) return 2;
        if (value instanceof Long) return 3;
        if (value instanceof Float) return 4;
        if (value instanceof Double) return 5;
        if (value instanceof String) return 6;
        return 0;
    }

    /** The other record's value when it has one, else this record's. */
    public static <T> T mergeLast(T other, T mine) {
        return other != null ? other : mine;
    }

    public static <T> T preferLatest(T other, T mine) {
        return mergeLast(other, mine);
    }

    public static <T> T pick(T other, T mine) {
        return mergeLast(other, mine);
    }

    public static <T> T merge(T other, T mine) {
        return mergeLast(other, mine);
    }

    public static <T> T mergeValues(T other, T mine) {
        return mergeLast(other, mine);
    }

    public static <T> T mergeEnums(T other, T mine) {
        return mergeLast(other, mine);
    }

    public static <T> T mergeIntOptions(T other, T mine) {
        return mergeLast(other, mine);
    }

    public static <T> T mergeOption(T other, T mine) {
        return mergeLast(other, mine);
    }

    public static <T> T mergeLoadState(T other, T mine) {
        return mergeLast(other, mine);
    }

    public static Long mergeLong(Long other, Long mine) {
        return mergeLast(other, mine);
    }

    public static Long sumLongs(Long other, Long mine) {
        if (other == null) return mine;
        if (mine == null) return other;
        return other + mine;
    }

    public static Integer sumIntegers(Integer other, Integer mine) {
        if (other == null) return mine;
        if (mine == null) return other;
        return other + mine;
    }

    /** This record's items followed by the other's. */
    public static <T> List<T> concatLists(List<T> other, List<T> mine) {
        if (other == null) return mine;
        if (mine == null) return other;
        List<T> all = new ArrayList<>(mine);
        all.addAll(other);
        return all;
    }

    public static List mergeList(List other, List mine) {
        return concatLists(other, mine);
    }

    /** A nested record: the other's merged into this one's. */
    public static <T> T mergeMessages(T other, T mine) {
        if (other == null) return mine;
        if (mine == null) return other;
        return (T) ((SerializableRecord) mine).mergeWith((SerializableRecord) other);
    }

    /** Keys of both; the other's value wins. */
    public static <K, V> Map<K, V> mergeStringMaps(Map<K, V> other, Map<K, V> mine) {
        if (other == null) return mine;
        if (mine == null) return other;
        Map<K, V> all = new HashMap<>(mine);
        all.putAll(other);
        return all;
    }

    public static Map mergeMap(Map other, Map mine) {
        return mergeStringMaps(other, mine);
    }

    /** Keys of both; a key in both holds the sum. */
    public static Map sumLongMaps(Map other, Map mine) {
        if (other == null) return mine;
        if (mine == null) return other;
        Map<Object, Object> all = new HashMap<>(mine);
        for (Object e : other.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            all.put(entry.getKey(), sumLongs((Long) entry.getValue(), (Long) all.get(entry.getKey())));
        }
        return all;
    }

    /** Keys of both; a key in both holds the two nested records merged. */
    public static Map mergeMessageMaps(Map other, Map mine) {
        if (other == null) return mine;
        if (mine == null) return other;
        Map<Object, Object> all = new HashMap<>(mine);
        for (Object e : other.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            all.put(entry.getKey(), mergeMessages(entry.getValue(), all.get(entry.getKey())));
        }
        return all;
    }

    /** How many numbered fields the record has. */
    public final int fieldCount() {
        return values.length;
    }
}
