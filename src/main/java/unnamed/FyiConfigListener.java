package unnamed;

/**
 * Follows the FOR_YOUR_INFORMATION configuration's loads (the app start adds it): the entry last
 * loaded is kept at hand; readers such as the wallet take the module's value themselves.
 */
public final class FyiConfigListener implements ContentCache.Listener {
    public final FyiModule module;
    public FyiModule.FyiEntry latest;

    public FyiConfigListener(FyiModule module) {
        this.module = module;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (loaded) {
            latest = (FyiModule.FyiEntry) module.getContent();
        }
    }
}
