/*
 * Defines a two-field record of type 1415 whose field metadata comes from fixed static tables. It
 * merges another record of the same class into this one field by field.
 */
package unnamed;

public final class MessageDescriptor extends SerializableRecord {
  public static final FieldType[] itemDescriptors;
  public static final TypedValue2[] groupDescriptors;
  static {
    itemDescriptors = new FieldType[]{
      FieldType.DEFAULT,
      FieldType.DEFAULT
    };
    groupDescriptors = new TypedValue2[]{
      TypedValue2.EMPTY,
      TypedValue2.EMPTY
    };
  }
  public MessageDescriptor() {
    super(1415, -1, 2);
  }

  @Override
  public final TypedValue2 loadField(int index) {
    return groupDescriptors[index];
  }

  @Override
  public final FieldType getFieldInfo(int index) {
    return itemDescriptors[index];
  }

  @Override
  public final SerializableRecord mergeWith(final SerializableRecord source) {
    // source must be a MessageDescriptor, or the cast throws ClassCastException.
    MessageDescriptor sourceObj = (MessageDescriptor)source;
    PrimaryValue sourceValue = (PrimaryValue) sourceObj.getField(0);
    // mergeLast combines the source's value with this record's. A non-null result is stored with
    // setField(index, 1, result), and a null result leaves the field unchanged; field 1 follows
    // the same steps.
    PrimaryValue mergeResult = SerializableRecord.<PrimaryValue>mergeLast(sourceValue, (PrimaryValue)getField(0));
    if (mergeResult != null) {
      setField(0, 1, mergeResult);
    }
    SecondaryValue sourceValue2 = (SecondaryValue) sourceObj.getField(1);
    SecondaryValue mergeResult2 = SerializableRecord.<SecondaryValue>mergeLast(sourceValue2, (SecondaryValue)getField(1));
    if (mergeResult2 != null) {
      setField(1, 1, mergeResult2);
    }
    return this;
  }
}
