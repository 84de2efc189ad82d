package unnamed;

/**
 * Keeps segments a buffer no longer needs, up to 64 KiB of them, so their arrays can be handed out
 * again. Shared segments are not kept: another segment still reads their bytes.
 */
public final class SegmentRecycler {
    /** The most bytes kept, eight segments of 8192 bytes. */
    public static final long MAX_SIZE = 65536L;

    public static BufferSegment next;
    public static long byteCount;

    private SegmentRecycler() {
    }

    /** Keeps the unlinked segment, emptied, unless it is shared or the pool is full. */
    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) {
            return;
        }
        synchronized (SegmentRecycler.class) {
            if (byteCount + 8192 > MAX_SIZE) {
                return;
            }
            byteCount += 8192;
            segment.next = next;
            segment.limit = 0;
            segment.pos = 0;
            next = segment;
        }
    }
}
