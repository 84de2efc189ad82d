package unnamed;

/**
 * The news categories pushes are sent for. DEFAULT is the set used until the stored
 * "categories_config_bundle" gives others (PushManagerHolder reads both).
 */
public final class PushCategories {
    public static final PushCategories DEFAULT = new PushCategories();

    private PushCategories() {
    }
}
