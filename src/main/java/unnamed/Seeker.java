package unnamed;

/**
 * A SeekMap that can also give the time of a byte position and where the stream's data ends.
 */
public interface Seeker extends SeekMap {
    long getTimeUs(long position);

    long getDataEndPosition();
}
