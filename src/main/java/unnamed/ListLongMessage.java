/*
 * Two-field record whose merge folds another record of the same class into this one. Field 0 is
 * combined with sumLongs and field 1, a list of longs, with concatLists, and the record returns
 * itself. Both fields use the default type descriptor and an empty category.
 */
package unnamed;

import java.util.List;

public final class ListLongMessage extends SerializableRecord {
    public ListLongMessage() {
        super(1416, -1, 2);
    }

    public static final FieldType[] fieldDescriptors = new FieldType[2];
    public static final TypedValue2[] fieldCategories = new TypedValue2[2];

    static {

        fieldDescriptors[0] = FieldType.DEFAULT;
        fieldDescriptors[1] = FieldType.DEFAULT;

        fieldCategories[0] = TypedValue2.EMPTY;
        fieldCategories[1] = TypedValue2.EMPTY;
    }

    @Override
    public final TypedValue2 loadField(int i) {
        return fieldCategories[i];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return fieldDescriptors[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // Throws ClassCastException unless other is a ListLongMessage.
        ListLongMessage a = (ListLongMessage) other;
        Long longA = (Long) a.getValue2(0);
        Long longB = (Long) this.getValue2(0);
        Long result = sumLongs(longA, longB);
        // A null result skips the write, so this record keeps its own value for that field.
        if (null != result)
            this.setField(0, 1, result);
        List<Long> listA = (List<Long>) a.getValue2(1);
        List<Long> listB = (List<Long>) this.getValue2(1);
        List<Long> resList = concatLists(listA, listB);
        if (null != resList)
            this.setField(1, 1, resList);
        return this;
    }
}
