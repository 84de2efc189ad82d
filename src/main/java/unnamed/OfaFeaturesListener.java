package unnamed;

/**
 * Hears the app features the server pushes (PackageInfoCache, remote config OFA_FEATURES) and
 * keeps the latest set, as the other config listeners AppInitializer registers keep theirs.
 */
public final class OfaFeaturesListener implements ContentCache.Listener {
    public PackageInfoCache.Info latest;

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (loaded) {
            latest = PackageInfoCache.getInstance(AppContextHolder.context).getContent();
        }
    }
}
