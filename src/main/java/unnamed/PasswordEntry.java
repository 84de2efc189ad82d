package unnamed;

/**
 * One saved password of the user's list, keyed by the site origin it was saved for (the string
 * form of the site, e.g. "https://example.com").
 */
public final class PasswordEntry {
    public final String origin;

    public PasswordEntry(String origin) {
        this.origin = origin;
    }
}
