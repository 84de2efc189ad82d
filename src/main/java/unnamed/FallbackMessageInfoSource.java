package unnamed;

/**
 * The message info source used when the descriptor-based one cannot be loaded
 * (ProtoSchemaFactoryHolder): it supports no message type, so it is never asked for info.
 */
public final class FallbackMessageInfoSource implements MessageInfoSource {
    @Override
    public final boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
