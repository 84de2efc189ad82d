package unnamed;

/** Receives the events of a shown banner ad (FacebookBannerAdapter forwards them). */
public interface BannerAdCallback {
    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdLeftApplication();
}
