package unnamed;

/** A module made once at startup: AppInitializer makes the one instance when there is none yet. */
public final class StartupModule {
    public static StartupModule instance;
}
