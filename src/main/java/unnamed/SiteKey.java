package unnamed;

/**
 * A site as a key: its origin string. Two keys of the same site are equal, and toString gives
 * the site (the password list matches PasswordEntry.origin against it; suggested sites key their
 * icons by it).
 */
public final class SiteKey {
    public final String site;

    public SiteKey(String site) {
        this.site = site;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SiteKey && java.util.Objects.equals(site, ((SiteKey) other).site);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(site);
    }

    @Override
    public final String toString() {
        return site;
    }
}
