package unnamed;

/** The sync manager's defaults, one shared instance. */
public final class SyncDefaults {
    public static final SyncDefaults INSTANCE = new SyncDefaults();

    private SyncDefaults() {
    }
}
