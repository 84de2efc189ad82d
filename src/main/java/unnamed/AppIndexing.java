package unnamed;

/** App indexing of the social SDK: started once per process. */
public final class AppIndexing {
    public static final AppIndexing INSTANCE = new AppIndexing();
    /** Set once indexing has been started. */
    public static boolean initialized;

    private AppIndexing() {
    }
}
