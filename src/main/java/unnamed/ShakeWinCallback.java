package unnamed;

/**
 * The shake-win entry point's lazy UI provider (UiRunnable kind 0): made on first use from what
 * the provider it holds gives.
 */
public final class ShakeWinCallback extends Lazy<Object> {
    public final Provider4 provider;

    public ShakeWinCallback(Provider4 provider) {
        this.provider = provider;
    }

    @Override
    public final Object initialize() {
        return provider.get();
    }
}
