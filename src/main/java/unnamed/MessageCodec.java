package unnamed;

import java.io.IOException;

/** Writes a message's fields through a CodedOutputWriter (CodedOutputWriter.writeGroup). */
public interface MessageCodec {
    void writeTo(Object message, CodedOutputWriter writer) throws IOException;
}
