/*
 * Describes a serializable record with 13 fields, indexed 0 to 12, whose per-field type info and
 * default values come from two static tables of the same length. The field types in index order
 * are HeaderValue, Long, three Booleans, SectionValue, OptionValue, PolicyValue, ConfigValue,
 * EntryValue, ChannelType, String and MetadataValue. mergeWith folds another record into this one
 * field by field, and copyTo pushes this record's non-null fields into another record.
 */
package unnamed;

public final class SettingsMessage extends SerializableRecord {
    /**
     * One entry per field index; all 13 share the same default kind.
     */
    public static final FieldType[] FIELD_TYPES = new FieldType[13];
    /**
     * Filled in the static block; every slot holds EMPTY.
     */
    public static final TypedValue2[] FIELD_VALUES;

    static {
        // Every slot gets the same value, so no field has a special kind.
        FieldType fieldType = FieldType.DEFAULT;
        FIELD_TYPES[0] = fieldType;
        FIELD_TYPES[1] = fieldType;
        FIELD_TYPES[2] = fieldType;
        FIELD_TYPES[3] = fieldType;
        FIELD_TYPES[4] = fieldType;
        FIELD_TYPES[5] = fieldType;
        FIELD_TYPES[6] = fieldType;
        FIELD_TYPES[7] = fieldType;
        FIELD_TYPES[8] = fieldType;
        FIELD_TYPES[9] = fieldType;
        FIELD_TYPES[10] = fieldType;
        FIELD_TYPES[11] = fieldType;
        FIELD_TYPES[12] = fieldType;
        // Sized 13 to match FIELD_TYPES and the field count passed to the constructor.
        FIELD_VALUES = new TypedValue2[13];
        FIELD_VALUES[0] = TypedValue2.EMPTY;
        FIELD_VALUES[1] = TypedValue2.EMPTY;
        FIELD_VALUES[2] = TypedValue2.EMPTY;
        FIELD_VALUES[3] = TypedValue2.EMPTY;
        FIELD_VALUES[4] = TypedValue2.EMPTY;
        FIELD_VALUES[5] = TypedValue2.EMPTY;
        FIELD_VALUES[6] = TypedValue2.EMPTY;
        FIELD_VALUES[7] = TypedValue2.EMPTY;
        FIELD_VALUES[8] = TypedValue2.EMPTY;
        FIELD_VALUES[9] = TypedValue2.EMPTY;
        FIELD_VALUES[10] = TypedValue2.EMPTY;
        FIELD_VALUES[11] = TypedValue2.EMPTY;
        FIELD_VALUES[12] = TypedValue2.EMPTY;
    }

    public SettingsMessage() {
        // The 13 here matches both static tables; a new field needs entries in both and a larger
        // count.
        super(1415, 1, 13);
    }

