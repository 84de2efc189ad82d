package unnamed;

/**
 * Reports the set of server-enabled app features (OFA_FEATURES) to the usage statistics each
 * time it is loaded or replaced, so the statistics tell which features this install had.
 */
public final class InstallTracker implements ContentCache.Listener {
    public final PackageInfoCache features;
    public final NewsDataSource userState;

    public InstallTracker(PackageInfoCache features, NewsDataSource userState) {
        this.features = features;
        this.userState = userState;
        features.addListener(this);
        if (features.isLoaded()) {
            onLoadStateChanged(true);
        }
    }

    @Override
    public void onLoadStateChanged(boolean loaded) {
        PackageInfoCache.Info info = features.getInfo();
        userState.record("features", info.flags);
    }

    /** Told about installs (DispatchAdapter2 implements it; no caller calls through it yet). */
    public interface Listener {
    }
}
