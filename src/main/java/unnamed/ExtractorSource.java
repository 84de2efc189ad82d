package unnamed;

import java.io.IOException;

/**
 * What an extractor reads its stream through: reads and skips move the position; peeks look
 * ahead of it without moving it, up to the peek position. Lengths are in bytes; the length of the
 * whole stream is C.LENGTH_UNSET when not known.
 */
public interface ExtractorSource {
    /** Up to length bytes; C.RESULT_END_OF_INPUT at the end of the input. */
    int read(byte[] target, int offset, int length) throws IOException;

    /** False when the input ended before any byte was read and allowEndOfInput is set. */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    int skip(int length) throws IOException;

    boolean skipFully(int length, boolean allowEndOfInput) throws IOException;

    void skipFully(int length) throws IOException;

    int peek(byte[] target, int offset, int length) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();
}
