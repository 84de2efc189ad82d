package unnamed;

/** Hears one ad item's life: loaded, failed, shown and clicked (RequestAdListener routes them to the request). */
public interface EventDispatcher {
    void onAdFailed(AdLoadError error);

    void onAdClicked();

    void onAdShown();

    void onAdLoaded();
}
