/*
 * A byte segment kept in a circular doubly linked list, where data from pos up to limit holds the
 * unread bytes. The no-argument constructor creates an owning segment with a fresh 8192-byte
 * array. split() returns a non-owning view over the same array and marks both segments shared.
 * writeTo moves bytes from this segment into an owning sink and compacts the sink first when
 * needed.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public int limit;
    public final boolean owner;
    public int pos;
    public BufferSegment prev;
    public BufferSegment next;
    public boolean shared;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Unlinks this segment and returns its successor, or null when the segment was alone in the
     * ring with next pointing back to itself.
     */
    public final BufferSegment pop() {
        BufferSegment next = this.next;
        BufferSegment segment = null;
        if (next != this) {
            segment = next;
        }
        BufferSegment prev = this.prev;
        prev.next = this.next;
        this.next.prev = prev;
        this.next = null;
        this.prev = null;
        return segment;
    }

    /**
     * Inserts the segment directly after this one, so this segment's next link must already be
     * set.
     */
    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    public final BufferSegment split() {
        // Because the array is now shared, a later writeTo cannot compact this segment in place.
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(BufferSegment sink, int len) {
        // Only a segment that owns its array can receive bytes, so views made by split() are
        // rejected.
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write".toString());
        }
        int limit = sink.limit + len;
        byte[] data = sink.data;
        // If appending would pass 8192, the unread bytes are moved to the start of the sink. This
        // is allowed only when the sink is unshared and its unread bytes plus len fit in 8192. For
        // example, pos 6000, limit 8000 and len 1000 compact to limit 2000, and the write then
        // leaves limit 3000.
        if (limit > 8192) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            if ((limit - sink.pos) > 8192) {
                throw new IllegalArgumentException();
            }
            byte[] buffer = sink.data;
            kotlin.collections.ArraysKt.copyInto(buffer, buffer, 0, sink.pos, sink.limit);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        int destPos = sink.limit;
        int srcPos = this.pos;
        System.arraycopy(this.data, srcPos, data, destPos, len + srcPos - srcPos);
        sink.limit += len;
        this.pos += len;
    }
}
