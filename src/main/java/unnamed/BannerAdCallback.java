package unnamed;

/** Receives the events of a shown banner ad (FacebookBannerAdapter forwards them). */
public interface BannerAdCallback {
    void onAdLoaded();

    void onAdClicked();

    void onAdOpened();

    void onAdLeftApplication();
}
