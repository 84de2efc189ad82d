/*
 * Walks a compact schema description of a message class. A SchemaReader over the info string
 * yields integers, and the objects array supplies field names and per-field objects. The
 * constructor reads the header counts and moves objectIndex past the leading objects. Each advance
 * call then reads one field entry into the current-field members, returning false once the string
 * is used up. Every object goes through nextObject, so objects must be listed in exactly the order
 * advance asks for them.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Arrays;

public final class MessageInfo {

    public final Class<?> messageClass;

    public final int flags;

    public final SchemaReader reader;

    public final Object[] objects;

    public int objectIndex;

    // Counts read from the info header
    public final int fieldCount;
    public final int fieldsWithPresence;
    public final int oneofCount;
    public final int mapCount;
    public final int extensionCount;
    public final int repeatedCount;
    public final int checkedCount;
    public final int requiredCount;
    public final int[] repeatedFieldOffsets;

    // Tracking fields
    public int minFieldNumber = Integer.MAX_VALUE;
    public int maxFieldNumber = Integer.MIN_VALUE;
    public int readCount = 0;
    public int repeatedIndex;

    // Current field properties
    public int fieldNumber;
    public int flagsRaw;
    public int fieldType;
    public int presenceIndex;
    public int presenceMask;
    public Field field;

    // Associated objects
    public Object fieldValue;
    public Object enumVerifier;
    public Object pendingValue;

    /**
     * The header is read in this order: flags, then field count, then nine more values, which are
     * read only when the count is nonzero and end with the size of repeatedFieldOffsets. With a
     * zero field count every other count is zero, the array stays null and objectIndex stays 0.
     */
    public MessageInfo(final Class<?> messageClass, final String info, final Object[] objects) {
        this.messageClass = messageClass;
        this.reader = new SchemaReader(info);
        this.objects = objects;

        this.flags = reader.next();
        this.fieldCount = reader.next();

        if (fieldCount == 0) {
            this.fieldsWithPresence = 0;
            this.oneofCount = 0;
            this.mapCount = 0;
            this.extensionCount = 0;
            this.repeatedCount = 0;
            this.checkedCount = 0;
            this.requiredCount = 0;
            this.repeatedFieldOffsets = null;
            return;
        }

        this.fieldsWithPresence = reader.next();
        final int arrayObjectIndex = reader.next();
        this.oneofCount = reader.next();
        this.mapCount = reader.next();
        this.repeatedCount = reader.next();
        this.checkedCount = reader.next();
        this.extensionCount = reader.next();
        this.requiredCount = reader.next();
        // This ninth value, not the repeatedCount field read earlier, sizes repeatedFieldOffsets;
        // zero leaves the array null.
        final int repeatedCount = reader.next();
        this.repeatedFieldOffsets = repeatedCount != 0 ? new int[repeatedCount] : null;
        this.objectIndex = arrayObjectIndex + (fieldsWithPresence << 1); // two objects are skipped per entry of the first count
    }

    /**
     * Tries a direct lookup, then a scan of every declared field, and finally throws a
     * RuntimeException that lists the known fields; inherited fields are not searched.
     */
    public static Field findField(final Class<?> messageClass, final String fieldName) {
        try {
            return messageClass.getDeclaredField(fieldName);
        } catch (final NoSuchFieldException e) {
            // Fall through
        }
        final Field[] fields = messageClass.getDeclaredFields();
        for (final Field field : fields) {
            if (fieldName.equals(field.getName())) {
                return field;
            }
        }
        final String className = messageClass.getName();
        final String fieldArray = Arrays.toString(fields);
        StringBuilder errorMessage = new StringBuilder();
        errorMessage.append("Field ")
                .append(fieldName)
                .append(" for ")
                .append(className)
                .append(" not found. Known fields are ")
                .append(fieldArray);
        throw new RuntimeException(errorMessage.toString());
    }

    /**
     * Each entry starts with the field number and a flags word whose low byte is the field type;
     * what follows depends on that type. For example, flagsRaw 0x412 gives fieldType 0x12 and,
     * since bit 0x400 is set, also records the field number.
     */
    public final boolean advance() {
        if (!(reader.position < reader.info.length())) {
            return false;
        }
        fieldNumber = reader.next();
        flagsRaw = reader.next();
        fieldType = flagsRaw & 0xFF;

        // Track field number bounds
        if (fieldNumber < minFieldNumber) {
            minFieldNumber = fieldNumber;
        }
        if (fieldNumber > maxFieldNumber) {
            maxFieldNumber = fieldNumber;
        }

        // List type bounds are read here without further use
        if (fieldType != FieldType3.MAP.id && fieldType >= FieldType3.DOUBLE_LIST.id) {
            int groupListType = FieldType3.GROUP_LIST.id;
        }

        readCount++;
        Class<?> holderClass = PlatformDetector.memoryClass;

        // Compares the field number range with the read count; the result is not used
        if (fieldNumber >= 40) {
            long range = (long)fieldNumber - (long)minFieldNumber + 1 + 9;
            long optimalRange = (readCount + 3L) * 3L + (2L * readCount + 3L);
            int rangeComparison = Long.compare(range, optimalRange);
        }

        // Record field numbers flagged with 0x400
        if ((flagsRaw & 0x400) != 0) {
            // The header's size value must be at least the number of entries flagged 0x400,
            // because a null or full array makes this store throw.
            repeatedFieldOffsets[repeatedIndex++] = fieldNumber;
        }

        // Reset per-field objects
        fieldValue = null;
        enumVerifier = null;
        pendingValue = null;

        // Read auxiliary data for oneof fields
        if (fieldType > FieldType3.MAP.id) {
            presenceIndex = reader.next();
            if (fieldType == FieldType3.MESSAGE.id + 51 || fieldType == FieldType3.GROUP.id + 51) {
                fieldValue = nextObject();
                return true;
            } else if (fieldType == FieldType3.ENUM.id + 51 && (flags & 1) == 1) {
                enumVerifier = nextObject();
                return true;
            }
            return true;
        }

        // Process regular field
        final String fieldName = (String) nextObject();
        field = findField(messageClass, fieldName);

        // Read the presence mask when flag bit 0 is set
        if ((flags & 1) == 1 && fieldType <= FieldType3.GROUP.id) {
            // When this is skipped, presenceMask keeps the previous entry's value.
            presenceMask = reader.next();
        }

        // Handle special field types
        if (fieldType == FieldType3.MESSAGE.id || fieldType == FieldType3.GROUP.id) {
            fieldValue = field.getType();
        } else if (fieldType == FieldType3.MESSAGE_LIST.id || fieldType == FieldType3.GROUP_LIST.id) {
            fieldValue = nextObject();
        } else if (fieldType == FieldType3.ENUM.id || fieldType == FieldType3.ENUM_LIST.id || fieldType == FieldType3.ENUM_LIST_PACKED.id) {
            if ((flags & 1) == 1) {
                enumVerifier = nextObject();
            }
        } else if (fieldType == FieldType3.MAP.id) {
            // Map entries always consume one object, plus a second when flagsRaw has bit 0x800.
            pendingValue = nextObject();
            if ((flagsRaw & 0x800) != 0) {
                enumVerifier = nextObject();
            }
        }

        return true;
    }

    public final Object nextObject() {
        return objects[objectIndex++];
    }
}
