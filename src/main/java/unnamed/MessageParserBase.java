package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

public abstract class MessageParserBase<MessageType extends MessageLite>
        implements TypedMessage<MessageType> {

    static {
        // Runs once, before any subclass finishes its own static initialization: makes sure the
        // shared empty extension registry exists before any parse.
        ExtensionRegistryLite.getEmptyRegistry();
    }
}
