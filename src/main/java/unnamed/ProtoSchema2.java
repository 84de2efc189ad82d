/*
 * Describes a record with two message-typed fields, serving each field's type and default from two
 * parallel static arrays indexed by field position, and merges another instance into this one
 * field by field, returning this same mutated instance.
 */
package unnamed;

public final class ProtoSchema2 extends SerializableRecord {

  public static final FieldType[] fieldDescriptors =
      new FieldType[] {FieldType.MESSAGE, FieldType.MESSAGE};

  public static final TypedValue2[] fieldTypes =
      new TypedValue2[] {TypedValue2.EMPTY, TypedValue2.EMPTY};

  public ProtoSchema2() {
    super(1415, -1, 2);
  }

  @Override
  public final FieldType getFieldInfo(int index) {
    return fieldDescriptors[index];
  }

  @Override
  public final TypedValue2 loadField(int index) {
    return fieldTypes[index];
  }

  @Override
  public final SerializableRecord mergeWith(SerializableRecord other) {
    ProtoSchema2 that = (ProtoSchema2) other;
    MessageField1 fieldValue0 =
        mergeLast((MessageField1) that.getValue2(0), (MessageField1) this.getValue2(0));
    // A null result from mergeLast leaves this record's field untouched; only a non-null result is
    // written back.
    if (fieldValue0 != null) {
      setField(0, 1, fieldValue0);
    }
    MessageField2 fieldValue1 =
        mergeLast((MessageField2) that.getValue2(1), (MessageField2) this.getValue2(1));
    if (fieldValue1 != null) {
      setField(1, 1, fieldValue1);
    }
    return this;
  }
}
