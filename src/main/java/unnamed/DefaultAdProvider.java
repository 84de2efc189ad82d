package unnamed;

/**
 * The primary ad provider (AdProviders.primary(): the Yandex network AdLoader tries first); it
 * says whether its SDK is there and makes a loader for a request's params.
 */
public interface DefaultAdProvider extends AdProvider {
    boolean isAvailable();

    AdLoader3 createLoader(AdProvider.Params params);
}
