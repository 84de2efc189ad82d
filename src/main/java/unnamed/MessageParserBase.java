package unnamed;

public abstract class MessageParserBase<MessageType extends Message2>
        implements TypedMessage<MessageType> {

    static {
        // Runs once, before any subclass finishes its own static initialization.
        ExtensionRegistryLoader.load();
    }
}
