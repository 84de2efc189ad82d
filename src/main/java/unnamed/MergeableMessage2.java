/*
 * Single-field record whose field 0 is merged from another instance. Each descriptor array holds
 * one entry, so loadField and getFieldInfo accept only field 0.
 */
package unnamed;

public final class MergeableMessage2 extends SerializableRecord {
  public static final FieldType[] fieldDescriptors;
  public static final TypedValue2[] methodDescriptors;

  public MergeableMessage2() {
    super(1415, -1, 1);
  }

  @Override
  public final SerializableRecord mergeWith(SerializableRecord record) {
    // The other record's value is passed first and this one's second. A null merge leaves field 0
    // as it was, and this record is returned either way.
    Level4 merged = SerializableRecord.mergeLast(((Level4) ((MergeableMessage2) record).getValue2(0)), (Level4) getValue2(0));
    if (merged != null) {
      setField(0, 1, merged);
    }
    return this;
  }

  static {
    FieldType[] types = new FieldType[1];
    types[0] = FieldType.DEFAULT;
    FieldType[] descriptors = types;
    fieldDescriptors = descriptors;
    TypedValue2[] methods = new TypedValue2[1];
    methods[0] = TypedValue2.EMPTY;
    methodDescriptors = methods;
  }

  @Override
  public final TypedValue2 loadField(int field) {
    return methodDescriptors[field];
  }

  @Override
  public final FieldType getFieldInfo(int field) {
    return fieldDescriptors[field];
  }
}
