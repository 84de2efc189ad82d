/*
 * Holds a shared extension registry and an extension schema built once, at class load, by
 * reflectively calling the no-argument constructor of the protobuf full schema class.
 */
package unnamed;

public final class ExtensionSchemaHolder {
    public static final ExtensionRegistry extensionRegistry =
            new ExtensionRegistry();

    public static final ExtensionSchema<?> extensionSchema;

    static {
        ExtensionSchema<?> schemaInstance = null;
        try {
            schemaInstance = (ExtensionSchema<?>) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (Exception e) {
            // Left null when the class cannot be loaded or instantiated
        }
        // Callers must allow for a null schema.
        extensionSchema = schemaInstance;
    }
}
