/*
 * Record of seven fields: four Booleans, a FourStateOption, a LoadState and a
 * DetailedNetworkState, all declared with the DEFAULT field type and the EMPTY kind. mergeWith
 * folds another record into this one field by field. It keeps this record's value wherever the
 * merge helper returns null, and it returns this same instance.
 */
package unnamed;

public final class FlagRecord extends SerializableRecord {
   public static final FieldType[] elementTypes;
   public static final TypedValue2[] elementKinds;

   static {
      // Both tables hold one entry for each field index from 0 to 6. getFieldInfo and loadField
      // index them directly, so any other index throws ArrayIndexOutOfBoundsException.
      elementTypes = new FieldType[]{FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT};
      elementKinds = new TypedValue2[]{TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY};
   }

   public FlagRecord() {
      // The last constructor argument, 7, matches the length of both tables.
      super(1415, 1, 7);
   }

   @Override
   public final TypedValue2 loadField(int n) {
      return FlagRecord.elementKinds[n];
   }

   @Override
   public final FieldType getFieldInfo(int n) {
      return FlagRecord.elementTypes[n];
   }

   @Override
   public final SerializableRecord mergeWith(SerializableRecord u) {
      // A non-FlagRecord argument fails here with ClassCastException. For every field, the other
      // record's value goes to the helper first and this record's value second.
      FlagRecord o = (FlagRecord)u;
      Boolean mergeLast = mergeLast((Boolean)o.getValue2(0), (Boolean)this.getValue2(0));
      if (mergeLast != null) {
         this.setField(0, 1, mergeLast);
      }

      Boolean mergeLast2 = mergeLast((Boolean)o.getValue2(1), (Boolean)this.getValue2(1));
      if (mergeLast2 != null) {
         this.setField(1, 1, mergeLast2);
      }

      Boolean mergeLast3 = mergeLast((Boolean)o.getValue2(2), (Boolean)this.getValue2(2));
      if (mergeLast3 != null) {
         this.setField(2, 1, mergeLast3);
      }

      Boolean mergeLast4 = mergeLast((Boolean)o.getValue2(3), (Boolean)this.getValue2(3));
      if (mergeLast4 != null) {
         this.setField(3, 1, mergeLast4);
      }

      FourStateOption fourStateOption = mergeOption((FourStateOption)o.getValue2(4), (FourStateOption)this.getValue2(4));
      if (fourStateOption != null) {
         this.setField(4, 1, fourStateOption);
      }

      LoadState loadState = mergeLoadState((LoadState)o.getValue2(5), (LoadState)this.getValue2(5));
      if (loadState != null) {
         this.setField(5, 1, loadState);
      }

      DetailedNetworkState flagState = mergeOption((DetailedNetworkState)o.getValue2(6), (DetailedNetworkState)this.getValue2(6));
      if (flagState != null) {
         this.setField(6, 1, flagState);
      }

      return this;
   }
}
