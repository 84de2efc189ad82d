package unnamed;

import com.google.protobuf.MessageLite;

/**
 * What a message class's schema says (AdapterRegistry hands one out per message class;
 * RawMessageInfo reads it from the encoded schema string): its syntax, whether it is a message
 * set, and its default instance.
 */
public interface Adapter2 {
    /** 1 or 2: the syntax the message was declared in. */
    int getSyntax();

    boolean hasMessageSetFlag();

    MessageLite getDefaultInstance();
}
