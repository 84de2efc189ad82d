/*
 * Two-field record whose merge folds another ListMessage into this one. Field 0 is a Long combined
 * with sumLongs and field 1 an IntOption combined with mergeIntOptions. Each non-null result is
 * written back, and the record returns itself. Both fields use the default type descriptor and an
 * empty category.
 */
package unnamed;

public final class ListMessage extends SerializableRecord {


    public ListMessage() {
        super(1415, -1, 2);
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

        ListMessage a = (ListMessage)other;
        Long result_a = (Long) a.getValue2(0);
        // The other record's value is passed first and this record's second; a null result leaves
        // the field as it was.
        result_a = sumLongs(result_a, (Long) this.getValue2(0));
        if (null != result_a)
            this.setField(0, 1, result_a);

        IntOption result_b = (IntOption) a.getValue2(1);
        result_b = mergeIntOptions(result_b, (IntOption) this.getValue2(1));
        if (null != result_b)
            this.setField(1, 1, result_b);

        return this;
    }
}
