package unnamed;

import java.util.List;

/**
 * An ad placement's configuration as the ads config store delivers it (ResultRouter kind 2, for
 * AdRequestLoader): whether the placement is disabled and its providers, in the order they are
 * tried. AdProviderKey keys cached provider chains on it.
 */
public final class AdPlacementConfig {
    public final boolean disabled;
    public final List<AdProviderConfig> providers;

    public AdPlacementConfig(boolean disabled, List<AdProviderConfig> providers) {
        this.disabled = disabled;
        this.providers = providers;
    }

    /** The elapsed-realtime moment after which the config is fetched again (AdRequestLoader); 0 = at once. */
    public long refreshAt;
}
