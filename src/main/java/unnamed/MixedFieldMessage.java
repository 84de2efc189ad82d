/*
 * A fifteen-field record built on SerializableRecord, which reads each field's FieldType and
 * default by index through getFieldInfo and loadField. All fifteen types are GENERAL, and only
 * field 0 has a default other than TypedValue2.EMPTY. mergeWith folds another record of this class
 * into this one field by field, with a helper suited to each field's type. setStringField writes
 * one field with a marker picked by its index and by whether the value is null.
 */
package unnamed;

import java.util.Map;

public final class MixedFieldMessage extends SerializableRecord {
    public static final FieldType[] fieldInfos;
    public static final TypedValue2[] defaultFields;
    
    public MixedFieldMessage() {
        // The third argument, 15, matches the length of both static tables, so valid field indices
        // are 0 to 14.
        super(1416, 1, 15);
    }
    
    @Override
    public final TypedValue2 loadField(final int n) {
        return MixedFieldMessage.defaultFields[n];
    }
    
    @Override
    public final FieldType getFieldInfo(final int n) {
        return MixedFieldMessage.fieldInfos[n];
    }
    
    @Override
    public final SerializableRecord mergeWith(final SerializableRecord serializableRecord) {
        // Throws ClassCastException if the other record is not a MixedFieldMessage.
        final MixedFieldMessage mixedFieldMessage = (MixedFieldMessage)serializableRecord;
        // Each step passes the other record's value first and this record's value second; a null
        // result leaves this field untouched, so a merge never writes null into a field.
        final Boolean b = SerializableRecord.preferLatest((Boolean)mixedFieldMessage.getFieldValue(0), (Boolean)this.getFieldValue(0));
        if (b != null) {
            // Field 0 is written with -1, the same middle value its default entry uses, while
            // every other field here is written with 1.
            this.setField(0, -1, b);
        }
        // Message-typed fields (1, 2, 6, 11, 12, 14) go through mergeMessages, the Boolean, string
        // and enum fields (0, 4, 5, 7 to 10, 13) go through preferLatest, and field 3 goes through
        // mergeStringMaps.
        final AppInfo appInfo = SerializableRecord.mergeMessages((AppInfo)mixedFieldMessage.getFieldValue(1), (AppInfo)this.getFieldValue(1));
        if (appInfo != null) {
            this.setField(1, 1, appInfo);
        }
        final BytesField bytesField = SerializableRecord.mergeMessages((BytesField)mixedFieldMessage.getFieldValue(2), (BytesField)this.getFieldValue(2));
        if (bytesField != null) {
            this.setField(2, 1, bytesField);
        }
        final Map map = SerializableRecord.mergeStringMaps((Map)mixedFieldMessage.getFieldValue(3), (Map)this.getFieldValue(3));
        if (map != null) {
            this.setField(3, 1, map);
        }
        final String s = SerializableRecord.preferLatest((String)mixedFieldMessage.getFieldValue(4), (String)this.getFieldValue(4));
        if (s != null) {
            this.setField(4, 1, s);
        }
        final String s2 = SerializableRecord.preferLatest((String)mixedFieldMessage.getFieldValue(5), (String)this.getFieldValue(5));
        if (s2 != null) {
            this.setField(5, 1, s2);
        }
        final MessageField messageField = SerializableRecord.mergeMessages((MessageField)mixedFieldMessage.getFieldValue(6), (MessageField)this.getFieldValue(6));
        if (messageField != null) {
            this.setField(6, 1, messageField);
        }
        final StringEnumField stringEnumField = SerializableRecord.preferLatest((StringEnumField)mixedFieldMessage.getFieldValue(7), (StringEnumField)this.getFieldValue(7));
        if (stringEnumField != null) {
            this.setField(7, 1, stringEnumField);
        }
        final String s3 = SerializableRecord.preferLatest((String)mixedFieldMessage.getFieldValue(8), (String)this.getFieldValue(8));
        if (s3 != null) {
            this.setField(8, 1, s3);
        }
        final String s4 = SerializableRecord.preferLatest((String)mixedFieldMessage.getFieldValue(9), (String)this.getFieldValue(9));
        if (s4 != null) {
            this.setField(9, 1, s4);
        }
        final String s5 = SerializableRecord.preferLatest((String)mixedFieldMessage.getFieldValue(10), (String)this.getFieldValue(10));
        if (s5 != null) {
            this.setField(10, 1, s5);
        }
        final FloatField floatField = SerializableRecord.mergeMessages((FloatField)mixedFieldMessage.getFieldValue(11), (FloatField)this.getFieldValue(11));
        if (floatField != null) {
            this.setField(11, 1, floatField);
        }
        final DisplayInfo displayInfo = SerializableRecord.mergeMessages((DisplayInfo)mixedFieldMessage.getFieldValue(12), (DisplayInfo)this.getFieldValue(12));
        if (displayInfo != null) {
            this.setField(12, 1, displayInfo);
        }
        final String s6 = SerializableRecord.preferLatest((String)mixedFieldMessage.getFieldValue(13), (String)this.getFieldValue(13));
        if (s6 != null) {
            this.setField(13, 1, s6);
        }
        final EventInfo eventInfo = SerializableRecord.mergeMessages((EventInfo)mixedFieldMessage.getFieldValue(14), (EventInfo)this.getFieldValue(14));
        if (eventInfo != null) {
            this.setField(14, 1, eventInfo);
        }
        return this;
    }
    
    /**
     * Indices 4, 5, 8, 9, 10 and 13, the plain string fields in mergeWith, get marker 0 for null
     * and 1 otherwise; any other index always gets 1. For example, setStringField(5, null) calls
     * setField(5, 0, null), while setStringField(7, null) calls setField(7, 1, null).
     */
    public final void setStringField(final int index, final String value) {
        switch (index) {
            case 4:
            case 5:
            case 8:
            case 9:
            case 10:
            case 13: {
                this.setField(index, (value == null) ? 0 : 1, value);
                break;
            }
            default: {
                this.setField(index, 1, value);
                break;
            }
        }
    }
    
    static {
        fieldInfos = new FieldType[] { FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL, FieldType.GENERAL };
        // Field 0 defaults to the Boolean true, typed by typeOf and marked -1; the other fourteen
        // fields start as TypedValue2.EMPTY.
        defaultFields = new TypedValue2[] { new TypedValue2(SerializableRecord.typeOf(true), -1, true), TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY };
    }
}
