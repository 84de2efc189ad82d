/*
 * Holds a single long counter as a SerializableRecord, with one LONG field descriptor and one
 * EMPTY message descriptor, so index 0 is the only index loadField and getFieldInfo accept.
 */
package unnamed;

public final class CountRecord extends SerializableRecord
{
    public static final FieldType[] fieldDescriptors;
    public static final TypedValue2[] messageDescriptors;

    static {
        fieldDescriptors = new FieldType[1];
        FieldType type = FieldType.LONG;

        fieldDescriptors[0] = type;

        messageDescriptors = new TypedValue2[1];

        messageDescriptors[0] = TypedValue2.EMPTY;
    }

    public CountRecord()
    {
        super(1415, -1, 1);
    }

    @Override
    public final TypedValue2 loadField(int index)
    {
        return messageDescriptors[index];
    }
    @Override
    public final FieldType getFieldInfo(int index)
    {
        return fieldDescriptors[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord obj)
    {
        // obj must be a CountRecord or the cast throws. This record's field 0 is overwritten only
        // when sumLongs returns non-null, and this same record is returned.
        Long sum = SerializableRecord.sumLongs((Long) ((CountRecord) obj).getValue2(0), (Long) getValue2(0));
        if (sum != null)
        {
            setField(0, 1, sum);
        }
        return this;
    }
}