    @Override
    public final TypedValue2 loadField(int i) {
        // Valid indexes are 0 to 12; any other index throws ArrayIndexOutOfBoundsException.
        return FIELD_VALUES[i];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        // Same index range as loadField.
        return FIELD_TYPES[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializableRecord) {
        // The argument must be a SettingsMessage; any other record fails here with
        // ClassCastException before any field changes.
        SettingsMessage settingsMessage = (SettingsMessage) serializableRecord;
        HeaderValue headerValue = (HeaderValue) settingsMessage.getValue2(0);
        HeaderValue headerValue2 = (HeaderValue) getValue2(0);
        // pick chooses between the other record's value and this one's; a non-null choice is
        // written back, a null choice leaves field 0 as it was. Each of the following 12 blocks
        // repeats this for its index.
        HeaderValue headerValue3 = pick(headerValue, headerValue2);
        if (headerValue3 != null) {
            setField(0, 1, headerValue3);
        }
        // Field 1 is read as a Long; a stored value of any other type throws ClassCastException at
        // this cast.
        Long l = (Long) settingsMessage.getValue2(1);
        Long l2 = (Long) getValue2(1);
        Long l3 = pick(l, l2);
        if (l3 != null) {
            setField(1, 1, l3);
        }
        Boolean bool = (Boolean) settingsMessage.getValue2(2);
        Boolean bool2 = (Boolean) getValue2(2);
        Boolean bool3 = pick(bool, bool2);
        if (bool3 != null) {
            setField(2, 1, bool3);
        }
        Boolean bool4 = (Boolean) settingsMessage.getValue2(3);
        Boolean bool5 = (Boolean) getValue2(3);
        Boolean bool6 = pick(bool4, bool5);
        if (bool6 != null) {
            setField(3, 1, bool6);
        }
        Boolean bool7 = (Boolean) settingsMessage.getValue2(4);
        Boolean bool8 = (Boolean) getValue2(4);
        Boolean bool9 = pick(bool7, bool8);
        if (bool9 != null) {
            setField(4, 1, bool9);
        }
        SectionValue sectionValue = (SectionValue) settingsMessage.getValue2(5);
        SectionValue sectionValue2 = (SectionValue) getValue2(5);
        SectionValue sectionValue3 = pick(sectionValue, sectionValue2);
        if (sectionValue3 != null) {
            setField(5, 1, sectionValue3);
        }
        OptionValue optionValue = (OptionValue) settingsMessage.getValue2(6);
        OptionValue optionValue2 = (OptionValue) getValue2(6);
        OptionValue optionValue3 = pick(optionValue, optionValue2);
        if (optionValue3 != null) {
            setField(6, 1, optionValue3);
        }
        PolicyValue policyValue = (PolicyValue) settingsMessage.getValue2(7);
        PolicyValue policyValue2 = (PolicyValue) getValue2(7);
        PolicyValue policyValue3 = pick(policyValue, policyValue2);
        if (policyValue3 != null) {
            setField(7, 1, policyValue3);
        }
        ConfigValue configValue = (ConfigValue) settingsMessage.getValue2(8);
        ConfigValue configValue2 = (ConfigValue) getValue2(8);
        ConfigValue configValue3 = pick(configValue, configValue2);
        if (configValue3 != null) {
            setField(8, 1, configValue3);
        }
        EntryValue entryValue = (EntryValue) settingsMessage.getValue2(9);
        EntryValue entryValue2 = (EntryValue) getValue2(9);
        EntryValue entryValue3 = pick(entryValue, entryValue2);
        if (entryValue3 != null) {
            setField(9, 1, entryValue3);
        }
        // Field 10 holds a ChannelType; fields 11 and 12 below follow the same pattern.
        ChannelType channelType = (ChannelType) settingsMessage.getValue2(10);
        ChannelType channelType2 = (ChannelType) getValue2(10);
        ChannelType channelType3 = pick(channelType, channelType2);
        if (channelType3 != null) {
            setField(10, 1, channelType3);
        }
        String str = (String) settingsMessage.getValue2(11);
        String str2 = (String) getValue2(11);
        String str3 = pick(str, str2);
        if (str3 != null) {
            setField(11, 1, str3);
        }
        MetadataValue metadataValue = (MetadataValue) settingsMessage.getValue2(12);
        MetadataValue metadataValue2 = (MetadataValue) getValue2(12);
        MetadataValue metadataValue3 = pick(metadataValue, metadataValue2);
        if (metadataValue3 != null) {
            setField(12, 1, metadataValue3);
        }
        // The receiver is changed and returned; the argument is only read.
        return this;
    }

    /**
     * Copies each non-null field of this record into the target; fields that are null here leave
     * the target's value alone. For example, with field 1 = 5L and field 2 null here, the target
     * gets 5L in field 1 and keeps its own field 2.
     */
    public final void copyTo(SettingsMessage settingsMessage) {
        if (getValue2(0) != null) {
            settingsMessage.setField(0, 1, (HeaderValue) getValue2(0));
        }
        if (getValue2(1) != null) {
            settingsMessage.setField(1, 1, (Long) getValue2(1));
        }
        if (getValue2(2) != null) {
            settingsMessage.setField(2, 1, (Boolean) getValue2(2));
        }
        if (getValue2(3) != null) {
            settingsMessage.setField(3, 1, (Boolean) getValue2(3));
        }
        if (getValue2(4) != null) {
            settingsMessage.setField(4, 1, (Boolean) getValue2(4));
        }
        if (getValue2(5) != null) {
            settingsMessage.setField(5, 1, (SectionValue) getValue2(5));
        }
        if (getValue2(6) != null) {
            settingsMessage.setField(6, 1, (OptionValue) getValue2(6));
        }
        if (getValue2(7) != null) {
            settingsMessage.setField(7, 1, (PolicyValue) getValue2(7));
        }
        if (getValue2(8) != null) {
            settingsMessage.setField(8, 1, (ConfigValue) getValue2(8));
        }
        if (getValue2(9) != null) {
            settingsMessage.setField(9, 1, (EntryValue) getValue2(9));
        }
        if (getValue2(10) != null) {
            settingsMessage.setField(10, 1, (ChannelType) getValue2(10));
        }
        if (getValue2(11) != null) {
            settingsMessage.setField(11, 1, (String) getValue2(11));
        }
        // Field 12 is the last index; a field added to the record needs its own block here and in
        // mergeWith.
        if (getValue2(12) != null) {
            settingsMessage.setField(12, 1, (MetadataValue) getValue2(12));
        }
    }
}
