package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Five-field message: key mappings in 0, lists in 1, 2 and 4, and options in 3.
 */
public final class MappingConfigMessage extends ProtoMessage {
    public static final FieldType[] fieldTypes;
    public static final ColumnFormat[] columnFormats;

    static {
        FieldType[] types = new FieldType[5];
        types[0] = FieldType.DEFAULT;
        types[1] = FieldType.DEFAULT;
        types[2] = FieldType.DEFAULT;
        types[3] = FieldType.DEFAULT;
        types[4] = FieldType.DEFAULT;
        fieldTypes = types;
        ColumnFormat[] formats = new ColumnFormat[5];
        formats[0] = ColumnFormat.DEFAULT;
        formats[1] = ColumnFormat.DEFAULT;
        formats[2] = ColumnFormat.DEFAULT;
        formats[3] = ColumnFormat.DEFAULT;
        formats[4] = ColumnFormat.DEFAULT;
        columnFormats = formats;
    }

    /**
     * Stores new empty options on first access, so it never returns null, and later calls return
     * the same stored object.
     */
    public final OptionsMessage getOrCreateOptions(OptionsFactory optionsFactory) {
        OptionsMessage options = (OptionsMessage) get(3);
        if (options != null) {
            return options;
        } else {
            set(3, 1, new MutableOptions());
            return (OptionsMessage) get(3);
        }
    }

    public final Map<String, MappingEntry> getMappings() {
        Map map = (Map) get(0);
        // Read-only view of the stored map; null means the field is unset, not that it is empty.
        return map != null ? Collections.unmodifiableMap(map) : null;
    }

    public final List<Descriptor> getDescriptorList() {
        List list = (List) get(2);
        return list != null ? Collections.unmodifiableList(list) : null;
    }

    public final List<Spec> getSpecs() {
        List list = (List) get(4);
        return list != null ? Collections.unmodifiableList(list) : null;
    }

    /**
     * Unlike the other getters this never returns null: an unset or empty field is replaced by a
     * new stored empty list.
     */
    public final ProtoMessage.ListView getSpecList() {
        List list = (List) get(1);
        if (list != null && !list.isEmpty()) {
            return new ProtoMessage.ListView<>(1, list);
        }
        ArrayList newList = new ArrayList<>();
        set(1, 1, newList);
        return new ProtoMessage.ListView<>(1, newList);
    }

    public MappingConfigMessage() {
        super(1415, 1, 5);
    }

    @Override
    public final FieldType getFieldType(int i) {
        return fieldTypes[i];
    }

    @Override
    public final ColumnFormat getColumnFormat(int i) {
        return columnFormats[i];
    }

    @Override
    public final ProtoMessage merge(ProtoMessage message) {
        // Throws ClassCastException unless the argument is a MappingConfigMessage.
        ProtoMessage other = (MappingConfigMessage) message;
        Map mappings = ProtoMessage.mergeMap((Map) other.get(0), (Map) this.get(0));
        // A null merge result leaves the current field value unchanged.
        if (mappings != null) {
            set(0, 1, mappings);
        }

        List specList = ProtoMessage.mergeList((List) other.get(1), (List) this.get(1));
        if (specList != null) {
            set(1, 1, specList);
        }

        List descriptors = ProtoMessage.mergeList((List) other.get(2), (List) this.get(2));
        if (descriptors != null) {
            set(2, 1, descriptors);
        }

        // Options merge as a nested message; the other fields merge as a map or as lists.
        OptionsMessage options = ProtoMessage.mergeMessage((OptionsMessage) other.get(3), (OptionsMessage) this.get(3));
        if (options != null) {
            set(3, 1, options);
        }

        List specs = ProtoMessage.mergeList((List) other.get(4), (List) this.get(4));
        if (specs != null) {
            set(4, 1, specs);
        }

        // Merges in place and returns this instance.
        return this;
    }

    /**
     * Copies only mappings and options into target; target's fields 1, 2 and 4 are left as they
     * were.
     */
    public final void copyInto(MappingConfigMessage target, OptionsFactory optionsFactory) {
        if (this.get(0) != null) {
            // Expects a HashMap in field 0; any other Map type throws ClassCastException.
            HashMap map = (HashMap) this.get(0);
            HashMap copy = new HashMap<>(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Each entry gets a new MappingEntry, so target does not share entry objects with
                // this message; only its two flags are carried over.
                ProtoMessage entryCopy = new MappingEntry();
                String key = (String) entry.getKey();
                ProtoMessage value = (MappingEntry) entry.getValue();
                if (value.get(0) != null) {
                    entryCopy.set(0, 1, (Boolean) value.get(0));
                }
                if (value.get(1) != null) {
                    entryCopy.set(1, 1, (Boolean) value.get(1));
                }
                copy.put(key, entryCopy);
            }
            // Replaces target's mappings instead of merging them.
            target.set(0, 1, copy);
        }

        if (this.get(3) != null) {
            ProtoMessage options = (OptionsMessage) this.get(3);
            // Option fields 0 to 12 are copied one at a time; a field unset here stays unset in
            // the copy.
            ProtoMessage optionsCopy = new MutableOptions();
            if (options.get(0) != null) {
                optionsCopy.set(0, 1, (Boolean) options.get(0));
            }

            if (options.get(1) != null) {
                optionsCopy.set(1, 1, (Long) options.get(1));
            }

            if (options.get(2) != null) {
                optionsCopy.set(2, 1, (Boolean) options.get(2));
            }

            if (options.get(3) != null) {
                optionsCopy.set(3, 1, (Boolean) options.get(3));
            }

            if (options.get(4) != null) {
                optionsCopy.set(4, 1, (Boolean) options.get(4));
            }

            if (options.get(5) != null) {
                optionsCopy.set(5, 1, (Boolean) options.get(5));
            }

            if (options.get(6) != null) {
                optionsCopy.set(6, 1, (Boolean) options.get(6));
            }

            if (options.get(7) != null) {
                optionsCopy.set(7, 1, (Boolean) options.get(7));
            }

            if (options.get(8) != null) {
                optionsCopy.set(8, 1, (Boolean) options.get(8));
            }

            if (options.get(9) != null) {
                optionsCopy.set(9, 1, (OptionsSchedule) options.get(9));
            }

            if (options.get(10) != null) {
                optionsCopy.set(10, 1, (Boolean) options.get(10));
            }

            if (options.get(11) != null) {
                optionsCopy.set(11, 1, (Boolean) options.get(11));
            }

            if (options.get(12) != null) {
                optionsCopy.set(12, 1, (OptionsLimits) options.get(12));
            }

            // Replaces target's options instead of merging them.
            target.set(3, 1, optionsCopy);
        }
    }
}
