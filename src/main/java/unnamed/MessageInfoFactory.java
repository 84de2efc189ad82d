/*
 * Schema info comes from invoking BUILD_MESSAGE_INFO on the type's default instance.
 * messageInfoFor throws IllegalArgumentException for any type that isSupported rejects.
 */
package unnamed;

/**
 * Provides schema info only for subclasses of GeneratedMessage; INSTANCE is the shared instance.
 */
public final class MessageInfoFactory implements MessageInfoSource {
    /**
     * Shared instance; the class holds no other state.
     */
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();
    @Override
    public final boolean isSupported(Class<?> messageType) {
        return GeneratedMessage.class.isAssignableFrom(messageType);
    }
    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> messageType) {
        if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            String name = messageType.getName();
            throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            // Any failure while fetching the default instance or building the info is rethrown as
            // a RuntimeException that names the type and keeps the cause.
            return (MessageSchemaInfo) GeneratedMessage.getDefaultInstance(messageType.asSubclass(GeneratedMessage.class)).invoke(GeneratedMessage.MethodToInvoke.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            String name = messageType.getName();
            throw new RuntimeException(name.length() != 0 ? "Unable to get message info for ".concat(name) : new String("Unable to get message info for "), e);
        }
    }
}
