package unnamed;

/** Filters endpoints by the host they serve: an entry applies when the host is in its domain. */
public final class DomainFilter {
    public final String host;

    public DomainFilter(String host) {
        this.host = host;
    }
}
