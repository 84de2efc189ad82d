package unnamed;

/**
 * Gives the message info of generated message classes (GeneratedMessage subclasses), which each
 * message's default instance builds on request (ProtoSchemaFactoryHolder's first source).
 */
public final class GeneratedMessageInfoSource implements MessageInfoSource {
    public static final GeneratedMessageInfoSource instance = new GeneratedMessageInfoSource();

    @Override
    public final boolean isSupported(Class<?> messageType) {
        return GeneratedMessage.class.isAssignableFrom(messageType);
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> messageType) {
        if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        try {
            return (MessageSchemaInfo) GeneratedMessage.getDefaultInstance(messageType.asSubclass(GeneratedMessage.class))
                    .invoke(GeneratedMessage.MethodToInvoke.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
