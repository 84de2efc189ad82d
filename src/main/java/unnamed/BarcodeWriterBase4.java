package unnamed;

/**
 * An ad's listener in the ads SDK's own names (C3: AdapterEventForwarder's base; the first-commit
 * BarcodeWriterBase is the merged base with ~45 abstract methods): closed, failed to load,
 * impression, loaded, opened, clicked. Each does nothing unless a subclass overrides it.
 */
public abstract class BarcodeWriterBase4 {
    /** The two ints are told by nothing; ignored. */
    public BarcodeWriterBase4(int first, int second) {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdFailure error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
