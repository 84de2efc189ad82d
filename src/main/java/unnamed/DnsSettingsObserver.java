package unnamed;

/** Makes the secure DNS screen's state again when the secure DNS settings change. */
public final class DnsSettingsObserver implements SecureDnsManager.Observer {
    public final ActionHandler2 model;

    public DnsSettingsObserver(ActionHandler2 model) {
        this.model = model;
    }

    @Override
    public final void onSecureDnsChanged() {
        model.refresh();
    }
}
