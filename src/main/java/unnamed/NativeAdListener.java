package unnamed;

/** Told of a native ad's clicks and impressions. */
public interface NativeAdListener {
    void onAdClicked();

    void onAdImpression();
}
