package unnamed;

/**
 * Follows the third-party tools configuration's loads (the app start adds it). No caller reads the
 * configuration, so the listener keeps the latest loaded content at hand.
 */
public final class ThirdPartyToolsConfigListener implements ContentCache.Listener {
    public final ThirdPartyToolsConfig config;
    public byte[] latest;

    public ThirdPartyToolsConfigListener(ThirdPartyToolsConfig config) {
        this.config = config;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (loaded) {
            latest = config.getContent();
        }
    }
}
