package unnamed;

/**
 * An optional ad extension delivered as a dynamic module: instance is the module's entry object,
 * null when the module is not installed. Callers reach its factory methods by reflection.
 */
public final class DynamicModule {
    public final Object instance;

    public DynamicModule(Object instance) {
        this.instance = instance;
    }

    public boolean isAvailable() {
        return instance != null;
    }
}
