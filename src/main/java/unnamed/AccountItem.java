package unnamed;

/** One entry of an account list as parsed from JSON (ConfigHolder3.parseAccountItems). */
public final class AccountItem {
    public final boolean subscribed;
    public final String id;
    public final String name;
    /** The entry's icon (CategoryManifestLoader reads it); the parser keeps none, so null. */
    public String icon;

    public AccountItem(boolean subscribed, String id, String name) {
        this.subscribed = subscribed;
        this.id = id;
        this.name = name;
    }
}
