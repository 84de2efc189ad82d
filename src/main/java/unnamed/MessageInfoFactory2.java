/*
 * Resolves a message class to its schema adapter by asking the class's default instance to build
 * its message info.
 */
package unnamed;

/**
 * Gives adapters only for classes assignable to GeneratedMessage. hasAdapter applies the same test, so callers
 * can check before calling getAdapter.
 */
public final class MessageInfoFactory2 implements AdapterRegistry {
    public static final MessageInfoFactory2 instance = new MessageInfoFactory2();

    @Override // unnamed.AdapterRegistry
    public final Adapter2 getAdapter(Class<?> cls) {
        if (!GeneratedMessage.class.isAssignableFrom(cls)) {
            String name = cls.getName();
            // Both branches give the prefix followed by the class name, since an empty name would
            // leave the prefix alone anyway.
            throw new IllegalArgumentException(name.length() != 0
                    ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            // Any failure here is rethrown unchecked with the class name and the cause kept. That
            // covers getting the default instance, invoking BUILD_MESSAGE_INFO and the cast to
            // Adapter2.
            return (Adapter2) GeneratedMessage.getDefaultInstance(cls.asSubclass(GeneratedMessage.class)).invoke(GeneratedMessage.MethodToInvoke.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            String name2 = cls.getName();
            throw new RuntimeException(name2.length() != 0
                    ? "Unable to get message info for ".concat(name2) : new String("Unable to get message info for "), e);
        }
    }

    @Override // unnamed.AdapterRegistry
    public final boolean hasAdapter(Class<?> cls) {
        // This returns true for GeneratedMessage itself and for any subclass. A true result does
        // not rule out the RuntimeException from getAdapter.
        return GeneratedMessage.class.isAssignableFrom(cls);
    }
}
