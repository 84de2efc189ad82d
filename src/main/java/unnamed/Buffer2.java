package unnamed;

/**
 * Bytes held in a circular list of segments (head is the first; its prev is the last). size counts
 * the readable bytes of all segments.
 */
public final class Buffer2 {
    /** Bytes a segment holds at most. */
    private static final int SEGMENT_SIZE = 8192;

    public BufferSegment head;
    public long size;

    /**
     * The last segment, when it has room for minimumCapacity more bytes and may be written;
     * otherwise a new segment appended after it.
     */
    public BufferSegment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > SEGMENT_SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (head == null) {
            BufferSegment segment = new BufferSegment();
            head = segment;
            segment.prev = segment;
            segment.next = segment;
            return segment;
        }
        BufferSegment tail = head.prev;
        if (tail.limit + minimumCapacity > SEGMENT_SIZE || !tail.owner) {
            BufferSegment segment = new BufferSegment();
            tail.push(segment);
            tail = segment;
        }
        return tail;
    }
}
