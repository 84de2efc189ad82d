package unnamed;

/**
 * An optional ad extension shipped inside the app (AdsFacade's AdMob extension): instance is the
 * extension's entry object, null when the extension is not part of this build. Callers reach its
 * factory methods by reflection.
 */
public final class BundledModule {
    public final Object instance;

    public BundledModule(Object instance) {
        this.instance = instance;
    }

    public boolean isAvailable() {
        return instance != null;
    }
}
