package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Field values keyed by OrderedItem. Every value is checked against the key's Java type before it is
 * stored.
 */
public final class FieldSet {
    public final FieldArrayMap fields;
    public boolean isImmutable;
    public static final int ZERO_SIZE;

    static {

        ZERO_SIZE = 0;
        // Builds an immutable empty instance and keeps no reference to it.
        final FieldSet fieldSet = new FieldSet(0);
    }

    public FieldSet() {
        this.fields = new FieldArrayMap(16);
    }

    // Creates an empty set that is made immutable right away
    public FieldSet(final int n) {
        final FieldArrayMap fields = new FieldArrayMap(0);
        this.fields = fields;
        if (!this.isImmutable) {
            this.fields.makeImmutable();
            this.isImmutable = true;
        }
        if (!this.isImmutable) {
            this.fields.makeImmutable();
            this.isImmutable = true;
        }
    }

    /**
     * Throws IllegalArgumentException when the value's class does not fit the key's javaType
     * ordinal. Ordinals 0 and 7 take Integer, 1 Long, 2 Float, 3 Double, 4 Boolean, 5 String, 6
     * ByteSequence or byte[], and 8 MessageLite. Any other ordinal always fails. A null value
     * throws NullPointerException at getClass.
     */
    public static final void checkFieldType(final OrderedItem ubc, final Object o) {
        final FieldKind descriptor2 = ubc.getDescriptor();
        Charset charset = Charsets.DEFAULT;
        o.getClass();
        final JavaType kind = JavaType.INT;
        final int ordinal = descriptor2.javaType.ordinal();
        boolean b = false;
        switch (ordinal) {
            case 0: {
                b = (o instanceof Integer);
                break;
            }
            case 1: {
                b = (o instanceof Long);
                break;
            }
            case 2: {
                b = (o instanceof Float);
                break;
            }
            case 3: {
                b = (o instanceof Double);
                break;
            }
            case 4: {
                b = (o instanceof Boolean);
                break;
            }
            case 5: {
                b = (o instanceof String);
                break;
            }
            case 6: {
                if (!(o instanceof ByteSequence) && !(o instanceof byte[])) {
                    b = false;
                    break;
                }
                b = true;
                break;
            }
            case 7: {
                if (o instanceof Integer) {
                    b = true;
                    break;
                }
                b = false;
                break;
            }
            case 8: {
                if (o instanceof MessageLite) {
                    b = true;
                    break;
                }
                b = false;
                break;
            }
        }
        if (!b) {
            throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", ubc.getSortKey(), ubc.getDescriptor().javaType, o.getClass().getName()));
        }
    }

    public final void addField(final OrderedItem ubc, Object o) {
        // Keys with isComplete set take a List. It is copied into a new ArrayList, so later
        // changes by the caller do not reach this set. Every element is checked first, so one bad
        // element throws before anything is stored.
        if (ubc.isComplete()) {
            if (!(o instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
            final ArrayList list = new ArrayList();
            list.addAll((List) o);
            final int size = list.size();
            for (int i = 0; i < size; ++i) {
                checkFieldType(ubc, list.get(i));
            }
            o = list;
        } else {
            checkFieldType(ubc, o);
        }
        this.fields.putField(ubc, o);
    }

    /**
     * Whether every message value is initialized: a message field's message, or each message of a
     * repeated one. A lazily parsed message counts as initialized; other fields always do.
     */
    public final boolean isInitialized() {
        final Iterator<Map.Entry<Comparable, Object>> it = iterator();
        while (it.hasNext()) {
            final Map.Entry<Comparable, Object> entry = it.next();
            final OrderedItem key = (OrderedItem) entry.getKey();
            if (key.getDescriptor().javaType != JavaType.MESSAGE) {
                continue;
            }
            if (key.isComplete()) {
                for (final Object element : (List) entry.getValue()) {
                    if (!isMessageInitialized(element)) {
                        return false;
                    }
                }
            } else if (!isMessageInitialized(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static boolean isMessageInitialized(final Object value) {
        if (value instanceof MessageLite) {
            return ((MessageLite) value).isInitialized();
        }
        if (value instanceof LazyField) {
            return true;
        }
        throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
    }

    /**
     * The size of one extension written as a MessageSet item (the group of its type id and its
     * message bytes); a lazily parsed message is sized from its bytes. A MessageSet holds only
     * single message-typed extensions, so any other one throws IllegalStateException as it does
     * when written.
     */
    public static int getMessageSetSerializedSize(final Map.Entry entry) {
        final OrderedItem key = (OrderedItem) entry.getKey();
        final Object value = entry.getValue();
        if (key.getDescriptor().javaType != JavaType.MESSAGE || key.isComplete() || key.isPacked()) {
            throw new IllegalStateException("Found invalid MessageSet item.");
        }
        if (value instanceof LazyField) {
            return CodedOutputStream.computeRawMessageSetExtensionSize(key.getSortKey(), ((LazyField) value).toByteString());
        }
        return CodedOutputStream.computeMessageSetExtensionSize(key.getSortKey(), (MessageLite) value);
    }

    /** The fields as (key, value) entries: the array part in key order, then the overflow part. */
    public final Iterator<Map.Entry<Comparable, Object>> iterator() {
        return this.fields.entrySet().iterator();
    }

    public final FieldSet clone() {
        // The clone is always mutable, even when this set is immutable. Values go through addField
        // again, so lists are copied anew but their elements are shared.
        final FieldSet clone = new FieldSet();
        int i = 0;
        while (true) {
            final FieldArrayMap fields = this.fields;
            if (i >= fields.entries.size()) {
                break;
            }
            final Map.Entry entry = (Map.Entry) fields.entries.get(i);
            clone.addField((OrderedItem) entry.getKey(), entry.getValue());
            ++i;
        }
        // Overflow entries follow the array entries, and an empty iterable is used when there are
        // none.
        for (final Map.Entry entry2 : this.fields.overflowEntries.isEmpty() ? java.util.Collections.<Map.Entry>emptySet() : this.fields.overflowEntries.entrySet()) {
            clone.addField((OrderedItem) entry2.getKey(), entry2.getValue());
        }
        return clone;
    }

    public final boolean equals(final Object o) {
        // Equality and hashCode depend only on the stored fields, never on isImmutable.
        return this == o || (o instanceof FieldSet && this.fields.equals(((FieldSet)o).fields));
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }
}
