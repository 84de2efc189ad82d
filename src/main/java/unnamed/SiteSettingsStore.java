package unnamed;

// The per-site settings store held by ServiceLocator.SiteSettingsStoreHolder.
public final class SiteSettingsStore {
}
