package unnamed;

/**
 * The settings an ads configuration request starts from; handed back with the server's answer
 * (ConfigRequest.Callback.onResult) to AdsSettings.update.
 */
public final class BaseAdsSettings {
}
