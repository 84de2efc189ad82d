package unnamed;

import java.io.IOException;

/** Reads a container format from a source into the tracks of an output. */
public interface StreamExtractor {
    /** Whether the source looks like this extractor's format. */
    boolean sniff(ExtractorSource source) throws IOException;

    void init(ViewportListener output);

    /** Reads on from the source; the result tells whether to go on, seek or stop. */
    int next(ExtractorSource source, TimestampHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
