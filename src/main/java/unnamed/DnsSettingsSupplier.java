package unnamed;

/**
 * Supplies the secure DNS screen's restart callback to AppFragmentFactory (its dnsSettingsProvider):
 * the callback it was made with.
 */
public final class DnsSettingsSupplier implements Provider4<RestartCallback> {
    public final RestartCallback callback;

    public DnsSettingsSupplier(RestartCallback callback) {
        this.callback = callback;
    }

    @Override
    public RestartCallback get() {
        return callback;
    }
}
