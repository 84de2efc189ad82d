/*
 * FULL_SCHEMA is created by reflection from a class looked up by name at class load, and is null
 * if the lookup or construction fails; LITE_SCHEMA is always created.
 */
package unnamed;

public final class ProtoSchemaRegistry {
    public static final ProviderFactory FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final MutableInstanceFactory LITE_SCHEMA = new MutableInstanceFactory();

    private static ProviderFactory loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (ProviderFactory) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

}
