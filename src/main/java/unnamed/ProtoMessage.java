/*
 * Record with 21 indexed fields whose kinds (SCALAR or OBJECT) and labels are fixed in static
 * tables. Its merge combines another record's fields into this one, field by field. Each field has
 * its own combining helper: messages go through mergeMessages, lists are joined by concatLists,
 * longs, long maps, booleans and ints go through the matching SerializableRecord helpers, and
 * field 13 is left to the subclass's mergeValue. writeTo exports only four scalar fields, and
 * getOrCreate lazily fills field 0.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class ProtoMessage
extends SerializableRecord {

    /**
     * Indexed by field tag, so valid tags run from 0 to 20, matching the 21 passed to the
     * superclass constructor.
     */
    public static final FieldType[] fieldTypes = new FieldType[21];
    
    public static final TypedValue2[] fieldLabels = new TypedValue2[21];

    static {
        fieldTypes[0] = FieldType.SCALAR;
        fieldTypes[1] = FieldType.SCALAR;
        fieldTypes[2] = FieldType.SCALAR;
        fieldTypes[3] = FieldType.SCALAR;
        fieldTypes[4] = FieldType.SCALAR;
        fieldTypes[5] = FieldType.SCALAR;
        fieldTypes[6] = FieldType.SCALAR;
        fieldTypes[7] = FieldType.SCALAR;
        fieldTypes[8] = FieldType.SCALAR;
        fieldTypes[9] = FieldType.OBJECT;
        fieldTypes[10] = FieldType.OBJECT;
        fieldTypes[11] = FieldType.OBJECT;
        fieldTypes[12] = FieldType.SCALAR;
        fieldTypes[13] = FieldType.SCALAR;
        fieldTypes[14] = FieldType.SCALAR;
        fieldTypes[15] = FieldType.OBJECT;
        fieldTypes[16] = FieldType.SCALAR;
        fieldTypes[17] = FieldType.OBJECT;
        fieldTypes[18] = FieldType.OBJECT;
        fieldTypes[19] = FieldType.SCALAR;
        fieldTypes[20] = FieldType.SCALAR;

        // Fills every label slot with EMPTY; the loop runs over fieldTypes.length, which relies on
        // both arrays having the same length.
        int idx = 0;
        while (idx < fieldTypes.length) {
            fieldLabels[idx] = TypedValue2.EMPTY;
            idx += 1;
        }
    }

    /**
     * A tag outside 0 to 20 throws ArrayIndexOutOfBoundsException, here and in getFieldInfo.
     */
    @Override
    public final TypedValue2 loadField(int tag) {
        return fieldLabels[tag];
    }

    @Override
    public final FieldType getFieldInfo(int fieldTag) {
        return fieldTypes[fieldTag];
    }

    public ProtoMessage() {
        super(1415, 1, 21);
    }

    /**
     * Returns field 0, first creating and storing a new MessageValueImpl when it is unset; the
     * second read returns whatever setField stored.
     */
    public final MessageValue getOrCreate(ClassLoaderHelper helper) {
        MessageValue storePaymentData = (MessageValue) getValue2(0);
        if (storePaymentData != null) {
            return storePaymentData;
        }
        // Calling getClass dereferences helper, so a null helper throws NullPointerException
        // before anything is stored.
        helper.getClass();
        setField(0, 1, new MessageValueImpl());
        return (MessageValue) getValue2(0);
    }

    /**
     * Mutates and returns this record instead of building a new one. Each helper receives the
     * other record's value first and this record's second. setField runs only when the helper
     * returns non-null, so a field that is unset in both records stays unset.
     */
    @Override
    public final SerializableRecord mergeWith(SerializableRecord record) {
        // A record that is not a ProtoMessage throws ClassCastException here, before any field
        // changes.
        SerializableRecord other = (ProtoMessage) record;
        MessageValue mergedMsg = SerializableRecord
                                 .mergeMessages((MessageValue) other.getValue2(0),
                                                (MessageValue) getValue2(0));
        if (mergedMsg != null) {
            setField(0, 1, mergedMsg);
        }
        // The list fields 1, 8 to 11, 16 to 18 and 20 all go through concatLists.
        List mergedList = concatLists((List) other.getValue2(1),
                                      (List) getValue2(1));
        if (mergedList != null) {
            setField(1, 1, mergedList);
        }
        Map mergedMap = SerializableRecord
                        .sumLongMaps((Map) other.getValue2(2),
                                     (Map) getValue2(2));
        if (mergedMap != null) {
            setField(2, 1, mergedMap);
        }
        Boolean mergedVal = SerializableRecord
                        .preferLatest((Boolean) other.getValue2(3),
                                      (Boolean) getValue2(3));
        if (mergedVal != null) {
            setField(3, 1, mergedVal);
        }
        Integer mergedInt = SerializableRecord
                            .preferLatest((Integer) other.getValue2(4),
                                          (Integer) getValue2(4));
        if (mergedInt != null) {
            setField(4, 1, mergedInt);
        }
        mergedMap = SerializableRecord
            .sumLongMaps((Map) other.getValue2(5), (Map) getValue2(5));
        if (mergedMap != null) {
            setField(5, 1, mergedMap);
        }
        mergedVal = SerializableRecord
            .preferLatest((Boolean) other.getValue2(6),
                          (Boolean) getValue2(6));
        if (mergedVal != null) {
            setField(6, 1, mergedVal);
        }
        // The long fields 7, 14 and 15 use sumLongs; the map fields 2 and 5 use sumLongMaps.
        Long mergedLong = SerializableRecord
                        .sumLongs((Long) other.getValue2(7),
                                  (Long) getValue2(7));
        if (mergedLong != null) {
            setField(7, 1, mergedLong);
        }
        mergedList = concatLists((List) other.getValue2(8),
                                 (List) getValue2(8));
        if (mergedList != null) {
            setField(8, 1, mergedList);
        }
        mergedList = concatLists((List) other.getValue2(9),
                                 (List) getValue2(9));
        if (mergedList != null) {
            setField(9, 1, mergedList);
        }
        mergedList = concatLists((List) other.getValue2(10),
                                 (List) getValue2(10));
        if (mergedList != null) {
            setField(10, 1, mergedList);
        }
        mergedList = concatLists((List) other.getValue2(11),
                                 (List) getValue2(11));
        if (mergedList != null) {
            setField(11, 1, mergedList);
        }
        // Field 12 uses mergeLast instead of the preferLatest used for the other Boolean fields, 3
        // and 6.
        mergedVal = SerializableRecord
                .mergeLast((Boolean) other.getValue2(12),
                           (Boolean) getValue2(12));
        if (mergedVal != null) {
            setField(12, 1, mergedVal);
        }
        // The rule for field 13 comes from the subclass.
        mergedInt = mergeValue((Integer) other.getValue2(13),
                               (Integer) getValue2(13));
        if (mergedInt != null) {
            setField(13, 1, mergedInt);
        }
        mergedLong = SerializableRecord
                .sumLongs((Long) other.getValue2(14),
                          (Long) getValue2(14));
        if (mergedLong != null) {
            setField(14, 1, mergedLong);
        }
        mergedLong = SerializableRecord
                .sumLongs((Long) other.getValue2(15),
                          (Long) getValue2(15));
        if (mergedLong != null) {
            setField(15, 1, mergedLong);
        }
        mergedList = concatLists((List) other.getValue2(16),
                                 (List) getValue2(16));
        if (mergedList != null) {
            setField(16, 1, mergedList);
        }
        mergedList = concatLists((List) other.getValue2(17),
                                 (List) getValue2(17));
        if (mergedList != null) {
            setField(17, 1, mergedList);
        }
        mergedList = concatLists((List) other.getValue2(18),
                                 (List) getValue2(18));
        if (mergedList != null) {
            setField(18, 1, mergedList);
        }
        // Field 19 holds an ExtraValue, merged with the same mergeMessages helper as the
        // MessageValue in field 0.
        ExtraValue mergedExtValue = SerializableRecord
                          .mergeMessages((ExtraValue) other.getValue2(19),
                                         (ExtraValue) getValue2(19));
        if (mergedExtValue != null) {
            setField(19, 1, mergedExtValue);
        }
        mergedList = concatLists((List) other.getValue2(20),
                                 (List) getValue2(20));
        if (mergedList != null) {
            setField(20, 1, mergedList);
        }
        return this;
    }

    public abstract Integer mergeValue(Integer other, Integer current);

    /**
     * Copies only fields 3, 4, 6 and 13 into output and skips any that are null; lists, maps,
     * longs and messages are not written.
     */
    public final void writeTo(MaxIntegerMerger output) {
        if (getValue2(3) != null) {
            output.setField(3, 1, (Boolean) getValue2(3));
        }
        if (getValue2(4) != null) {
            output.setField(4, 1, (Integer) getValue2(4));
        }
        if (getValue2(6) != null) {
            output.setField(6, 1, (Boolean) getValue2(6));
        }
        if (getValue2(13) != null) {
            output.setField(13, 1, (Integer) getValue2(13));
        }
    }
}
