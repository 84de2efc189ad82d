package unnamed;

import java.util.Arrays;

/**
 * The fields of a parsed message its schema does not know, kept as read so they are not lost:
 * each is its tag (field number << 3 | wire type) and its value (Long, Integer, a byte string or
 * a nested set). DEFAULT is the shared empty set and must not be written to; a message gets its
 * own set before parsing stores anything.
 */
public final class UnknownFieldSet {
    public static final UnknownFieldSet DEFAULT = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean isMutable;

    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    private UnknownFieldSet(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    /** Adds one field; the arrays grow by half when full. */
    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int newLength = count + (count < 4 ? 8 : count >> 1);
            tags = Arrays.copyOf(tags, newLength);
            objects = Arrays.copyOf(objects, newLength);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    /** After this no field can be added (the message is frozen). */
    public void makeImmutable() {
        isMutable = false;
    }
}
