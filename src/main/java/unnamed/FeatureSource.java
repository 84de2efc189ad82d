package unnamed;

/**
 * Supplies the wallet's per-site network choices (AppGlobals), with its preferences read on the
 * worker that fills the LiveData, not on the main thread (WalletManager's LiveDataBridge).
 */
public final class FeatureSource implements ValueSupplier3<AppGlobals> {
    public final AppGlobals appGlobals;

    public FeatureSource(AppGlobals appGlobals) {
        this.appGlobals = appGlobals;
    }

    @Override
    public final AppGlobals get() {
        appGlobals.preferences.get();
        return appGlobals;
    }
}
