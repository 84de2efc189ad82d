package unnamed;

/** The application's search engine manager, once it has been made at start-up. */
public final class AppSearchHolder {
    public static SearchEngineManager instance;

    private AppSearchHolder() {
    }
}
