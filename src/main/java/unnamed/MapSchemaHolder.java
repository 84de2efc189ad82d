package unnamed;

/**
 * Holds one map schema for the full runtime, when that runtime is present, and one for the lite
 * runtime.
 */
public final class MapSchemaHolder {

    // Null when the full protobuf runtime is not on the classpath.
    public static final LazyMapMerger fullSchema = loadSchemaForFullRuntime();
    public static final LazyMapMerger liteSchema = new LazyMapMerger();

    private static LazyMapMerger loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            return (LazyMapMerger) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
