/*
 * Wraps a StreamParser so its next vector is read as a DerSequence. toObject is the unchecked form
 * of loadObject: it rethrows an IOException as an IllegalStateException that carries only the
 * message.
 */
package unnamed;

import java.io.IOException;

public final class StreamSourceProvider implements ObjectSource {

    public final StreamParser source;

    public StreamSourceProvider(StreamParser source) {
        this.source = source;
    }

    @Override
    public final ByteBody loadObject() throws IOException {
        return new DerSequence(this.source.readVector());
    }

    @Override
    public final ByteBody toObject() {
        try {
            return loadObject();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
