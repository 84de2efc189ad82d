/*
 * Serializable record with a single field at index 0, of type VALUE with an EMPTY descriptor.
 * Merging folds that field from another record into this one.
 */
package unnamed;

public final class DescriptorSet extends SerializableRecord {
   public static final FieldType[] fieldDescriptors = new FieldType[1];
   public static final TypedValue2[] messageDescriptors = new TypedValue2[1];

   static {
      fieldDescriptors[0] = FieldType.VALUE;
      messageDescriptors[0] = TypedValue2.EMPTY;
   }

   public DescriptorSet() {
      // The constructor arguments are passed to SerializableRecord unchanged.
      super(1415, -1, 1);
   }


    @Override
    public TypedValue2 loadField(int i) {
        // Only index 0 exists; any other index throws ArrayIndexOutOfBoundsException.
        return messageDescriptors[i];
    }


    @Override
    public FieldType getFieldInfo(int i) {
        return fieldDescriptors[i];
    }

    @Override
    public SerializableRecord mergeWith(SerializableRecord serializableRecord) {
        // The argument must be a DescriptorSet, or the cast throws. Its field 0 and this record's
        // field 0 go to mergeLast in that order.
        final ModeValue2 modeValue2 = SerializableRecord.mergeLast((ModeValue2) ((DescriptorSet) serializableRecord).getValue2(0), (ModeValue2) this.getValue2(0));
        if (modeValue2 != null) {
            this.setField(0, 1, modeValue2);
        }
        // Merging changes this record in place and returns it. A null merge result leaves field 0
        // as it was.
        return this;
    }
}
