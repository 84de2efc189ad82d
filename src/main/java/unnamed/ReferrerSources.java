package unnamed;

/** The process-wide install referrer state that ReferrerResolver waits on. */
public final class ReferrerSources {
    public static final ReferrerState instance = new ReferrerState();

    private ReferrerSources() {
    }
}
