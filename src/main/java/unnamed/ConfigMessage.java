/*
 * Holds a 46-field record whose fields are read by index through the inherited getValue2 and
 * written through the inherited setField. Two static tables give every index a FieldType and a
 * default value, and loadField and getFieldInfo serve them. Typed getters return list fields as
 * null or a read-only view, create the two single-message fields on first access, and wrap the map
 * field and two list fields in change-tracking wrappers. mergeWith folds every field of another
 * ConfigMessage into this one, using list, map or message merging depending on the field.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigMessage extends SerializableRecord {
    /**
     * Indexed by field number, 46 entries. getFieldInfo reads this table, so its length must stay
     * equal to the field count passed to the base constructor.
     */
    public static final FieldType[] types;
    /**
     * Per-field default values, indexed like types and served by loadField.
     */
    public static final TypedValue2[] defaults;

    public ConfigMessage() {
        // Passes 1415, 1 and 46 to the base. The last value equals the length of both static
        // tables and the number of fields mergeWith handles.
        super(1415, 1, 46);
    }

    // Static field initialization
    static {
        // Every index gets DEFAULT_TYPE except 11, 40, 41, 43 and 45, which get ENUM_TYPE. Those
        // are the map field read by getEntryList and the header, child, label and rule lists.
        types = new FieldType[46];
        types[0] = FieldType.DEFAULT_TYPE;
        types[1] = FieldType.DEFAULT_TYPE;
        types[2] = FieldType.DEFAULT_TYPE;
        types[3] = FieldType.DEFAULT_TYPE;
        types[4] = FieldType.DEFAULT_TYPE;
        types[5] = FieldType.DEFAULT_TYPE;
        types[6] = FieldType.DEFAULT_TYPE;
        types[7] = FieldType.DEFAULT_TYPE;
        types[8] = FieldType.DEFAULT_TYPE;
        types[9] = FieldType.DEFAULT_TYPE;
        types[10] = FieldType.DEFAULT_TYPE;
        types[11] = FieldType.ENUM_TYPE;
        types[12] = FieldType.DEFAULT_TYPE;
        types[13] = FieldType.DEFAULT_TYPE;
        types[14] = FieldType.DEFAULT_TYPE;
        types[15] = FieldType.DEFAULT_TYPE;
        types[16] = FieldType.DEFAULT_TYPE;
        types[17] = FieldType.DEFAULT_TYPE;
        types[18] = FieldType.DEFAULT_TYPE;
        types[19] = FieldType.DEFAULT_TYPE;
        types[20] = FieldType.DEFAULT_TYPE;
        types[21] = FieldType.DEFAULT_TYPE;
        types[22] = FieldType.DEFAULT_TYPE;
        types[23] = FieldType.DEFAULT_TYPE;
        types[24] = FieldType.DEFAULT_TYPE;
        types[25] = FieldType.DEFAULT_TYPE;
        types[26] = FieldType.DEFAULT_TYPE;
        types[27] = FieldType.DEFAULT_TYPE;
        types[28] = FieldType.DEFAULT_TYPE;
        types[29] = FieldType.DEFAULT_TYPE;
        types[30] = FieldType.DEFAULT_TYPE;
        types[31] = FieldType.DEFAULT_TYPE;
        types[32] = FieldType.DEFAULT_TYPE;
        types[33] = FieldType.DEFAULT_TYPE;
        types[34] = FieldType.DEFAULT_TYPE;
        types[35] = FieldType.DEFAULT_TYPE;
        types[36] = FieldType.DEFAULT_TYPE;
        types[37] = FieldType.DEFAULT_TYPE;
        types[38] = FieldType.DEFAULT_TYPE;
        types[39] = FieldType.DEFAULT_TYPE;
        types[40] = FieldType.ENUM_TYPE;
        types[41] = FieldType.ENUM_TYPE;
        types[42] = FieldType.DEFAULT_TYPE;
        types[43] = FieldType.ENUM_TYPE;
        types[44] = FieldType.DEFAULT_TYPE;
        types[45] = FieldType.ENUM_TYPE;

        // All 46 defaults are the one shared TypedValue2.EMPTY, so loadField returns the same
        // instance for any valid index.
        defaults = new TypedValue2[46];
        defaults[0] = TypedValue2.EMPTY;
        defaults[1] = TypedValue2.EMPTY;
        defaults[2] = TypedValue2.EMPTY;
        defaults[3] = TypedValue2.EMPTY;
        defaults[4] = TypedValue2.EMPTY;
        defaults[5] = TypedValue2.EMPTY;
        defaults[6] = TypedValue2.EMPTY;
        defaults[7] = TypedValue2.EMPTY;
        defaults[8] = TypedValue2.EMPTY;
        defaults[9] = TypedValue2.EMPTY;
        defaults[10] = TypedValue2.EMPTY;
        defaults[11] = TypedValue2.EMPTY;
        defaults[12] = TypedValue2.EMPTY;
        defaults[13] = TypedValue2.EMPTY;
        defaults[14] = TypedValue2.EMPTY;
        defaults[15] = TypedValue2.EMPTY;
        defaults[16] = TypedValue2.EMPTY;
        defaults[17] = TypedValue2.EMPTY;
        defaults[18] = TypedValue2.EMPTY;
        defaults[19] = TypedValue2.EMPTY;
        defaults[20] = TypedValue2.EMPTY;
        defaults[21] = TypedValue2.EMPTY;
        defaults[22] = TypedValue2.EMPTY;
        defaults[23] = TypedValue2.EMPTY;
        defaults[24] = TypedValue2.EMPTY;
        defaults[25] = TypedValue2.EMPTY;
        defaults[26] = TypedValue2.EMPTY;
        defaults[27] = TypedValue2.EMPTY;
        defaults[28] = TypedValue2.EMPTY;
        defaults[29] = TypedValue2.EMPTY;
        defaults[30] = TypedValue2.EMPTY;
        defaults[31] = TypedValue2.EMPTY;
        defaults[32] = TypedValue2.EMPTY;
        defaults[33] = TypedValue2.EMPTY;
        defaults[34] = TypedValue2.EMPTY;
        defaults[35] = TypedValue2.EMPTY;
        defaults[36] = TypedValue2.EMPTY;
        defaults[37] = TypedValue2.EMPTY;
        defaults[38] = TypedValue2.EMPTY;
        defaults[39] = TypedValue2.EMPTY;
        defaults[40] = TypedValue2.EMPTY;
        defaults[41] = TypedValue2.EMPTY;
        defaults[42] = TypedValue2.EMPTY;
        defaults[43] = TypedValue2.EMPTY;
        defaults[44] = TypedValue2.EMPTY;
        defaults[45] = TypedValue2.EMPTY;
    }

    /**
     * Looks the default up by field index. Any index outside 0 to 45 throws
     * ArrayIndexOutOfBoundsException rather than returning null.
     */
    @Override
    public TypedValue2 loadField(int index) {
        return defaults[index];
    }

    /**
     * Same lookup against the types table, with the same 0 to 45 range.
     */
    @Override
    public FieldType getFieldInfo(int index) {
        return types[index];
    }

    /**
     * Reads field 0x2a (42), MessageDescriptor entries. Returns null when the field is unset;
     * otherwise it returns an unmodifiable view, on which add or set throw
     * UnsupportedOperationException while later changes to the stored list still show through. The
     * cast is unchecked, so a list holding other element types fails only when an element is used.
     */
    public List<MessageDescriptor> getLinkList() {
        List<MessageDescriptor> rawList = (List<MessageDescriptor>) getValue2(0x2a);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Returns field 0x13 (19) when it is already set. Otherwise classLoader.getClass() throws
     * NullPointerException for a null argument before anything is written. A new ConfigEntry is
     * then stored and the field is read back, so the result is whatever the record holds after
     * setField.
     */
    public ConfigEntry getOrCreateConfig(ClassLoaderHelper classLoader) {
        ConfigEntry config = (ConfigEntry) getValue2(0x13);
        if (config != null) {
            return config;
        }

        classLoader.getClass();
        ConfigEntry newConfig = new ConfigEntry();
        setField(0x13, 1, newConfig);

        return (ConfigEntry) getValue2(0x13);
    }

    /**
     * Field 0x09 (9), HandlerEntry items. Returns null when unset, otherwise a read-only view over
     * the stored list.
     */
    public List<HandlerEntry> getHandlerList() {
        List<HandlerEntry> rawList = (List<HandlerEntry>) getValue2(0x09);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x07 (7), NoteEntry items, with the same null-or-read-only-view contract as
     * getLinkList.
     */
    public List<NoteEntry> getNoteList() {
        List<NoteEntry> rawList = (List<NoteEntry>) getValue2(0x07);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x12 (18), BlockEntry items. Callers must handle null, because an unset field is not
     * turned into an empty list.
     */
    public List<BlockEntry> getBlockList() {
        List<BlockEntry> rawList = (List<BlockEntry>) getValue2(0x12);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x0f (15), EventEntry items. Returns null or a read-only view, never a copy.
     */
    public List<EventEntry> getEventList() {
        List<EventEntry> rawList = (List<EventEntry>) getValue2(0x0f);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x01 (1), PathEntry items. Returns null when unset, otherwise a view that rejects
     * changes.
     */
    public List<PathEntry> getPathList() {
        List<PathEntry> rawList = (List<PathEntry>) getValue2(0x01);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x18 (24), TableSchema items. Returns null or a read-only view.
     */
    public List<TableSchema> getMarkList() {
        List<TableSchema> rawList = (List<TableSchema>) getValue2(0x18);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x08 (8), StepEntry items. Returns null or a read-only view.
     */
    public List<StepEntry> getStepList() {
        List<StepEntry> rawList = (List<StepEntry>) getValue2(0x08);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x1a (26), MergeableMessage items. Returns null or a read-only view.
     */
    public List<MergeableMessage> getItemList() {
        List<MergeableMessage> rawList = (List<MergeableMessage>) getValue2(0x1a);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x0a (10), GroupEntry items. Returns null or a read-only view.
     */
    public List<GroupEntry> getGroupList() {
        List<GroupEntry> rawList = (List<GroupEntry>) getValue2(0x0a);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x0b (11), the only map field. A null map and also an existing empty map are both
     * replaced by a new HashMap, which is stored with setField before being wrapped. Each call
     * builds a new ChangeTrackingMap tagged with index 0x0b.
     */
    public ChangeTrackingMap getEntryList() {
        Map entries = (Map) getValue2(0x0b);
        if (entries == null || entries.isEmpty()) {
            entries = new HashMap<>();
            setField(0x0b, 1, entries);
        }
        return new ChangeTrackingMap(0x0b, entries);
    }

    /**
     * Field 0x2b (43), plain strings, although getFieldInfo reports ENUM_TYPE for this index.
     * Returns null or a read-only view.
     */
    public List<String> getLabelList() {
        List<String> rawList = (List<String>) getValue2(0x2b);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x0e (14), SlotEntry items. Returns null or a read-only view.
     */
    public List<SlotEntry> getSlotList() {
        List<SlotEntry> rawList = (List<SlotEntry>) getValue2(0x0e);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x2c (44), ShapeEntry items. Returns null or a read-only view.
     */
    public List<ShapeEntry> getShapeList() {
        List<ShapeEntry> rawList = (List<ShapeEntry>) getValue2(0x2c);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Same create-on-first-access steps as getOrCreateConfig, but for field 0x1d (29) and
     * SectionEntry. A null helper throws only when the field is still unset.
     */
    public SectionEntry getOrCreateSection(ClassLoaderHelper classLoader) {
        SectionEntry section = (SectionEntry) getValue2(0x1d);
        if (section != null) {
            return section;
        }

        classLoader.getClass();
        SectionEntry newSection = new SectionEntry();
        setField(0x1d, 1, newSection);

        return (SectionEntry) getValue2(0x1d);
    }

    /**
     * Field 0x0d (13), FilterEntry items. Returns null or a read-only view.
     */
    public List<FilterEntry> getFilterList() {
        List<FilterEntry> rawList = (List<FilterEntry>) getValue2(0x0d);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x24 (36), BookmarkEntry items. Returns null or a read-only view.
     */
    public List<BookmarkEntry> getBookmarkList() {
        List<BookmarkEntry> rawList = (List<BookmarkEntry>) getValue2(0x24);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x29 (41), ChildEntry items, an ENUM_TYPE index in the types table. Returns null or a
     * read-only view.
     */
    public List<ChildEntry> getChildList() {
        List<ChildEntry> rawList = (List<ChildEntry>) getValue2(0x29);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x15 (21), TagEntry items. Returns null or a read-only view.
     */
    public List<TagEntry> getTagList() {
        List<TagEntry> rawList = (List<TagEntry>) getValue2(0x15);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x25 (37), OptionEntry items. Returns null or a read-only view.
     */
    public List<OptionEntry> getOptionList() {
        List<OptionEntry> rawList = (List<OptionEntry>) getValue2(0x25);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x28 (40), HeaderEntry items, another ENUM_TYPE index. Returns null or a read-only
     * view.
     */
    public List<HeaderEntry> getHeaderList() {
        List<HeaderEntry> rawList = (List<HeaderEntry>) getValue2(0x28);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x26 (38), ProtoMessageTable items. Returns null or a read-only view.
     */
    public List<ProtoMessageTable> getSpanList() {
        List<ProtoMessageTable> rawList = (List<ProtoMessageTable>) getValue2(0x26);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x0c (12), BindingEntry items. Returns null or a read-only view.
     */
    public List<BindingEntry> getBindingList() {
        List<BindingEntry> rawList = (List<BindingEntry>) getValue2(0x0c);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x27 (39), RefEntry items. Returns null or a read-only view.
     */
    public List<RefEntry> getRefList() {
        List<RefEntry> rawList = (List<RefEntry>) getValue2(0x27);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x00 (0). When the stored list is null or empty, the result of
     * ConstantNames.collectList with arguments 0x00 and 0x01 is wrapped instead. Unlike
     * getEntryList, nothing is written back with setField here.
     */
    public ChangeTrackingList getPrimaryList() {
        List primaries = (List) getValue2(0x00);
        if (primaries == null || primaries.isEmpty()) {
            primaries = ConstantNames.collectList(this, 0x00, 0x01);
        }
        return new ChangeTrackingList(0x00, primaries);
    }

    /**
     * Field 0x05 (5), handled the same way as getPrimaryList, with collectList arguments 0x05 and
     * 0x01.
     */
    public ChangeTrackingList getSecondaryList() {
        List secondaries = (List) getValue2(0x05);
        if (secondaries == null || secondaries.isEmpty()) {
            secondaries = ConstantNames.collectList(this, 0x05, 0x01);
        }
        return new ChangeTrackingList(0x05, secondaries);
    }

    /**
     * Field 0x23 (35), ValueEntry items. Returns null or a read-only view.
     */
    public List<ValueEntry> getValueList() {
        List<ValueEntry> rawList = (List<ValueEntry>) getValue2(0x23);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Field 0x2d (45), the highest index, RuleEntry items with ENUM_TYPE. Returns null or a
     * read-only view.
     */
    public List<RuleEntry> getRuleList() {
        List<RuleEntry> rawList = (List<RuleEntry>) getValue2(0x2d);
        if (rawList == null) {
            return null;
        }
        return Collections.unmodifiableList(rawList);
    }

    /**
     * Casts other to ConfigMessage, so any other record type throws ClassCastException. For each
     * field, the other record's value is passed first and this record's value second to
     * concatLists, to mergeMessageMaps for 0x0b, or to mergeMessages for 0x13, 0x17 and 0x1d. This
     * object is changed in place and returned.
     */
    @Override
    public SerializableRecord mergeWith(SerializableRecord other) {
        ConfigMessage mergeTarget = (ConfigMessage) other;

        // Merge field 0x00 (List)
        List field00 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x00),
            (List) getValue2(0x00));
        // When the helper returns null, this record's current value is kept. The same guard
        // follows every field below.
        if (field00 != null) {
            setField(0x00, 1, field00);
        }

        // Merge field 0x01 (List<PathEntry>)
        List<PathEntry> field01 = SerializableRecord.concatLists(
            (List<PathEntry>) mergeTarget.getValue2(0x01),
            (List<PathEntry>) getValue2(0x01));
        if (field01 != null) {
            setField(0x01, 1, field01);
        }

        // Merge field 0x02 (List)
        List field02 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x02),
            (List) getValue2(0x02));
        if (field02 != null) {
            setField(0x02, 1, field02);
        }

        // Merge field 0x03 (List)
        List field03 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x03),
            (List) getValue2(0x03));
        if (field03 != null) {
            setField(0x03, 1, field03);
        }

        // Merge field 0x04 (List)
        List field04 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x04),
            (List) getValue2(0x04));
        if (field04 != null) {
            setField(0x04, 1, field04);
        }

        // Merge field 0x05 (List)
        List field05 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x05),
            (List) getValue2(0x05));
        if (field05 != null) {
            setField(0x05, 1, field05);
        }

        // Merge field 0x06 (List)
        List field06 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x06),
            (List) getValue2(0x06));
        if (field06 != null) {
            setField(0x06, 1, field06);
        }

        // Merge field 0x07 (List<NoteEntry>)
        List<NoteEntry> field07 = SerializableRecord.concatLists(
            (List<NoteEntry>) mergeTarget.getValue2(0x07),
            (List<NoteEntry>) getValue2(0x07));
        if (field07 != null) {
            setField(0x07, 1, field07);
        }

        // Merge field 0x08 (List<StepEntry>)
        List<StepEntry> field08 = SerializableRecord.concatLists(
            (List<StepEntry>) mergeTarget.getValue2(0x08),
            (List<StepEntry>) getValue2(0x08));
        if (field08 != null) {
            setField(0x08, 1, field08);
        }

        // Merge field 0x09 (List<HandlerEntry>)
        List<HandlerEntry> field09 = SerializableRecord.concatLists(
            (List<HandlerEntry>) mergeTarget.getValue2(0x09),
            (List<HandlerEntry>) getValue2(0x09));
        if (field09 != null) {
            setField(0x09, 1, field09);
        }

        // Merge field 0x0A (List<GroupEntry>)
        List<GroupEntry> field0a = SerializableRecord.concatLists(
            (List<GroupEntry>) mergeTarget.getValue2(0x0a),
            (List<GroupEntry>) getValue2(0x0a));
        if (field0a != null) {
            setField(0x0a, 1, field0a);
        }

        // Merge field 0x0B (Map)
        Map field0b = SerializableRecord.mergeMessageMaps(
            (Map) mergeTarget.getValue2(0x0b),
            (Map) getValue2(0x0b));
        // The only map merge; getEntryList reads this field.
        if (field0b != null) {
            setField(0x0b, 1, field0b);
        }

        // Merge field 0x0C (List<BindingEntry>)
        List<BindingEntry> field0c = SerializableRecord.concatLists(
            (List<BindingEntry>) mergeTarget.getValue2(0x0c),
            (List<BindingEntry>) getValue2(0x0c));
        if (field0c != null) {
            setField(0x0c, 1, field0c);
        }

        // Merge field 0x0D (List<FilterEntry>)
        List<FilterEntry> field0d = SerializableRecord.concatLists(
            (List<FilterEntry>) mergeTarget.getValue2(0x0d),
            (List<FilterEntry>) getValue2(0x0d));
        if (field0d != null) {
            setField(0x0d, 1, field0d);
        }

        // Merge field 0x0E (List<SlotEntry>)
        List<SlotEntry> field0e = SerializableRecord.concatLists(
            (List<SlotEntry>) mergeTarget.getValue2(0x0e),
            (List<SlotEntry>) getValue2(0x0e));
        if (field0e != null) {
            setField(0x0e, 1, field0e);
        }

        // Merge field 0x0F (List<EventEntry>)
        List<EventEntry> field0f = SerializableRecord.concatLists(
            (List<EventEntry>) mergeTarget.getValue2(0x0f),
            (List<EventEntry>) getValue2(0x0f));
        if (field0f != null) {
            setField(0x0f, 1, field0f);
        }

        // Merge field 0x10 (List)
        List field10 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x10),
            (List) getValue2(0x10));
        if (field10 != null) {
            setField(0x10, 1, field10);
        }

        // Merge field 0x11 (List)
        List field11 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x11),
            (List) getValue2(0x11));
        if (field11 != null) {
            setField(0x11, 1, field11);
        }

        // Merge field 0x12 (List<BlockEntry>)
        List<BlockEntry> field12 = SerializableRecord.concatLists(
            (List<BlockEntry>) mergeTarget.getValue2(0x12),
            (List<BlockEntry>) getValue2(0x12));
        if (field12 != null) {
            setField(0x12, 1, field12);
        }

        // Merge field 0x13 (ConfigEntry - single message)
        ConfigEntry field13 = SerializableRecord.mergeMessages(
            (ConfigEntry) mergeTarget.getValue2(0x13),
            (ConfigEntry) getValue2(0x13));
        // Field 0x13 is the one getOrCreateConfig creates on demand.
        if (field13 != null) {
            setField(0x13, 1, field13);
        }

        // Merge field 0x14 (List)
        List field14 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x14),
            (List) getValue2(0x14));
        if (field14 != null) {
            setField(0x14, 1, field14);
        }

        // Merge field 0x15 (List<TagEntry>)
        List<TagEntry> field15 = SerializableRecord.concatLists(
            (List<TagEntry>) mergeTarget.getValue2(0x15),
            (List<TagEntry>) getValue2(0x15));
        if (field15 != null) {
            setField(0x15, 1, field15);
        }

        // Merge field 0x16 (List)
        List field16 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x16),
            (List) getValue2(0x16));
        if (field16 != null) {
            setField(0x16, 1, field16);
        }

        // Merge field 0x17 (SingleLongRecord)
        SingleLongRecord field17 = SerializableRecord.mergeMessages(
            (SingleLongRecord) mergeTarget.getValue2(0x17),
            (SingleLongRecord) getValue2(0x17));
        // Field 0x17 is the third single-message field, and no getter in this class reads it.
        if (field17 != null) {
            setField(0x17, 1, field17);
        }

        // Merge field 0x18 (List<TableSchema>)
        List<TableSchema> field18 = SerializableRecord.concatLists(
            (List<TableSchema>) mergeTarget.getValue2(0x18),
            (List<TableSchema>) getValue2(0x18));
        if (field18 != null) {
            setField(0x18, 1, field18);
        }

        // Merge field 0x19 (List)
        List field19 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x19),
            (List) getValue2(0x19));
        if (field19 != null) {
            setField(0x19, 1, field19);
        }

        // Merge field 0x1A (List<MergeableMessage>)
        List<MergeableMessage> field1a = SerializableRecord.concatLists(
            (List<MergeableMessage>) mergeTarget.getValue2(0x1a),
            (List<MergeableMessage>) getValue2(0x1a));
        if (field1a != null) {
            setField(0x1a, 1, field1a);
        }

        // Merge field 0x1B (List)
        List field1b = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x1b),
            (List) getValue2(0x1b));
        if (field1b != null) {
            setField(0x1b, 1, field1b);
        }

        // Merge field 0x1C (List)
        List field1c = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x1c),
            (List) getValue2(0x1c));
        if (field1c != null) {
            setField(0x1c, 1, field1c);
        }

        // Merge field 0x1D (SectionEntry - single message)
        SectionEntry field1d = SerializableRecord.mergeMessages(
            (SectionEntry) mergeTarget.getValue2(0x1d),
            (SectionEntry) getValue2(0x1d));
        // Field 0x1d is the one getOrCreateSection creates on demand.
        if (field1d != null) {
            setField(0x1d, 1, field1d);
        }

        // Merge field 0x1E (List)
        List field1e = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x1e),
            (List) getValue2(0x1e));
        if (field1e != null) {
            setField(0x1e, 1, field1e);
        }

        // Merge field 0x1F (List)
        List field1f = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x1f),
            (List) getValue2(0x1f));
        if (field1f != null) {
            setField(0x1f, 1, field1f);
        }

        // Merge field 0x20 (List)
        List field20 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x20),
            (List) getValue2(0x20));
        if (field20 != null) {
            setField(0x20, 1, field20);
        }

        // Merge field 0x21 (List)
        List field21 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x21),
            (List) getValue2(0x21));
        if (field21 != null) {
            setField(0x21, 1, field21);
        }

        // Merge field 0x22 (List)
        List field22 = SerializableRecord.concatLists(
            (List) mergeTarget.getValue2(0x22),
            (List) getValue2(0x22));
        if (field22 != null) {
            setField(0x22, 1, field22);
        }

        // Merge field 0x23 (List<ValueEntry>)
        List<ValueEntry> field23 = SerializableRecord.concatLists(
            (List<ValueEntry>) mergeTarget.getValue2(0x23),
            (List<ValueEntry>) getValue2(0x23));
        if (field23 != null) {
            setField(0x23, 1, field23);
        }

        // Merge field 0x24 (List<BookmarkEntry>)
        List<BookmarkEntry> field24 = SerializableRecord.concatLists(
            (List<BookmarkEntry>) mergeTarget.getValue2(0x24),
            (List<BookmarkEntry>) getValue2(0x24));
        if (field24 != null) {
            setField(0x24, 1, field24);
        }

        // Merge field 0x25 (List<OptionEntry>)
        List<OptionEntry> field25 = SerializableRecord.concatLists(
            (List<OptionEntry>) mergeTarget.getValue2(0x25),
            (List<OptionEntry>) getValue2(0x25));
        if (field25 != null) {
            setField(0x25, 1, field25);
        }

        // Merge field 0x26 (List<ProtoMessageTable>)
        List<ProtoMessageTable> field26 = SerializableRecord.concatLists(
            (List<ProtoMessageTable>) mergeTarget.getValue2(0x26),
            (List<ProtoMessageTable>) getValue2(0x26));
        if (field26 != null) {
            setField(0x26, 1, field26);
        }

        // Merge field 0x27 (List<RefEntry>)
        List<RefEntry> field27 = SerializableRecord.concatLists(
            (List<RefEntry>) mergeTarget.getValue2(0x27),
            (List<RefEntry>) getValue2(0x27));
        if (field27 != null) {
            setField(0x27, 1, field27);
        }

        // Merge field 0x28 (List<HeaderEntry>)
        List<HeaderEntry> field28 = SerializableRecord.concatLists(
            (List<HeaderEntry>) mergeTarget.getValue2(0x28),
            (List<HeaderEntry>) getValue2(0x28));
        if (field28 != null) {
            setField(0x28, 1, field28);
        }

        // Merge field 0x29 (List<ChildEntry>)
        List<ChildEntry> field29 = SerializableRecord.concatLists(
            (List<ChildEntry>) mergeTarget.getValue2(0x29),
            (List<ChildEntry>) getValue2(0x29));
        if (field29 != null) {
            setField(0x29, 1, field29);
        }

        // Merge field 0x2A (List<MessageDescriptor>)
        List<MessageDescriptor> field2a = SerializableRecord.concatLists(
            (List<MessageDescriptor>) mergeTarget.getValue2(0x2a),
            (List<MessageDescriptor>) getValue2(0x2a));
        if (field2a != null) {
            setField(0x2a, 1, field2a);
        }

        // Merge field 0x2B (List<String>)
        List<String> field2b = SerializableRecord.concatLists(
            (List<String>) mergeTarget.getValue2(0x2b),
            (List<String>) getValue2(0x2b));
        if (field2b != null) {
            setField(0x2b, 1, field2b);
        }

        // Merge field 0x2C (List<ShapeEntry>)
        List<ShapeEntry> field2c = SerializableRecord.concatLists(
            (List<ShapeEntry>) mergeTarget.getValue2(0x2c),
            (List<ShapeEntry>) getValue2(0x2c));
        if (field2c != null) {
            setField(0x2c, 1, field2c);
        }

        // Merge field 0x2D (List<RuleEntry>)
        List<RuleEntry> field2d = SerializableRecord.concatLists(
            (List<RuleEntry>) mergeTarget.getValue2(0x2d),
            (List<RuleEntry>) getValue2(0x2d));
        if (field2d != null) {
            setField(0x2d, 1, field2d);
        }

        // Returns the receiver, not other, so the merged values live in this record.
        return this;
    }
}
