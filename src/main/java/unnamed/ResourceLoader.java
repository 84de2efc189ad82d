package unnamed;

/** Loads resources for the app's own screens (not the engine's org.chromium.ui.resources one). */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    /** Hears of loaded resources; its users call nothing through this type (ChangeDispatcher is one). */
    public interface Listener {
    }
}
