package unnamed;

/** One update of the suggested sites' two settings flags, recorded on its sync when it runs. */
public final class SettingsUpdate implements Runnable {
    public final SiteSettingsSync sync;
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;

    public SettingsUpdate(SiteSettingsSync sync, boolean primaryEnabled, boolean secondaryEnabled) {
        this.sync = sync;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
    }

    @Override
    public void run() {
        sync.sentPrimary = primaryEnabled;
        sync.sentSecondary = secondaryEnabled;
    }
}
