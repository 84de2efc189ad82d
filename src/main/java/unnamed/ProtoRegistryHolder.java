package unnamed;

public final class ProtoRegistryHolder {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> cls = null;
        try {
            // Left null when protobuf's ExtensionRegistry is not on the classpath, so callers must
            // check for null.
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException ignored) {
        }
        extensionRegistryClass = cls;
    }
}
