package unnamed;

/** Receives the events of a shown banner ad (FacebookBannerAdapter forwards them). */
public interface BannerAdCallback {
    void onAdLoaded();

    void onAdFailed();

    void onAdOpened();

    void onAdLeftApplication();
}
