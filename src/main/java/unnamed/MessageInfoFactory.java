package unnamed;

import com.google.android.gms.internal.cast.w0;

/**
 * Provides schema info only for subclasses of w0; INSTANCE is the shared instance.
 */
public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();
    @Override
    public final boolean isSupported(Class<?> messageType) {
        return w0.class.isAssignableFrom(messageType);
    }
    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> messageType) {
        // Unsupported types fail fast with the class name in the message.
        if (!w0.class.isAssignableFrom(messageType)) {
            String name = messageType.getName();
            throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            // Any failure here is rethrown as a RuntimeException naming the class, with the cause
            // attached.
            return (MessageSchemaInfo) w0.h(messageType.asSubclass(w0.class)).i(null, 3);
        } catch (Exception e) {
            String name = messageType.getName();
            throw new RuntimeException(name.length() != 0 ? "Unable to get message info for ".concat(name) : new String("Unable to get message info for "), e);
        }
    }
}
