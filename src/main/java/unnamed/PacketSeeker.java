package unnamed;

/**
 * Seeks in an ogg stream by its pages' granule positions: readSeekOffset gives where the next read
 * should go (a negative value -(position + 2) for a pending seek, or -1 when there is none),
 * createSeekMap the stream's seek map once it is known, and startSeek asks for a seek to the granule.
 */
public interface PacketSeeker {
    long readSeekOffset(InputSource input);

    SeekMap createSeekMap();

    void startSeek(long targetGranule);
}
