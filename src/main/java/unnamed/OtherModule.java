package unnamed;

/**
 * The second ads module installed on demand: the Pangle network's, which AdLoader falls back to
 * after Yandex's. Unavailable while its classes are not installed.
 */
public final class OtherModule extends AdsLoader2 {
    public OtherModule() {
        super("com.opera.android.ads.pangle.PangleAdsModuleImpl");
    }
}
