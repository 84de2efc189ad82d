/*
 * Three-field record whose fields all use FieldType.DEFAULT and TypedValue2.EMPTY. mergeWith folds
 * another QueryMessage into this one: it adds fields 0 and 1 with sumLongs and merges the
 * string-list maps in field 2 key by key. The merge changes this object and returns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class QueryMessage extends SerializableRecord {

    public static final FieldType[] types        = new FieldType[3];
    public static final TypedValue2[]            cardinalities = new TypedValue2[3];

    static {
        types[0] = FieldType.DEFAULT;
        types[1] = FieldType.DEFAULT;
        types[2] = FieldType.DEFAULT;
        cardinalities[0] = TypedValue2.EMPTY;
        cardinalities[1] = TypedValue2.EMPTY;
        cardinalities[2] = TypedValue2.EMPTY;
    }

    public QueryMessage() {
        super(1416, -1, 3);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        // Indexes outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return cardinalities[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return types[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        QueryMessage queryMessage = (QueryMessage) other;
        Long value2     = SerializableRecord.sumLongs((Long) queryMessage
                .getValue2(0), (Long) this.getValue2(0));
        // A field is written only when the sum is non-null; a null sum leaves this record's value
        // as it was.
        if (value2 != null) {
            this.setField(0, 1, value2);
        }
        Long sumLongs        = SerializableRecord.sumLongs((Long) queryMessage
                .getValue2(1), (Long) this.getValue2(1));
        if (sumLongs != null) {
            this.setField(1, 1, sumLongs);
        }
        Map<String, List<String>> value1 =
                (Map<String, List<String>>) queryMessage.getValue2(2);
        Map value = (Map<String, List<String>>) this.getValue2(2);
        // If the other map is null, this record's own map is written back. If only this map is
        // null, the other map object is used as is, not copied.
        if (value1 == null) {
            value1 = value;
        } else if (value != null) {
            HashMap<String, List<String>> newObj  = new HashMap<String, List<String>>(value1);
            Iterator             iter = value.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry       next     = (Map.Entry) iter.next();
                // Entries of this map with null values are skipped. For other {a:[x]} and this
                // {a:[y], b:[z]}, the result is {a:[x, y], b:[z]}.
                if (next.getValue() != null) {
                    List existing = newObj.get(next.getKey());
                    if (existing == null) {
                        newObj.put((String) next.getKey(), (List<String>) next.getValue());
                    } else {
                        List<String> added    = (List<String>) next.getValue();

                        // A new list is built, so neither source list is modified; the other
                        // record's items come first.
                        int total        = existing.size() + added.size();
                        ArrayList newArrayList = new ArrayList<String>(total);
                        newArrayList.addAll(existing);
                        newArrayList.addAll(added);
                        newObj.put((String) next.getKey(), (List<String>) newArrayList);
                    }
                }
            }
            value1          = newObj;
        }
        if (value1 != null)
            setField(2, 1, value1);
        return this;
    }
}
