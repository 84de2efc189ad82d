package unnamed;

import java.io.IOException;

/** The writing side of a message type's schema: writes a message's fields through a MessageWriter. */
public interface WriteSchema {
    void writeTo(Object message, MessageWriter writer) throws IOException;
}
