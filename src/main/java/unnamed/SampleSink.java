package unnamed;

/**
 * Reads the payload of whole sections (as ChunkDecoder reassembles them from packets) into the
 * tracks it creates.
 */
public interface SampleSink {
    /** Sets the reader up: its timestamps go through the adjuster, its tracks to the output. */
    void init(TimestampAdjuster timestampAdjuster, ViewportListener output, Connection2.IdSequence idGenerator);

    /** Reads one complete section, from the reader's position up to its limit. */
    void consume(ByteReader sectionData);
}
