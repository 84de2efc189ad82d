/*
 * Holds two parallel arrays of equal length, one value and one serializer per slot, plus a mutable
 * index that starts at 0, all tied to a parent owner.
 */
package unnamed;

public final class FieldBuffer {
    public final BufferOwner parent;
    public final Object[] values;
    public final ValueSerializer<Object>[] serializers;
    public int index;

    public FieldBuffer(BufferOwner parent, int count) {
        this.parent = parent;
        this.values = new Object[count];
        this.serializers = new ValueSerializer[count];
    }
}
