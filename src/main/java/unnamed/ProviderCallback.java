package unnamed;

/**
 * The ADX provider's task registered with its AnalyticsSource (kind 1, run through
 * DeferredRunnable kind 10 each time the source notifies). What the provider does then is told
 * nowhere, so it does nothing.
 */
public final class ProviderCallback implements Runnable {
    public final AdxAdsProvider provider;
    public final int kind;

    public ProviderCallback(AdxAdsProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
