package unnamed;

/**
 * Gives adapters only for classes assignable to a0. hasAdapter applies the same test, so callers
 * can check before calling getAdapter.
 */
public final class MessageInfoFactory2 implements AdapterRegistry {
    public static final MessageInfoFactory2 instance = new MessageInfoFactory2();

    @Override // unnamed.AdapterRegistry
    public final Adapter2 getAdapter(Class<?> cls) {
        // Other classes are rejected with an IllegalArgumentException naming the class.
        if (!com.google.android.gms.internal.vision.a0.class.isAssignableFrom(cls)) {
            String name = cls.getName();
            throw new IllegalArgumentException(name.length() != 0
                    ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            return (Adapter2) com.google.android.gms.internal.vision.a0.f(cls.asSubclass(com.google.android.gms.internal.vision.a0.class)).i(3);
        } catch (Exception e) {
            String name2 = cls.getName();
            throw new RuntimeException(name2.length() != 0
                    ? "Unable to get message info for ".concat(name2) : new String("Unable to get message info for "), e);
        }
    }

    @Override // unnamed.AdapterRegistry
    public final boolean hasAdapter(Class<?> cls) {
        return com.google.android.gms.internal.vision.a0.class.isAssignableFrom(cls);
    }
}
