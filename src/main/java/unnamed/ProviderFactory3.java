package unnamed;

import com.google.protobuf.MessageLite;

/** Makes a new mutable message from a message type's default instance (the runtime copy's schema). */
public interface ProviderFactory3 {
    GeneratedMessage create(MessageLite defaultInstance);
}
